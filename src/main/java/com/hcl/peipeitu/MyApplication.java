/*
 * Application start-up. It stores the application context for static access, configures the shared
 * EasyHttp client and registers the swipe-back activity callbacks.
 */
package com.hcl.peipeitu;

import android.app.Application;
import android.content.Context;

import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.hcl.peipeitu.config.ApiConfig;
import com.hcl.peipeitu.utils.DataUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;

/**
 * Application：初始化网络请求、滑动返回
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        //网络请求，服务器地址可由系统属性 app.base_url 指定
        EasyHttp.init(this);
        // EasyHttp.init comes first; the base URL and the token header are then set on its shared
        // instance.
        EasyHttp.getInstance().setBaseUrl(System.getProperty("app.base_url", ApiConfig.BASE_URL));
        //已登录用户直接带上登录令牌
        if (DataUtils.getLocalUserEntity() != null) {
            EasyHttp.getInstance().addCommonHeaders(new HttpHeaders("X-Nideshop-Token", DataUtils.getLocalToken()));
        }

        //滑动返回
        registerActivityLifecycleCallbacks(ParallaxHelper.getInstance());
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
