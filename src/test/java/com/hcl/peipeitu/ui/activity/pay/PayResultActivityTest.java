/*
 * Checks that the 易宝 and WeChat payment ways, started from course checkout, end on the pay result
 * screen with a failure message, the right amount and the right way. The 易宝 test drives the
 * gateway page's own lifecycle. It rebuilds EbaoPayActivity from the intent that checkout started,
 * recreates it, and only then destroys it to bring up the result screen. The WeChat test goes
 * straight to the result screen.
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.app.Activity;
import android.content.Intent;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.ui.activity.main.KeChengPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.hcl.peipeitu.ui.activity.main.KeChengPayActivityTest.checkout;
import static com.hcl.peipeitu.ui.activity.main.KeChengPayActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24 易宝 and J26 WeChat pay: the gateways answer unpaid, and the result screen says so. */
public class PayResultActivityTest extends JobSupport {

    @Test
    public void ebaoPageLeftUnpaidShowsAFailedPayment() throws Exception {
        signIn();
        KeChengPayActivity pay = checkout(3, 3, 1); // 钢琴一对一考级课, 3600
        click(pay.findViewById(R.id.pay_yibao));
        click(pay.findViewById(R.id.submit));
        // Submitting with 易宝 closes checkout and leaves the rest to the gateway page whose intent
        // is read next.
        assertTrue(pay.isFinishing());
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The page URL must carry the same intent's orderId as its requestid, which ties the page
        // to that order.
        assertTrue(page.getStringExtra("url").contains("/pay/ebao?requestid=" + page.getStringExtra("orderId")));
        ActivityController<EbaoPayActivity> ebao = Robolectric.buildActivity(EbaoPayActivity.class, page).setup();
        settle();
        ebao.recreate(); // the screen turns while the user pays: no result yet
        settle();
        // A null here means the recreate started nothing, not even the result screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ebao.pause().stop().destroy(); // the user leaves the gateway page
        settle();
        // The result screen appears only once the page is destroyed.
        Activity result = next();
        assertEquals("您的订单支付失败", text(result, R.id.msg));
        assertEquals("支付金额：￥3600.00", text(result, R.id.price));
        assertEquals("交易方式：易宝支付", text(result, R.id.payType));
        // After the page is left, the order's status in STORE is still 1, so leaving does not mark
        // it paid.
        assertEquals(1, STORE.order(page.getStringExtra("orderId")).getIntValue("orderStatus"));
    }

    @Test
    public void wechatPayIsNotMadeAndTheResultSaysSo() throws Exception {
        signIn();
        KeChengPayActivity pay = checkout(4, 3, 2); // 流行声乐入门, 2 x 1980
        click(pay.findViewById(R.id.pay_wx));
        click(pay.findViewById(R.id.submit));
        assertEquals("支付失败", toast());
        Activity result = next();
        assertEquals("您的订单支付失败", text(result, R.id.msg));
        // The amount is quantity times price: 2 x 1980 = 3960.00.
        assertEquals("支付金额：￥3960.00", text(result, R.id.price));
        assertEquals("交易方式：微信支付", text(result, R.id.payType));
    }
}
