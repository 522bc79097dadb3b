// Stand-in for the outside library RxEasyHttp (com.zhouyou.http, not served here): a POST whose body is the JSON given
// to upJson, a multipart form holding the file given to params, or else a form of the key/value params (maybe empty).
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.zhouyou.http.body.UIProgressResponseCallBack;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest extends BaseRequest {
    private final FormBody.Builder form = new FormBody.Builder();
    private RequestBody body;

    public PostRequest(OkHttpClient client, HttpUrl url, Headers headers) {
        super(client, url, headers);
    }

    public PostRequest upJson(String json) {
        body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
        return this;
    }

    /** A form field; a null value sends nothing. */
    public PostRequest params(String key, String value) {
        if (value != null) form.add(key, value);
        return this;
    }

    /** Uploads file as the form part key, telling callBack on the main thread how much has been sent. */
    public PostRequest params(String key, File file, String fileName, final UIProgressResponseCallBack callBack) {
        String mime = URLConnection.guessContentTypeFromName(fileName);
        final RequestBody fileBody = RequestBody.create(MediaType.get(mime == null ? "application/octet-stream" : mime), file);
        final Handler main = new Handler(Looper.getMainLooper());
        RequestBody counted = new RequestBody() {
            @Override
            public MediaType contentType() {
                return fileBody.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return fileBody.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long sent;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        final long now = sent += byteCount;
                        if (callBack != null) main.post(() -> callBack.onUIResponseProgress(now, total, now == total));
                    }
                });
                fileBody.writeTo(counting);
                counting.flush();
            }
        };
        body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(key, fileName, counted).build();
        return this;
    }

    @Override
    Request.Builder request() {
        return new Request.Builder().url(url).post(body == null ? form.build() : body);
    }
}
