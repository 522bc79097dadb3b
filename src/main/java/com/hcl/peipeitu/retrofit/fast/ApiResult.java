/*
 * Generic envelope for replies. The setters return this, so the fields can be chained as
 * setCode(c).setMsg(m).setData(d) on one instance.
 */
package com.hcl.peipeitu.retrofit.fast;

/**
 * 接口返回的统一格式 {code, msg, data}
 */
public class ApiResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public ApiResult<T> setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public ApiResult<T> setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public T getData() {
        return data;
    }

    public ApiResult<T> setData(T data) {
        this.data = data;
        return this;
    }
}
