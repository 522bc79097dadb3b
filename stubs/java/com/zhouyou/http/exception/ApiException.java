// Stand-in for the outside library RxEasyHttp (com.zhouyou.http, not served here): the error handed to onError.
// Codes: the envelope's code, an HTTP status, or 1000 unknown, 1001 parse, 1002 no connection, 1005 timeout,
// 1009 unknown host, 1010 success without data.
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
