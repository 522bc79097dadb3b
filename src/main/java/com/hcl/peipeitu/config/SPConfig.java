/*
 * Names and keys for SharedPreferences; the fields are public static but not final, so code can
 * reassign them at runtime.
 */
package com.hcl.peipeitu.config;

/*
 * 文件描述 ：SharedPreferences基本信息
 */

public class SPConfig {

    public static String SettingName = "Setting";

    //缓存页面自动登录
    public static String ZiDongDL = "ZiDongDL";

    //缓存页面首页推送
    public static String ShouYeTX = "ShouYeTX";

    //缓存页面吃滴活动
    public static String ChuDiHD = "ChuDiHD";

    //缓存页面启动引导页
    public static String QiDongYD = "QiDongYD";

    //缓存用户信息
    public static String UserEntity = "UserEntity";

    //缓存App信息
    public static String AppInfoName = "appInfo";
}
