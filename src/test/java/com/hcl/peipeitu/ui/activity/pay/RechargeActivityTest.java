/*
 * Checks that a recharge needs a payment way and that each submit with one writes a recharge
 * record to STORE. Records from the 易宝 and Alipay ways stay at status 0, and the balance stays
 * 0.00. The recharges helper filters STORE under its lock, and the test reads statuses and balance
 * under the same lock.
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J31: a recharge makes a record on the server; the outside payment ways leave it unpaid. */
public class RechargeActivityTest extends JobSupport {

    @Test
    public void rechargeStaysUnpaid() throws Exception {
        UserEntity user = signIn();
        RechargeActivity activity = start(RechargeActivity.class, null);
        assertEquals("余额：0.00 兔贝", ((TextView) activity.findViewById(R.id.tubei)).getText().toString());

        click(activity.findViewById(R.id.submit));
        assertEquals("请选择支付类型", toast());
        // A submit without a way is refused before any record is made.
        assertEquals(0, recharges(user).size());

        click(activity.findViewById(R.id.top_up_3));
        click(activity.findViewById(R.id.pay_yibao));
        click(activity.findViewById(R.id.submit));
        // With 易宝 chosen, submit opens the gateway page and the user stays on this screen, so a
        // second recharge can follow.
        assertEquals(EbaoPayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.top_up_1));
        click(activity.findViewById(R.id.pay_ali));
        click(activity.findViewById(R.id.submit));

        List<JSONObject> made = recharges(user);
        // The records keep store order: top_up_3 gives 500.00 first, then top_up_1 gives 100.00.
        assertEquals(2, made.size());
        assertEquals("500.00", made.get(0).getString("intoPrice"));
        assertEquals("100.00", made.get(1).getString("intoPrice"));
        synchronized (STORE) {
            // The two statuses must add up to 0, and the balance must not have moved.
            assertEquals(0, made.get(0).getIntValue("status") + made.get(1).getIntValue("status"));
            assertEquals("0.00", record(user).getString("price"));
        }
    }

    /**
     * Collects the user's recharge records in store order, matching each userId against the id in
     * the user's server record.
     */
    private static List<JSONObject> recharges(UserEntity user) {
        List<JSONObject> l = new ArrayList<>();
        synchronized (STORE) {
            for (JSONObject r : STORE.recharges) if (r.get("userId").equals(record(user).get("id"))) l.add(r);
        }
        return l;
    }
}
