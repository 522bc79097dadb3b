/*
 * Gives the saved user and its token, read through SPUtil, and a query suffix for request paths.
 */
package com.hcl.peipeitu.utils;

import com.alibaba.fastjson.TypeReference;
import com.hcl.peipeitu.MyApplication;
import com.hcl.peipeitu.config.SPConfig;
import com.hcl.peipeitu.model.entity.UserEntity;

/**
 * 本地数据工具
 */
public class DataUtils {

    /**
     * 请求地址后缀：时间戳，避免取到缓存的结果
     */
    public static String getDynamicUrl() {
        // The suffix starts with "?", so it fits a path with no query string yet, as in WXpay.
        return "?t=" + System.currentTimeMillis();
    }

    /**
     * 本地保存的用户，未登录时为 null
     */
    public static UserEntity getLocalUserEntity() {
        return SPUtil.getT(MyApplication.getContext(), SPConfig.AppInfoName, SPConfig.UserEntity, new TypeReference<UserEntity>() {
        });
    }

    /**
     * 本地保存的登录令牌，未登录时为 ""
     */
    public static String getLocalToken() {
        UserEntity userEntity = getLocalUserEntity();
        // A missing user gives the token value without reading any field.
        return userEntity == null ? "" : StringUtil.getString(userEntity.getToken());
    }
}
