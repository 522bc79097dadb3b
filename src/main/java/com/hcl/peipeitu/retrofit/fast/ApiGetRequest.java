/*
 * Sends a GET through apiService with suffixUrl and params, turns the raw body into an ApiResult
 * with ApiResultFunc, and applies the base class's apiTransformer. The callback variant registers
 * its subscriber with ApiManager under tag when one is set. When isLocalCache is true, it routes
 * the stream through the ViseHttp cache transformer for cacheMode.
 */
package com.hcl.peipeitu.retrofit.fast;

import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;
import com.vise.xsnow.http.core.ApiManager;
import com.vise.xsnow.http.mode.CacheResult;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class ApiGetRequest extends ApiBaseRequest<ApiGetRequest> {

    public ApiGetRequest(String suffixUrl) {
        super(suffixUrl);
    }

    @Override
    protected <T> Observable<T> execute(Type type) {
        return apiService.get(suffixUrl, params)
                .map(new ApiResultFunc<>(type))
                .compose(this.<T>apiTransformer());
    }

    @Override
    protected <T> Observable<CacheResult<T>> cacheExecute(Type type) {
        // Builds on the plain execute stream, so the cache transformer receives already parsed
        // values.
        return this.<T>execute(type).compose(ViseHttp.<T>getApiCache().<T>transformer(cacheMode, type));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <T> void execute(ACallback<T> callback) {
        // A raw subscriber type, hence the unchecked suppression. The cached path resolves the
        // type with getSubType(callback), while the plain path uses getType(callback).
        ApiCallbackSubscriber subscriber = new ApiCallbackSubscriber<>(callback);
        if (tag != null) {
            ApiManager.get().add(tag, subscriber);
        }
        if (isLocalCache) {
            this.<T>cacheExecute(getSubType(callback)).subscribe(subscriber);
        } else {
            this.<T>execute(getType(callback)).subscribe(subscriber);
        }
    }

}
