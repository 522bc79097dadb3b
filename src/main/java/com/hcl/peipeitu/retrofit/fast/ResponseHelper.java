/*
 * Judges an ApiResult by its code, and a null result never counts as success. Code 0 passes, and
 * so do the six codes listed in ignoreSomeIssue. ApiDataFunc therefore returns the data of such
 * replies instead of throwing ServerException.
 */
package com.hcl.peipeitu.retrofit.fast;

/**
 * 根据code判断响应码
 */

public class ResponseHelper {

    public static boolean isSuccess(ApiResult apiResult) {
        return apiResult == null ? false : (apiResult.getCode() == ResponseCode.HTTP_SUCCESS
                || ignoreSomeIssue(apiResult.getCode()));
    }


    /**
     * Example: 10004 returns true, while 1000 or -1 returns false.
     */
    private static boolean ignoreSomeIssue(int code) {
        switch (code) {
            case ResponseCode.ACCESS_TOKEN_EXPIRED:
            case ResponseCode.REFRESH_TOKEN_EXPIRED:
            case ResponseCode.OTHER_PHONE_LOGIN:
            case ResponseCode.TIMESTAMP_ERROR:
            case ResponseCode.NO_ACCESS_TOKEN:
            case ResponseCode.SIGN_ERROR:
                return true;
        }
        return false;
    }

}
