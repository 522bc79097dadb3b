/*
 * Adapts an Rx stream to an ACallback. Each emitted value goes to onSuccess, and any error becomes
 * an ApiException whose code and message go to onFail.
 */
package com.hcl.peipeitu.retrofit.fast;

import com.vise.xsnow.http.callback.ACallback;

import io.reactivex.observers.DisposableObserver;

/**
 * 把请求结果交给ACallback，异常先转换为带错误码的ApiException
 */
public class ApiCallbackSubscriber<T> extends DisposableObserver<T> {
    private final ACallback<T> callback;

    public ApiCallbackSubscriber(ACallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(T t) {
        callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        ApiException exception = ApiException.handleException(e);
        callback.onFail(exception.getCode(), exception.getMessage());
    }

    /**
     * Completion carries no value, so nothing is reported.
     */
    @Override
    public void onComplete() {
    }
}
