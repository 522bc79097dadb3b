/*
 * Covers KeChengPayActivity's checkout, which checkout starts with the extras a course scheme's
 * pay dialog sends. The tests walk Alipay with an institution coupon, 兔贝 payment behind a
 * six-digit transaction password, the low-balance and no-password refusals, and a free order.
 * Results are checked on the shown dialogs and pages, on STORE's orders, and on the user record's
 * balance, which drops only after a correct password.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.model.vo.PayInfoVo;
import com.hcl.peipeitu.ui.activity.pay.CouponSelectActivity;
import com.hcl.peipeitu.ui.activity.pay.MidiPayPassWordActivity;
import com.hcl.peipeitu.ui.activity.pay.PayResultActivity;
import com.hcl.peipeitu.ui.activity.pay.RechargeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23 checkout, J25 Alipay, J27 兔贝 with the transaction password, J28 a free order, J29 a coupon at checkout. */
public class KeChengPayActivityTest extends JobSupport {

    /** The checkout KCPayDialog opens for a course scheme (payId = course * 100 + scheme type). */
    public static KeChengPayActivity checkout(long course, int type, int number) throws Exception {
        Bundle b = new Bundle();
        b.putInt("type", type);
        // payId packs course and scheme type, so course 15 with type 4 gives 1504.
        b.putLong("payId", course * 100 + type);
        b.putInt("number", number);
        b.putString("title", "course " + course);
        b.putLong("kcId", course);
        // The institution is read from the course at index course - 1, so course 15 reads the
        // fifteenth stored course.
        b.putLong("jgId", STORE.courses.get((int) course - 1).getLongValue("dept"));
        b.putInt("orderRelaType", 1);
        return start(KeChengPayActivity.class, b);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static void row(Activity list, int position) throws Exception {
        // getChildAt counts laid-out child views, so position matches the adapter position only
        // while the list sits at its top.
        click(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(position));
    }

    /** Taps the InitMyDialog's button and lets its fade end. */
    private static void confirm(Dialog d) throws Exception {
        click(d.findViewById(R.id.success));
        // A second of main-looper time lets the dialog's fade finish before settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    @Test
    public void institutionCouponLowersTheOrderAndAlipayLeavesItUnpaid() throws Exception {
        UserEntity user = signIn();
        Bundle claim = new Bundle();
        claim.putInt("type", 3);
        claim.putLong("deptId", 1);
        // Claiming this coupon first makes it available at checkout.
        row(start(CouponSelectActivity.class, claim), 1); // 启航英语体验券: 50 off, no minimum
        KeChengPayActivity pay = checkout(1, 3, 1);       // 少儿英语启蒙班 of 启航英语, 2980
        assertEquals("1张可用", text(pay, R.id.jgyhq_ky));
        click(pay.findViewById(R.id.jgyhq_layout));
        row(next(), 0);
        // 2980 less the 50 coupon gives 2930.0.
        assertEquals("￥2930.0", text(pay, R.id.actually_price));
        click(pay.findViewById(R.id.pay_ali));
        click(pay.findViewById(R.id.submit));
        Activity result = next();
        assertTrue(result instanceof PayResultActivity);
        // Alipay here ends on the failure page, and the order stays at status 1.
        assertEquals("您的订单支付失败", text(result, R.id.msg));
        assertEquals("交易方式：支付宝支付", text(result, R.id.payType));
        // The order is looked up in STORE by the number carried in the result page's PayInfoVo.
        JSONObject order = STORE.order(((PayInfoVo) result.getIntent().getSerializableExtra("data")).getOrderNum());
        assertEquals(record(user).getLongValue("id"), order.getLongValue("userId"));
        assertEquals("2930.00", order.getString("orderPricePay"));
        assertEquals(1, order.getIntValue("orderStatus"));
    }

    @Test
    public void tubeiPaysOnlyAfterTheRightTransactionPassword() throws Exception {
        UserEntity user = signIn();
        // fluentPut returns the record, so the password and a 1000.00 balance are set in one
        // chain.
        record(user).fluentPut("dealPassword", "246810").put("price", new BigDecimal("1000.00"));
        KeChengPayActivity pay = checkout(15, 4, 1); // 周末烘焙手作课, 680
        assertEquals("1000.0兔贝", text(pay, R.id.left_tubei));
        click(pay.findViewById(R.id.pay_tubei));
        click(pay.findViewById(R.id.submit));
        Dialog password = ShadowDialog.getLatestDialog();
        assertEquals("-680.00", text(password, R.id.price));
        // Six taps of 1 enter 111111, which is not the password.
        for (int i = 0; i < 6; i++) click(password.findViewById(R.id.bt1));
        // Two seconds let the error animation run so the boxes clear while the dialog stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the hint shakes, then the boxes clear
        assertTrue(password.isShowing());
        assertEquals("", text(password, R.id.et1));
        // A wrong password leaves the balance untouched.
        assertEquals("1000.00", record(user).getString("price"));
        // These keys spell 246810.
        for (int id : new int[]{R.id.bt2, R.id.bt4, R.id.bt6, R.id.bt8, R.id.bt1, R.id.bt0}) click(password.findViewById(id));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("您的订单支付成功", text(done, R.id.title));
        // 1000.00 - 680.00 leaves 320.00.
        assertEquals("320.00", record(user).getString("price"));
        confirm(done);
        // Confirming the success dialog finishes the checkout.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void closingWhileAWrongPasswordShakesLeavesTheBalance() throws Exception {
        UserEntity user = signIn();
        record(user).fluentPut("dealPassword", "246810").put("price", new BigDecimal("1000.00"));
        KeChengPayActivity pay = checkout(15, 4, 1);
        click(pay.findViewById(R.id.pay_tubei));
        click(pay.findViewById(R.id.submit));
        Dialog password = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 5; i++) click(password.findViewById(R.id.bt1));
        // While this thread holds the STORE lock, any code that synchronizes on STORE waits, so
        // the sixth tap and its queued work run before the answer can be built.
        synchronized (STORE) { // the server answers the check once the sixth digit's tap has settled
            password.findViewById(R.id.bt1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        while (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(10);
        // The loop above sleeps in 10 ms steps until the main looper has a task queued, the answer
        // posted back; only that task runs, so the close lands while the shake is under way.
        shadowOf(Looper.getMainLooper()).runOneTask(); // "wrong password": the hint starts to shake
        password.findViewById(R.id.close).performClick();
        // Lets the shake finish after the dialog closed; the dialog must stay closed and the
        // balance unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the shake ends after the close
        assertFalse(password.isShowing());
        assertEquals("1000.00", record(user).getString("price"));
    }

    @Test
    public void tubeiRefusesATooSmallBalanceAndAMissingPassword() throws Exception {
        UserEntity user = signIn();
        // 880 against a zero balance takes the recharge path.
        KeChengPayActivity pay = checkout(13, 4, 1); // Office高效办公, 880; a new user has 0 兔贝
        click(pay.findViewById(R.id.pay_tubei));
        click(pay.findViewById(R.id.submit));
        Dialog low = ShadowDialog.getLatestDialog();
        assertEquals("您的兔贝不足，前往充值", text(low, R.id.title));
        confirm(low);
        assertTrue(next() instanceof RechargeActivity);

        // 900.00 now covers 880, so the missing password is the next refusal.
        record(user).put("price", new BigDecimal("900.00"));
        pay = checkout(13, 4, 1);
        click(pay.findViewById(R.id.pay_tubei));
        click(pay.findViewById(R.id.submit));
        Dialog none = ShadowDialog.getLatestDialog();
        assertEquals("您还未设置交易密码", text(none, R.id.title));
        confirm(none);
        assertTrue(next() instanceof MidiPayPassWordActivity);
        // Neither refusal spends any 兔贝.
        assertEquals("900.00", record(user).getString("price"));
    }

    @Test
    public void aFreeOrderCompletesWithoutAGateway() throws Exception {
        signIn();
        KeChengPayActivity pay = checkout(14, 3, 2); // 亲子早教体验课, free
        assertEquals("￥0.0", text(pay, R.id.all_price));
        // Even with a gateway chosen, a zero price completes at once, as status 3.
        click(pay.findViewById(R.id.pay_yibao));
        click(pay.findViewById(R.id.submit));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("您的订单支付成功", text(done, R.id.title));
        // The newest order is the last one in STORE.orders.
        JSONObject order = STORE.orders.get(STORE.orders.size() - 1);
        assertEquals(3, order.getIntValue("orderStatus"));
        confirm(done);
        assertTrue(pay.isFinishing());
    }
}
