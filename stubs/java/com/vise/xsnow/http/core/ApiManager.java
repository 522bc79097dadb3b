// Stand-in for the outside library XSnow (com.vise.xsnow, not served here): keeps running requests by tag (only used
// by the app's unused retrofit/fast/ApiGetRequest).
package com.vise.xsnow.http.core;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.ConcurrentHashMap;

public final class ApiManager {
    private static final ApiManager INSTANCE = new ApiManager();
    private final ConcurrentHashMap<Object, Disposable> requests = new ConcurrentHashMap<>();

    public static ApiManager get() {
        return INSTANCE;
    }

    public void add(Object tag, Disposable disposable) {
        requests.put(tag, disposable);
    }
}
