/*
 * Checks the personal centre tab of MainActivity under Robolectric. A signed-in user's name,
 * account line and contact number appear there. Raising the user's points in STORE and posting an
 * AccountEntity event changes the account line. Each entry then starts its own activity, and the
 * test entry opens the group course screen.
 */
package com.hcl.peipeitu.ui.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.AccountEntity;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.ui.activity.main.MainActivity;
import com.hcl.peipeitu.ui.activity.main.PinkeDetailActivity;
import com.hcl.peipeitu.ui.activity.tuwo.CouponActivity;
import com.hcl.peipeitu.ui.activity.tuwo.KeFuActivity;
import com.hcl.peipeitu.ui.activity.tuwo.MyAccountActivity;
import com.hcl.peipeitu.ui.activity.tuwo.PersonalMessageActivity;
import com.hcl.peipeitu.ui.activity.tuwo.SettingActivity;
import com.hcl.peipeitu.ui.activity.tuwo.TuitionActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J46: the personal centre tab shows the account, follows its changes and opens each entry's screen. */
public class TuwoFragmentTest extends JobSupport {

    @Test
    public void showsTheAccountAndOpensTheEntries() throws Exception {
        UserEntity user = signIn();
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.navigation_mine));
        assertTrue(texts(main.findViewById(R.id.userName)).contains(user.getUsername()));
        // A new user shows a balance of 0.00 and 0 points.
        assertTrue(texts(main.findViewById(R.id.userAccount)).contains("0.00兔贝/0积分"));
        assertTrue(texts(main.findViewById(R.id.lxwm)).contains("400-800-1234"));

        synchronized (STORE) {
            // The lock on STORE is held while the record is changed. The posted AccountEntity is
            // empty, so the expected 40 points match only this changed record.
            record(user).put("integral", 40);
        }
        EventBus.getDefault().post(new AccountEntity());
        settle();
        assertTrue(texts(main.findViewById(R.id.userAccount)).contains("0.00兔贝/40积分"));

        Application app = RuntimeEnvironment.getApplication();
        // ids and screens are paired by index: clicking ids[i] must start screens[i]. Both arrays
        // must keep the same length and order.
        int[] ids = {R.id.userAccount, R.id.grxx, R.id.yhq, R.id.wdkf, R.id.lxf, R.id.setting};
        Class<?>[] screens = {MyAccountActivity.class, PersonalMessageActivity.class, CouponActivity.class, KeFuActivity.class,
                TuitionActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            while (shadowOf(app).getNextStartedActivity() != null) ;
            // The loop above empties the queue of started intents first. That way, the intent read
            // next is the one this click started and not one left over from an earlier step.
            click(main.findViewById(ids[i]));
            Intent started = shadowOf(app).getNextStartedActivity();
            // If the click starts nothing, started is null and the test fails with a
            // NullPointerException instead of a failed assertion.
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // 拼课测试 opens the group course with id 1
        click(main.findViewById(R.id.test));
        Activity group = next();
        assertEquals(PinkeDetailActivity.class, group.getClass());
        assertEquals("Scratch创意编程|", texts(group.findViewById(R.id.name)));
    }
}
