package com.hcl.peipeitu.utils;

import com.vise.log.ViseLog;
import com.zhouyou.http.exception.ApiException;

/**
 * 请求错误统一处理：记录日志并提示
 */
public class ErrorControlUtils {

    public static void set(ApiException e) {
        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
        if (e.getCode() == 1002) {
            ToastUtil.showFailed("网络连接错误");
        } else {
            ToastUtil.showFailed(e.getMessage());
        }
    }
}
