/*
 * Models the signed-in user as returned by the login calls: third-party account ids, profile
 * fields, mobile number and session token. LoginActivity saves it whole, then reads getMobile to
 * decide whether the user must bind a phone first. Being Serializable, it can also travel in a
 * Bundle or another serialized form.
 */
package com.hcl.peipeitu.model.entity;

import java.io.Serializable;

/**
 * 用户信息
 * 登录接口返回，并以fastjson保存在 SPConfig.AppInfoName / SPConfig.UserEntity 下
 */
public class UserEntity implements Serializable {
    /**
     * Explicit serial version, so the serialized form does not depend on a value the compiler
     * computes from the class shape.
     */
    private static final long serialVersionUID = 1L;

    private String weixin_openid;// 微信openid
    private String qq_user_id;// QQ用户id
    private String avatar;// 头像
    /**
     * Boxed Integer, so an absent gender stays null; only the value 1 is documented.
     */
    private Integer gender;// 性别 1 男
    private String username;// 昵称
    /**
     * LoginActivity tests this with StringUtil.isEmpty: an empty value sends the user to
     * RegisterActivity instead of MainActivity.
     */
    private String mobile;// 手机号，为空时需绑定手机
    private String token;// 登录令牌 X-Nideshop-Token

    public String getWeixin_openid() {
        return weixin_openid;
    }

    public void setWeixin_openid(String weixin_openid) {
        this.weixin_openid = weixin_openid;
    }

    public String getQq_user_id() {
        return qq_user_id;
    }

    public void setQq_user_id(String qq_user_id) {
        this.qq_user_id = qq_user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints every field, the token included, in declaration order.
     */
    @Override
    public String toString() {
        return "UserEntity{" +
                "weixin_openid='" + weixin_openid + '\'' +
                ", qq_user_id='" + qq_user_id + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", username='" + username + '\'' +
                ", mobile='" + mobile + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
