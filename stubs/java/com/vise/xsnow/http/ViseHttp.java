// Stand-in for the outside library XSnow (com.vise.xsnow, not served here): only what the app's unused
// retrofit/fast/ApiGetRequest names. There is no response cache here: results pass through, wrapped in CacheResult.
package com.vise.xsnow.http;

import com.vise.xsnow.http.mode.CacheResult;

import io.reactivex.ObservableTransformer;

import java.lang.reflect.Type;

public final class ViseHttp {
    public static ApiCache getApiCache() {
        return new ApiCache();
    }

    public static final class ApiCache {
        public <T> ObservableTransformer<T, CacheResult<T>> transformer(Object cacheMode, Type type) {
            return upstream -> upstream.map(CacheResult::new);
        }
    }
}
