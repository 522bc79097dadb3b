/*
 * Drives LoginActivity three ways: a mobile-and-password sign-in that must reach MainActivity and
 * store the user's mobile, a wrong password that must start nothing and show the server's message,
 * and the QQ and WeChat buttons, which must lead to RegisterActivity for a user without a mobile.
 * login() fills both fields and taps the button, returning the activity so the caller can inspect
 * what it started.
 */
package com.hcl.peipeitu.ui.activity;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.ui.activity.main.MainActivity;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.StringUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J02: signing in with mobile and password, or with QQ or WeChat. */
public class LoginActivityTest extends JobSupport {

    /**
     * Uses one fixed mobile; the tests expect "abc123" to be accepted for it and "wrong1" to be
     * rejected.
     */
    private LoginActivity login(String password) throws Exception {
        LoginActivity activity = start(LoginActivity.class, null);
        ((EditText) activity.findViewById(R.id.edit_mobile)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.edit_pass)).setText(password);
        click(activity.findViewById(R.id.login));
        return activity;
    }

    @Test
    public void passwordSignsInAndOpensTheMainScreen() throws Exception {
        LoginActivity activity = login("abc123");
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800000001", DataUtils.getLocalUserEntity().getMobile());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = login("wrong1");
        // null means the failed sign-in started no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("登录失败手机号或密码错误", toast());
    }

    @Test
    public void qqOrWechatUserWithoutMobileGoesOnToBindOne() throws Exception {
        // Both buttons go through the same checks, each on a freshly started LoginActivity.
        for (int button : new int[]{R.id.qq, R.id.wx}) {
            LoginActivity activity = start(LoginActivity.class, null);
            click(activity.findViewById(button));
            assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The login screen stays open beneath RegisterActivity.
            assertFalse(activity.isFinishing());
            UserEntity user = DataUtils.getLocalUserEntity();
            assertTrue(StringUtil.isEmpty(user.getMobile()));
            // Only the tapped provider's id may be set locally; the other provider's field must be
            // empty.
            String id = button == R.id.qq ? user.getQq_user_id() : user.getWeixin_openid();
            assertTrue(StringUtil.isEmpty(button == R.id.qq ? user.getWeixin_openid() : user.getQq_user_id()));
            synchronized (STORE) {
                // Finds the first store record whose provider field equals the local id; get()
                // throws when none matches, failing the test.
                JSONObject record = STORE.users.stream().filter(u -> id.equals(u.getString(button == R.id.qq ? "qq_user_id" : "weixin_openid")))
                        .findFirst().get();
                // Matching tokens tie the locally stored user to that server record.
                assertEquals(record.getString("token"), user.getToken());
            }
        }
    }
}
