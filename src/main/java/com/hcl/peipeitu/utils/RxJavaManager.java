package com.hcl.peipeitu.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * RxJava工具：定时器
 */
public class RxJavaManager {

    private static RxJavaManager instance;

    public static RxJavaManager getInstance() {
        if (instance == null) {
            instance = new RxJavaManager();
        }
        return instance;
    }

    /**
     * delay 毫秒后在主线程回调 timeEnd
     */
    public Disposable setTimer(long delay, final TimerListener listener) {
        return Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        listener.timeEnd();
                    }
                });
    }

    public interface TimerListener {
        void timeEnd();
    }
}
