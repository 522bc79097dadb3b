/*
 * Unchecked exception pairing a server error code with its message; the message goes to
 * RuntimeException, and the code is kept final.
 */
package com.hcl.peipeitu.retrofit.fast;

/**
 * 服务器返回的错误码和信息
 */
public class ServerException extends RuntimeException {
    private final int code;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
