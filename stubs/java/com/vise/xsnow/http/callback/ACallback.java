// Stand-in for the outside library XSnow (com.vise.xsnow, not served here): the callback type of the app's unused
// retrofit/fast requests.
package com.vise.xsnow.http.callback;

public abstract class ACallback<T> {
    public abstract void onSuccess(T data);

    public abstract void onFail(int errCode, String errMsg);
}
