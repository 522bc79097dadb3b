/*
 * Carries the version-update data for the app: a numeric version code, a display name and version
 * name, the change text, a download address and a force flag. The accessors store and return
 * values as given, and nothing here compares versions.
 */
package com.hcl.peipeitu.model.entity;

/**
 * 版本更新信息
 */
public class UpdateAppEntity {
    /**
     * Primitive int, so a missing value reads as 0 rather than null.
     */
    private int appVersionCode;// 版本号
    private String appName;// 应用名称
    private String appVersionName;// 版本名称
    private String updateInfo;// 更新内容
    private String updateUrl;// 下载地址
    /**
     * Only the value 1 is documented as forcing an update; an absent field leaves this primitive
     * at 0.
     */
    private int lastForce;// 1 强制更新

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public int getLastForce() {
        return lastForce;
    }

    public void setLastForce(int lastForce) {
        this.lastForce = lastForce;
    }
}
