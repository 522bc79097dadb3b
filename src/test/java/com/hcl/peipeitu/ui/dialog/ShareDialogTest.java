/*
 * Checks points for sharing. A completed share of the app from the points centre adds 20 points
 * once a day, and a second share the same day adds none. A share from an institution's detail
 * screen leaves the points unchanged. Both tests read the balance from the user's stored record
 * and pick a platform on the latest dialog.
 */
package com.hcl.peipeitu.ui.dialog;

import android.app.Dialog;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.ui.activity.main.JiGouDetailActivity;
import com.hcl.peipeitu.ui.activity.main.JiGouDetailActivityTest;
import com.hcl.peipeitu.ui.activity.tuwo.TuitionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** J35: a completed share of the app earns its points once; a share from a detail screen earns none. */
public class ShareDialogTest extends JobSupport {

    /**
     * The balance is the integral field of the user's record in the STORE.
     */
    private static int points(UserEntity user) {
        return record(user).getIntValue("integral");
    }

    /**
     * Clicks the given platform button in whatever dialog was shown last, which is the share
     * dialog just opened.
     */
    private static void share(int platform) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(platform));
    }

    @Test
    public void sharingTheAppEarnsItsPointsOnceADay() throws Exception {
        UserEntity user = signIn();
        TuitionActivity a = start(TuitionActivity.class, null);
        int before = points(user);
        click(a.findViewById(R.id.yqhy));
        share(R.id.wx);
        assertEquals("分享成功，获得20积分", toast());
        assertEquals(before + 20, points(user));
        // The second share the same day, through another platform, must report the reward as taken
        // and leave the balance at before + 20.
        click(a.findViewById(R.id.yqhy));
        share(R.id.qq);
        assertEquals("今天的分享奖励已领取", toast());
        assertEquals(before + 20, points(user));
    }

    @Test
    public void sharingFromADetailScreenEarnsNothing() throws Exception {
        UserEntity user = signIn();
        JiGouDetailActivity a = JiGouDetailActivityTest.open(6);
        int before = points(user);
        // The detail screen's share control is found by its text, not by an id.
        press(a.getWindow().getDecorView(), "分享");
        share(R.id.weibo);
        assertEquals(before, points(user));
    }
}
