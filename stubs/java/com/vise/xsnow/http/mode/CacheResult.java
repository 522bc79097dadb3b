// Stand-in for the outside library XSnow (com.vise.xsnow, not served here): a result as it comes out of
// ViseHttp.ApiCache (only named by the app's unused retrofit/fast/ApiGetRequest).
package com.vise.xsnow.http.mode;

public class CacheResult<T> {
    public final T data;

    public CacheResult(T data) {
        this.data = data;
    }
}
