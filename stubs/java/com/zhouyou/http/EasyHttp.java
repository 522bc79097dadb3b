// Stand-in for the outside library RxEasyHttp (com.zhouyou.http, not served by any registry here): only what the app
// calls. Real HTTP through OkHttp to the base URL the app sets; see request/BaseRequest for how answers are delivered.
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static EasyHttp instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Headers.Builder commonHeaders = new Headers.Builder();
    private HttpUrl baseUrl;

    public static void init(Application app) {
        getInstance();
    }

    public static synchronized EasyHttp getInstance() {
        if (instance == null) instance = new EasyHttp();
        return instance;
    }

    public EasyHttp setBaseUrl(String url) {
        baseUrl = HttpUrl.get(url);
        return this;
    }

    /** Sent with every request made afterwards; a header of the same name is replaced. */
    public EasyHttp addCommonHeaders(HttpHeaders headers) {
        for (String name : headers.headersMap.keySet()) commonHeaders.set(name, headers.headersMap.get(name));
        return this;
    }

    public static GetRequest get(String url) {
        EasyHttp http = getInstance();
        return new GetRequest(http.client, http.baseUrl.resolve(url), http.commonHeaders.build());
    }

    public static PostRequest post(String url) {
        EasyHttp http = getInstance();
        return new PostRequest(http.client, http.baseUrl.resolve(url), http.commonHeaders.build());
    }
}
