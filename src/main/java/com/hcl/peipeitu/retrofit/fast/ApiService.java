/*
 * A Retrofit interface with three GET endpoints. The SMS code call returns a Call of
 * ApiResult<String>. The login and third-party login calls return raw ResponseBody streams, left
 * for a parser such as ApiResultFunc. Each @Query argument is sent as a URL query parameter under
 * the name given.
 */
package com.hcl.peipeitu.retrofit.fast;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * fast 示例接口
 */

public interface ApiService {
    @GET("smscode")
    Call<ApiResult<String>> getSmscode(@Query("app/smscode") String url);
    @GET("login")
    Observable<ResponseBody> getLogin(@Query("mobile") String mobile, @Query("password") String password, @Query("verificationCode") String verificationCode);

    @GET("otherLogin")
    Observable<ResponseBody> getOtherLogin(@Query("openid") String openid, @Query("qq_user_id") String qq_user_id, @Query("figureurl_2") String figureurl_2
            ,@Query("gender") String gender,@Query("nickname") String nickname);
}
