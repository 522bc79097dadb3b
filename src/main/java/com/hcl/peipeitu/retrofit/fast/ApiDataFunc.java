/*
 * Unwraps an ApiResult into its data inside an RxJava chain. It throws ServerException with the
 * result's code and message whenever ResponseHelper.isSuccess rejects it, which turns the failure
 * into a stream error.
 */
package com.hcl.peipeitu.retrofit.fast;

import io.reactivex.functions.Function;

public class ApiDataFunc<T> implements Function<ApiResult<T>, T> {
    @Override
    public T apply(ApiResult<T> tApiResult) throws Exception {
        if (null == tApiResult
                || !ResponseHelper.isSuccess(tApiResult)) {
            throw new ServerException(tApiResult.getCode(),tApiResult.getMsg());
        }
        return tApiResult.getData();
    }
}
