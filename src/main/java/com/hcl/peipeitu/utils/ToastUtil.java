package com.hcl.peipeitu.utils;

import android.widget.Toast;

import com.hcl.peipeitu.MyApplication;

/**
 * Toast工具类
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 操作失败提示
     */
    public static void showFailed(String msg) {
        show(msg);
    }

    /**
     * 操作成功提示
     */
    public static void showSuccess(String msg) {
        show(msg);
    }
}
