// Stand-in for the outside library RxEasyHttp (com.zhouyou.http, not served here): a GET whose params go into the
// query string.
package com.zhouyou.http.request;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetRequest extends BaseRequest {
    private final HttpUrl.Builder query = url.newBuilder();

    public GetRequest(OkHttpClient client, HttpUrl url, Headers headers) {
        super(client, url, headers);
    }

    public GetRequest params(String key, String value) {
        query.addQueryParameter(key, value);
        return this;
    }

    @Override
    Request.Builder request() {
        return new Request.Builder().url(query.build());
    }
}
