/*
 * Checks the daily sign-in with two SignInActivity screens open for one user. The first signs in,
 * shows the 5-point toast, disables its button and moves the streak from 0 to 1 day. The second,
 * still showing the old state, is refused by the server, leaving the integral at 5 instead of 10.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.widget.TextView;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J34: signing in adds the day's points once a day. */
public class SignInActivityTest extends JobSupport {

    @Test
    public void signsInOnceADay() throws Exception {
        UserEntity user = signIn();
        SignInActivity first = start(SignInActivity.class, null);  // as from the home page
        SignInActivity second = start(SignInActivity.class, null); // as from the points centre, still open
        TextView button = first.findViewById(R.id.qiandao);
        assertEquals("+5", button.getText().toString());
        assertEquals("您已经连续签到0天", ((TextView) first.findViewById(R.id.lianxu)).getText().toString());

        click(button);
        assertEquals("签到成功，获得5积分", toast());
        assertFalse(button.isEnabled());
        assertEquals("您已经连续签到1天", ((TextView) first.findViewById(R.id.lianxu)).getText().toString());
        assertTrue(texts(first.findViewById(R.id.jinri)).contains("今日已签到"));

        // The second screen was loaded before the sign-in, so its button is still enabled and only
        // the server's refusal prevents a second award.
        click(second.findViewById(R.id.qiandao));
        assertEquals("今天已经签到过了", toast());
        synchronized (STORE) {
            assertEquals(5, record(user).getIntValue("integral"));
        }
    }
}
