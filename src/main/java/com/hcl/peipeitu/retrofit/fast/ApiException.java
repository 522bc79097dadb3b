/*
 * Wraps any Throwable as an ApiException that carries a numeric code and a short message.
 * handleException picks the code by exception type: 1003 for a Retrofit HTTP error, 1001 for JSON
 * or parse failures, 1002 for a refused connection, 1005 for an SSL handshake failure and 1006 for
 * a socket timeout. A ServerException keeps the server's own code, and anything else gets 1000.
 */
package com.hcl.peipeitu.retrofit.fast;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.vise.log.ViseLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 将各类异常转换为带错误码的ApiException
 */

public class ApiException extends Exception {
    private final int code;
    /**
     * Not final, because handleException replaces it after construction and setMessage can change
     * it. getMessage returns this field rather than the wrapped cause's text.
     */
    private String message;

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public ApiException setMessage(String message) {
        this.message = message;
        return this;

    }

    /**
     * Example: a socket timeout yields "TIMEOUT_ERROR(code:1006)".
     */
    public String getDisplayMessage() {
        return message +"(code:" +code+")";
    }

    /**
     * Starts with the cause's own message. handleException then overwrites it with a fixed label,
     * except for ServerException.
     */
    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.message = throwable.getMessage();
    }

    public static ApiException handleException(Throwable e){
        ApiException exception;
        ViseLog.e("handleException");
        if(e instanceof HttpException){
            exception = new ApiException(e,1003);
            exception.message = "NETWORK_ERROR";
            return exception;
        }else if(e instanceof JsonParseException
                ||e instanceof JSONException
                || e instanceof ParseException){
            exception = new ApiException(e,1001);
            exception.message = "PARSE_ERROR";
            return exception;
        }else if(e instanceof ConnectException){
            exception = new ApiException(e,1002);
            exception.message = "NETWORK_ERROR";
            return exception;
        }else if (e instanceof SSLHandshakeException) {
            exception = new ApiException(e, 1005);
            exception.message = "SSL_ERROR";
            return exception;
        } else if (e instanceof SocketTimeoutException) {
            exception = new ApiException(e, 1006);
            exception.message = "TIMEOUT_ERROR";
            return exception;
        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            // The server's code and message pass through unchanged, so a code such as 10001
            // reaches callers as is.
            exception = new ApiException(resultException, resultException.getCode());
            exception.message = e.getMessage();
            return exception;
        } else {
            exception = new ApiException(e, 1000);
            exception.message = "UNKNOWN";
            return exception;
        }
    }

}
