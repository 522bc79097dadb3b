package com.hcl.peipeitu.ui.activity;

import android.widget.EditText;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.ui.activity.main.MainActivity;
import com.hcl.peipeitu.utils.DataUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J02: signing in with mobile and password. */
public class LoginActivityTest extends JobSupport {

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
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("登录失败手机号或密码错误", toast());
    }
}
