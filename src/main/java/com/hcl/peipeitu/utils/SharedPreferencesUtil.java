package com.hcl.peipeitu.utils;

import com.hcl.peipeitu.MyApplication;
import com.hcl.peipeitu.config.SPConfig;

/**
 * 设置开关，保存在 SPConfig.SettingName 下，未设置时启动引导页、自动登录为 true，其余为 false
 */
public class SharedPreferencesUtil {

    public static boolean getBoolean(String key) {
        boolean def = SPConfig.QiDongYD.equals(key) || SPConfig.ZiDongDL.equals(key);
        return (Boolean) SPUtil.get(MyApplication.getContext(), SPConfig.SettingName, key, def);
    }

    public static void setBoolean(String key, boolean value) {
        SPUtil.put(MyApplication.getContext(), SPConfig.SettingName, key, value);
    }
}
