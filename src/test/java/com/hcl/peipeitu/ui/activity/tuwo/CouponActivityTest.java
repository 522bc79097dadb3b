/*
 * Starts the main screen, claims the new-user red packet from the dialog it opens, and checks that
 * the coupon list shows that coupon with its terms.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.app.Dialog;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.ui.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/** J30: my coupons, the new-user red packet's included. */
public class CouponActivityTest extends JobSupport {

    @Test
    public void claimedRedPacketShowsInMyCoupons() throws Exception {
        signIn();
        start(MainActivity.class, null);
        Dialog honbao = ShadowDialog.getLatestDialog();
        click(honbao.findViewById(R.id.next_honbao)); // claims the pack
        click(honbao.findViewById(R.id.next_honbao)); // opens my coupons
        // The second click on the same next_honbao control must open the coupon screen.
        CouponActivity coupons = (CouponActivity) next();
        String rows = texts(coupons.findViewById(R.id.recyclerView));
        assertTrue(rows, rows.contains("优惠券·新人无门槛券") && rows.contains("无限制") && rows.contains("满1000元可用"));
    }
}
