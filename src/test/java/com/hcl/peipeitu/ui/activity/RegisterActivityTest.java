/*
 * Covers RegisterActivity as reached from a QQ sign-in without a mobile: requesting a code,
 * binding a new mobile with a password, and each message from the screen's own checks or from the
 * server. fromQQ() goes through LoginActivity, so the local user is the QQ user; newMobile() makes
 * numbers that differ between calls; code() reads the code the store holds for a number. One test
 * points EasyHttp at a short-lived local server for a single register tap to see how the request
 * is sent, then restores the base address from the app.base_url system property.
 */
package com.hcl.peipeitu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.utils.DataUtils;
import com.sun.net.httpserver.HttpServer;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J03: binding a mobile number to a QQ user, with the screen's own checks and the server's. */
public class RegisterActivityTest extends JobSupport {
    /**
     * Added to the timestamp in newMobile so two calls within the same microsecond still yield
     * different numbers.
     */
    private static int mobiles;

    /** The screen LoginActivity opens for a QQ user who has no mobile yet. */
    private static RegisterActivity fromQQ() throws Exception {
        click(start(LoginActivity.class, null).findViewById(R.id.qq));
        return (RegisterActivity) next();
    }

    /**
     * "137" plus eight digits: microsecond time plus the counter, modulo 10^8, zero-padded by
     * %08d; a value of 42 gives "13700000042", eleven digits in all.
     */
    private static String newMobile() {
        return String.format("137%08d", (System.nanoTime() / 1000 + mobiles++) % 100000000);
    }

    /**
     * Sets all four fields, then taps register; the caller reads the resulting toast.
     */
    private static void fill(Activity a, String mobile, String code, String pass1, String pass2) throws Exception {
        ((EditText) a.findViewById(R.id.edit_mobile)).setText(mobile);
        ((EditText) a.findViewById(R.id.edit_code)).setText(code);
        ((EditText) a.findViewById(R.id.edit_pass1)).setText(pass1);
        ((EditText) a.findViewById(R.id.edit_pass2)).setText(pass2);
        click(a.findViewById(R.id.register));
    }

    private static String code(String mobile) {
        synchronized (STORE) {
            // Reads the code the store holds for mobile while holding the store's lock.
            return STORE.smsCode(mobile, 0);
        }
    }

    @Test
    public void boundMobileJoinsTheQQUserThenInterestsOpen() throws Exception {
        RegisterActivity activity = fromQQ();
        String qq = DataUtils.getLocalUserEntity().getQq_user_id();
        String mobile = newMobile();
        ((EditText) activity.findViewById(R.id.edit_mobile)).setText(mobile);
        // A code must be requested for this number before register can succeed.
        click(activity.findViewById(R.id.getCode));
        assertEquals("验证码已发送", toast());
        // Port 0 lets the system choose a free port; the handler records method and path and
        // answers 500 with no body, so this first register tap cannot bind the mobile.
        HttpServer spy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0); // sees what register sends
        List<String> sent = new ArrayList<>();
        spy.createContext("/", ex -> { sent.add(ex.getRequestMethod() + " " + ex.getRequestURI()); ex.sendResponseHeaders(500, -1); ex.close(); });
        spy.start();
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:" + spy.getAddress().getPort() + "/api/");
        fill(activity, mobile, code(mobile), "abc1234", "abc1234");
        spy.stop(0);
        EasyHttp.getInstance().setBaseUrl(System.getProperty("app.base_url"));
        // Exactly one request, a POST to app/register with no query string.
        assertEquals(Arrays.asList("POST /api/app/register"), sent); // the password goes in the body, not the address
        // With the real server restored and the fields still filled, a second tap binds the
        // mobile.
        click(activity.findViewById(R.id.register));
        assertEquals("绑定手机成功", toast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InterestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mobile, DataUtils.getLocalUserEntity().getMobile());
        synchronized (STORE) {
            JSONObject record = STORE.user(mobile);
            assertEquals(qq, record.getString("qq_user_id"));
            // The server record links the new mobile to the QQ id and keeps the chosen password.
            assertEquals("abc1234", record.getString("password"));
        }
    }

    @Test
    public void ownChecksAndTheServerAnswerWithTheirMessages() throws Exception {
        RegisterActivity activity = fromQQ();
        String mobile = newMobile(), other = newMobile();
        ((EditText) activity.findViewById(R.id.edit_mobile)).setText("1371234567");
        click(activity.findViewById(R.id.getCode));
        assertEquals("请输入正确的手机号码", toast());
        // Each row is mobile, code, password, repeat and expected toast; row 3 has both a short
        // and a mismatched password and expects the length message, so length is checked before
        // the match.
        String[][] cases = {
                {"1371234567", "123456", "abc123", "abc123", "请输入正确的手机号码"},
                {mobile, "", "abc123", "abc123", "请输入验证码"},
                {mobile, "123456", "abc12", "abc123", "密码长度不足6位"},
                {mobile, "123456", "abcdefghij123456789", "abcdefghij123456789", "密码长度超过18位"},
                {mobile, "123456", "abc123", "abc124", "两遍密码不一致"},
                {mobile, "123456", "abc123", "abc123", "发送验证码未成功"}, // no code sent yet
        };
        for (String[] c : cases) {
            fill(activity, c[0], c[1], c[2], c[3]);
            assertEquals(c[4], toast());
        }
        ((EditText) activity.findViewById(R.id.edit_mobile)).setText(other);
        click(activity.findViewById(R.id.getCode));
        // The code was requested for other but is submitted with mobile.
        fill(activity, mobile, code(other), "abc123", "abc123"); // the code went to another number
        assertEquals("发送验证码手机号和输入手机号不一致", toast());
        // The leading "x" makes the code wrong for the right number.
        fill(activity, other, "x" + code(other), "abc123", "abc123");
        assertEquals("验证码错误", toast());
        // None of the failures started a screen or created a server user for other.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        synchronized (STORE) {
            assertNull(STORE.user(other));
        }
    }
}
