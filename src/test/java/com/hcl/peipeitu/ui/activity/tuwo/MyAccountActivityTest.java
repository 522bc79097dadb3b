/*
 * Gives the user 255 points in STORE, then drives the points exchange. Three bad amounts are each
 * refused with their own toast. Exchanging all points empties them and raises the 兔贝 balance. The
 * recharge link opens RechargeActivity.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.widget.EditText;
import android.widget.TextView;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.ui.activity.pay.RechargeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J32: balance and points; points into 兔贝 at the server's rate, from the least it takes to all that is held. */
public class MyAccountActivityTest extends JobSupport {

    @Test
    public void allPointsBecome兔贝() throws Exception {
        UserEntity user = signIn();
        synchronized (STORE) {
            record(user).put("integral", 255);
        }
        MyAccountActivity activity = start(MyAccountActivity.class, null);
        TextView points = activity.findViewById(R.id.jifen);
        EditText amount = activity.findViewById(R.id.editText);
        assertEquals("可用积分：255", points.getText().toString());

        // Pairs each typed amount with its expected toast: 0 is treated as no amount, 5 is below
        // the minimum of 10, and 300 is more than the 255 held.
        String[] refused = {"0", "请输入兑换的积分", "5", "至少兑换10积分", "300", "积分不足"};
        for (int i = 0; i < refused.length; i += 2) {
            amount.setText(refused[i]);
            click(activity.findViewById(R.id.change));
            assertEquals(refused[i + 1], toast());
        }

        click(activity.findViewById(R.id.all));
        assertEquals("255", amount.getText().toString());
        click(activity.findViewById(R.id.change));
        // The all control fills in 255, and 255 points give 25.50 兔贝, ten points to one.
        assertEquals("兑换成功，获得25.50兔贝", toast());
        assertEquals("可用积分：0", points.getText().toString());
        assertEquals("兔贝余额：25.50", ((TextView) activity.findViewById(R.id.tubei)).getText().toString());

        click(activity.findViewById(R.id.goRecharge));
        assertEquals(RechargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
