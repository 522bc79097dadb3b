/*
 * Holds only the code and msg of a server reply, for callers that just check the status, such as
 * the trade-password check in TBPay. The setters return this, so calls can be chained.
 */
package com.hcl.peipeitu.retrofit.fast;

public class ApiResultNoData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public ApiResultNoData setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public ApiResultNoData setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    @Override
    public String toString() {
        return "ApiResultNoData{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
