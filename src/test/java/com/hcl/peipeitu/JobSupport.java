package com.hcl.peipeitu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hcl.peipeitu.config.SPConfig;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.utils.SPUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the server stand-in's store, a fresh signed-in user, starting a screen as the app
 * starts it, and running the main looper until the server has answered.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class JobSupport {
    protected static final Store STORE = AppTestRunner.SERVER.store();
    private static int users;

    /** A new user registered through the server stand-in, then stored and signed in as LoginActivity does. */
    protected static UserEntity signIn() throws Exception {
        String mobile = String.format("139%08d", (System.nanoTime() / 1000 + users++) % 100000000);
        get("app/smscode?mobile=" + mobile);
        String code = STORE.smsCode(mobile, 0);
        JSONObject body = JSON.parseObject(get("app/register?mobile=" + mobile + "&verificationCode=" + code
                + "&password=abc123&openid=&qq_user_id="));
        UserEntity user = body.getObject("data", UserEntity.class);
        SPUtil.putT(RuntimeEnvironment.getApplication(), SPConfig.AppInfoName, SPConfig.UserEntity, user);
        EasyHttp.getInstance().addCommonHeaders(new HttpHeaders("X-Nideshop-Token", user.getToken()));
        return user;
    }

    /** The store's record of a user the app holds. */
    protected static JSONObject record(UserEntity user) {
        return STORE.user(user.getMobile());
    }

    private static String get(String path) throws Exception {
        try (InputStream in = new URL(AppTestRunner.SERVER.apiUrl() + path).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** Starts an activity with these extras as FastUtil does, and waits for its requests. */
    protected static <T extends Activity> T start(Class<T> cls, Bundle extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** The next screen the app started, started for real. */
    protected static Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) return null;
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        settle();
        return activity;
    }

    /** Clicks and waits for what the click asked of the server. */
    protected static void click(View view) throws Exception {
        view.performClick();
        settle();
    }

    /** Every text shown in a view and its children (rows of a SuperTextView, a list...), joined by "|". */
    protected static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** Taps the first shown view showing this text as a finger does (its list row or clickable parent), and waits. */
    protected static void press(View root, String text) throws Exception {
        View view = shown(root, text);
        if (view == null) throw new AssertionError("no " + text + " shown");
        StartRunner.tap(view);
        settle();
    }

    private static View shown(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = shown(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void settle() throws InterruptedException {
        StartRunner.settle();
    }
}
