package com.hcl.peipeitu.utils;

import com.hcl.peipeitu.MyApplication;
import com.hcl.peipeitu.config.SPConfig;

/**
 * 设置开关，保存在 SPConfig.SettingName 下，未设置时为 false
 */
public class SharedPreferencesUtil {

    public static boolean getBoolean(String key) {
        return (Boolean) SPUtil.get(MyApplication.getContext(), SPConfig.SettingName, key, false);
    }

    public static void setBoolean(String key, boolean value) {
        SPUtil.put(MyApplication.getContext(), SPConfig.SettingName, key, value);
    }
}
