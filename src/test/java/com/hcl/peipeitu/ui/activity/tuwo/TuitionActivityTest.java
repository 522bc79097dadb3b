/*
 * Checks the points centre for a newly signed-in user. The balance starts at 0 and the rows show
 * their point values. Signing in through the sign-in screen adds 5 points and swaps the sign-in
 * image. Four buttons, clicked in turn, must each start the screen at the same index.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.app.Application;
import android.widget.ImageView;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.ui.activity.main.JiGouScreenActivity;
import com.hcl.peipeitu.ui.activity.main.KeChengScreenActivity;
import com.hcl.peipeitu.ui.activity.main.SignInActivity;
import com.hcl.peipeitu.ui.activity.pay.RechargeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33: the points centre shows each task's points and state; its buttons open their screens. */
public class TuitionActivityTest extends JobSupport {

    @Test
    public void tasksShowTheirPointsAndSignInIsMarkedDone() throws Exception {
        signIn();
        TuitionActivity activity = start(TuitionActivity.class, null);
        // texts adds "|" after the text, so a zero balance reads "0|".
        assertEquals("0|", texts(activity.findViewById(R.id.jifen)));
        assertTrue(texts(activity.findViewById(R.id.jrqd)).contains("5积分"));
        assertTrue(texts(activity.findViewById(R.id.bmkc)).contains("50积分"));
        // The image is compared by the drawable resource it was created from, which tells the
        // not-yet-signed-in picture from the done one.
        assertEquals(R.drawable.btn_jifeng_qd, image(activity, R.id.sign_in_image));

        click(activity.findViewById(R.id.jrqd));
        SignInActivity signIn = (SignInActivity) next();
        click(signIn.findViewById(R.id.qiandao));
        // A new instance is started so the balance and the image are loaded again after signing
        // in.
        activity = start(TuitionActivity.class, null);
        // Signing in today is worth the 5 points shown on the jrqd row, so the balance goes from 0
        // to 5.
        assertEquals("5|", texts(activity.findViewById(R.id.jifen)));
        assertEquals(R.drawable.btn_comp, image(activity, R.id.sign_in_image));

        Application app = RuntimeEnvironment.getApplication();
        int[] ids = {R.id.to_my_account, R.id.to_top_up, R.id.tjhy, R.id.bmkc};
        Class<?>[] screens = {MyAccountActivity.class, RechargeActivity.class, JiGouScreenActivity.class, KeChengScreenActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(activity.findViewById(ids[i]));
            // Each click must start exactly the screen at the same index; starts are read from the
            // application's shadow.
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, as recorded by
     * Robolectric's drawable shadow.
     */
    private static int image(TuitionActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
