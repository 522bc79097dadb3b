/*
 * Holds a server reply whose data stays a plain string. setCode and setMsg return this for
 * chaining, while setData returns nothing. toString prints all three fields.
 */
package com.hcl.peipeitu.retrofit.fast;

/**
 * 返回的json,且data为String类型
 */

public class ApiResultString {
    private String data;
    private int code;
    private String msg;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public ApiResultString setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public ApiResultString setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    @Override
    public String toString() {
        return "ApiResultString{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
