// Stand-in for the outside library RxEasyHttp (com.zhouyou.http, not served here): told on the main thread how many
// bytes of an uploaded file have been sent.
package com.zhouyou.http.body;

public abstract class UIProgressResponseCallBack {
    public abstract void onUIResponseProgress(long bytesRead, long contentLength, boolean done);
}
