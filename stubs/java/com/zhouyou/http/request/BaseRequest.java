// Stand-in for the outside library RxEasyHttp (com.zhouyou.http, not served here): sends a request through OkHttp on
// its own threads and answers the app's callback on the Android main thread.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.disposables.Disposable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest {
    private static final Gson GSON = new Gson();
    private final OkHttpClient client;
    private final Headers headers;
    protected final HttpUrl url;

    BaseRequest(OkHttpClient client, HttpUrl url, Headers headers) {
        this.client = client;
        this.url = url;
        this.headers = headers;
    }

    /** The method, URL and body of this request. */
    abstract Request.Builder request();

    /** Sends the request; dispose() cancels it, and no callback comes after that. */
    public <T> Disposable execute(final SimpleCallBack<T> callBack) {
        final Type type = ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        final Call call = client.newCall(request().headers(headers).build());
        final Handler main = new Handler(Looper.getMainLooper());
        final Disposable d = new Disposable() {
            private volatile boolean disposed;

            @Override
            public void dispose() {
                disposed = true;
                call.cancel();
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        };
        callBack.onStart(d);
        // The call is sent once, and a network failure goes straight to onError, while RxEasyHttp
        // by default retries a failed request a few times first.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                int code = e instanceof ConnectException ? 1002 : e instanceof SocketTimeoutException ? 1005
                        : e instanceof UnknownHostException ? 1009 : 1000;
                deliver(new ApiException(code, e.getMessage()), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        deliver(new ApiException(response.code(), response.message()), null);
                    } else if (type == String.class) {
                        deliver(null, body);
                    } else {
                        JsonObject result = GSON.fromJson(body, JsonObject.class);
                        int code = result.get("code").getAsInt();
                        JsonElement msg = result.get("msg");
                        Object data = GSON.fromJson(result.get("data"), type);
                        if (code != 0) {
                            deliver(new ApiException(code, msg == null || msg.isJsonNull() ? null : msg.getAsString()), null);
                        } else if (data == null) {
                            deliver(new ApiException(1010, "data is null"), null);
                        } else {
                            deliver(null, data);
                        }
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                } catch (RuntimeException e) {
                    deliver(new ApiException(1001, e.toString()), null);
                } finally {
                    response.close();
                }
            }

            @SuppressWarnings("unchecked")
            private void deliver(final ApiException error, final Object data) {
                main.post(() -> {
                    if (d.isDisposed()) return;
                    if (error != null) callBack.onError(error);
                    else callBack.onSuccess((T) data);
                    callBack.onCompleted();
                });
            }
        });
        return d;
    }
}
