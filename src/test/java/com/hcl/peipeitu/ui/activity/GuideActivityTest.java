/*
 * Exercises the start path through GuideActivity: on the first run it shows a three-page pager and
 * waits for the skip tap, which leads to LoginActivity, and on later runs it moves on by itself
 * according to the stored user and the auto-login switch in SettingActivity. started() pops the
 * next queued activity start from the application shadow, so each call consumes one start and null
 * means nothing was started since the last pop. find() walks the view tree to reach widgets that
 * are checked by type, not by id.
 */
package com.hcl.peipeitu.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.ui.activity.main.MainActivity;
import com.hcl.peipeitu.ui.activity.tuwo.SettingActivity;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.StringUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J01: the guide once, then the start's routing by the stored user and the settings 启动引导页 and 自动登录. */
public class GuideActivityTest extends JobSupport {

    /**
     * Returns null instead of throwing when no start is queued, so assertNull can prove the guide
     * has not moved on yet.
     */
    private static String started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Depth-first, pre-order search: the view itself is tested before its children, and the loop
     * stops at once for leaf views because getChildCount is only reached when v is a ViewGroup;
     * null means no view of that type exists below v.
     */
    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void guideOnceThenTheStoredUserSignsInAgainSilently() throws Exception {
        GuideActivity guide = start(GuideActivity.class, null);
        assertEquals(3, find(guide.findViewById(R.id.banner_guide_foreground), ViewPager.class).getAdapter().getCount());
        // Before the skip tap the guide must not navigate on its own.
        assertNull(started());
        click(guide.findViewById(R.id.tv_guide_skip));
        assertEquals(LoginActivity.class.getName(), started());

        UserEntity user = signIn();
        GuideActivity again = start(GuideActivity.class, null); // the guide was seen: no tap needed
        assertEquals(MainActivity.class.getName(), started());
        assertTrue(again.isFinishing());
        // The server store is read under its own lock.
        synchronized (STORE) {
            // The local token must equal the server record's current token and differ from the one
            // signIn returned, which shows the second start signed in again and saved the fresh
            // token.
            assertEquals(record(user).getString("token"), DataUtils.getLocalToken());
        }
        assertFalse(user.getToken().equals(DataUtils.getLocalToken()));
    }

    @Test
    public void autoLoginOffOrAUserWithoutMobileOpensTheLoginScreen() throws Exception {
        UserEntity user = signIn();
        // The switch sits inside the zddl container and is found by type; this first click turns
        // auto-login off.
        Switch autoLogin = find(start(SettingActivity.class, null).findViewById(R.id.zddl), Switch.class);
        click(autoLogin);
        click(start(GuideActivity.class, null).findViewById(R.id.tv_guide_skip));
        assertEquals(LoginActivity.class.getName(), started());
        // With auto-login off, the token is unchanged, so no sign-in request replaced the stored
        // user.
        assertEquals(user.getToken(), DataUtils.getLocalToken()); // no request: the stored user is as it was

        // Clicking the same switch again turns auto-login back on before the QQ sign-in.
        click(autoLogin);
        click(start(LoginActivity.class, null).findViewById(R.id.qq)); // a QQ user, no mobile yet
        assertEquals(RegisterActivity.class.getName(), started());
        String token = DataUtils.getLocalToken();
        start(GuideActivity.class, null);
        assertEquals(LoginActivity.class.getName(), started());
        // Even with auto-login on, a user without a mobile goes to LoginActivity, yet the changed
        // token shows a sign-in did happen.
        assertFalse(token.equals(DataUtils.getLocalToken())); // signed in again, still without a mobile
        assertTrue(StringUtil.isEmpty(DataUtils.getLocalUserEntity().getMobile()));
    }
}
