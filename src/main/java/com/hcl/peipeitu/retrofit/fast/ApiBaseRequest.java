/*
 * Base for request builders that carry a relative URL, query parameters, a tag and cache settings,
 * and turn responses into Rx streams or callbacks. Subclasses supply the three execute variants.
 * The helpers here move the call onto the io scheduler, deliver on the main thread and unwrap
 * ApiResult through ApiDataFunc. They also read the callback's generic type argument by reflection
 * so a response can be parsed into it.
 */
package com.hcl.peipeitu.retrofit.fast;

import com.vise.xsnow.http.callback.ACallback;
import com.vise.xsnow.http.mode.CacheResult;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * fast 请求的基类（未被使用：没有地方创建请求，apiService 也未设置）
 */
public abstract class ApiBaseRequest<R extends ApiBaseRequest> {
    protected GetService apiService;
    protected String suffixUrl;
    /**
     * LinkedHashMap keeps the parameters in insertion order.
     */
    protected Map<String, String> params = new LinkedHashMap<>();
    protected Object tag;
    protected boolean isLocalCache;
    protected Object cacheMode;

    public ApiBaseRequest(String suffixUrl) {
        this.suffixUrl = suffixUrl;
    }

    protected abstract <T> Observable<T> execute(Type type);

    protected abstract <T> Observable<CacheResult<T>> cacheExecute(Type type);

    protected abstract <T> void execute(ACallback<T> callback);

    /**
     * 子线程请求、主线程回调，取出data
     */
    @SuppressWarnings("unchecked")
    protected <T> ObservableTransformer<ApiResult, T> apiTransformer() {
        // subscribeOn comes before observeOn: the network call runs on io, while the map to data
        // and everything downstream run on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ApiDataFunc());
    }

    /**
     * 回调的泛型类型
     */
    protected <T> Type getType(ACallback<T> callback) {
        // Works only when the callback's class has a parameterized superclass, such as new
        // ACallback<CacheResult<User>>(){}, which gives CacheResult<User>. Any other callback
        // falls back to Object.class.
        Type type = callback.getClass().getGenericSuperclass();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }

    /**
     * 回调泛型里的类型，如 CacheResult<T> 中的 T
     */
    protected <T> Type getSubType(ACallback<T> callback) {
        Type type = getType(callback);
        // Example: CacheResult<User> gives User; a plain User is no ParameterizedType and is
        // returned unchanged.
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : type;
    }

    /**
     * Retrofit service for a GET to a full URL with the map appended as query parameters; the raw
     * body is left for the caller to parse.
     */
    interface GetService {
        @GET
        Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, String> maps);
    }
}
