// Stand-in for the outside library RxEasyHttp (com.zhouyou.http, not served here): the answer of a request, on the
// main thread. T is read from the subclass's type argument: String gets the raw body, any other type the envelope's
// data parsed with Gson.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

public abstract class SimpleCallBack<T> {
    /** Before the request is sent; d cancels it. */
    public void onStart(Disposable d) {
    }

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);

    /** After onSuccess or onError. */
    public void onCompleted() {
    }
}
