/*
 * Checks the course payment dialog opened by the sign-up button on a course detail screen. The
 * cash scheme must hand the chosen quantity and total to the checkout screen. Quantity is capped
 * and a scheme is required. The instalment scheme needs its agreement ticked, then pays the first
 * part through Ebao. The dialog starts the next screen after a delay, so started() polls before
 * taking it.
 */
package com.hcl.peipeitu.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.ui.activity.main.KeChengDetailActivity;
import com.hcl.peipeitu.ui.activity.main.KeChengPayActivity;
import com.hcl.peipeitu.ui.activity.pay.EbaoPayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22 choosing a scheme and a quantity; J39 the instalment branch opening its first payment. */
public class KCPayDialogTest extends JobSupport {

    /** KCPayDialog of a course, opened by 立即报名 on its detail screen. */
    private Dialog open(long courseId) throws Exception {
        // A signed-in user is needed before the detail screen is started with the course id and
        // its bmcj button clicked.
        signIn();
        click(start(KeChengDetailActivity.class, bundle(courseId)).findViewById(R.id.bmcj));
        return ShadowDialog.getLatestDialog();
    }

    private static Bundle bundle(long id) {
        Bundle b = new Bundle();
        b.putLong("id", id);
        return b;
    }

    /** The screen the dialog starts after its 200 ms timer. */
    static Activity started() throws Exception {
        // Settles up to 50 times until the application shadow reports a started activity, covering
        // the dialog's delayed start; next() is then called whatever the outcome.
        for (int i = 0; i < 50 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) settle();
        return next();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void cashSchemeOpensCheckoutForTheChosenQuantity() throws Exception {
        Dialog dialog = open(2); // 雅思7分冲刺班, 5800 a place
        // The first child of number_button is the quantity row; its third child raises the count
        // and its second child holds the number.
        ViewGroup row = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.number_button)).getChildAt(0);
        // One click takes the quantity from 1 to 2, so the price becomes 2 × 5800 = 11600.0.
        click(row.getChildAt(2));
        assertEquals("￥11600.0", text(dialog, R.id.price));
        click(dialog.findViewById(R.id.xjzf));
        assertFalse(dialog.isShowing());
        KeChengPayActivity pay = (KeChengPayActivity) started();
        assertEquals("数量：2", ((TextView) pay.findViewById(R.id.number)).getText().toString());
        assertEquals("￥11600.0", ((TextView) pay.findViewById(R.id.all_price)).getText().toString());
        // The pay_tubei option is hidden when paying by cash.
        assertEquals(View.GONE, pay.findViewById(R.id.pay_tubei).getVisibility());
    }

    @Test
    public void quantityStopsAtTheBuyLimitAndSubmitNeedsAScheme() throws Exception {
        Dialog dialog = open(1);
        ViewGroup row = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.number_button)).getChildAt(0);
        ((TextView) row.getChildAt(1)).setText("10001");
        assertEquals("当前库存:10000", toast()); // limit and stock are both 10000
        assertEquals("10000", ((TextView) row.getChildAt(1)).getText().toString());
        // With no scheme picked the submit is refused and the dialog stays open.
        click(dialog.findViewById(R.id.submit));
        assertEquals("请选择支付方式", toast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void instalmentNeedsTheAgreementThenPaysItsFirstPartThroughEbao() throws Exception {
        Dialog dialog = open(2);
        // With instalments the first payment is 1740, and the remaining 5800 − 1740 = 4060 spread
        // over 6 months gives 676.666…, shown rounded as 676.67.
        click(dialog.findViewById(R.id.fqzf));
        assertEquals("￥1740.00", text(dialog, R.id.totalFirstPay)); // 30% of 5800
        assertEquals("￥676.67", text(dialog, R.id.monthPay));      // the rest over 6 months
        // The first click unticks the agreement and disables submit; the second ticks it again, so
        // the submit below can go through.
        click(dialog.findViewById(R.id.read_box));
        assertFalse(dialog.findViewById(R.id.submit).isEnabled());
        click(dialog.findViewById(R.id.read_box));
        click(dialog.findViewById(R.id.submit));
        KeChengPayActivity pay = (KeChengPayActivity) started();
        assertEquals("首付", ((TextView) pay.findViewById(R.id.all_text)).getText().toString());
        assertEquals("￥1740.0", ((TextView) pay.findViewById(R.id.all_price)).getText().toString());
        // The Alipay option is hidden for a first instalment payment.
        assertEquals(View.GONE, pay.findViewById(R.id.pay_ali).getVisibility());
        click(pay.findViewById(R.id.pay_yibao));
        click(pay.findViewById(R.id.submit));
        Activity ebao = next();
        assertTrue(ebao instanceof EbaoPayActivity);
        // The order id passed to the Ebao screen must name a stored order whose price to pay is
        // the first part, 1740.00, not the full 5800.
        assertEquals("1740.00", STORE.order(ebao.getIntent().getStringExtra("orderId")).getString("orderPricePay"));
        // Nothing else may start after the Ebao screen.
        assertNull(next());
    }
}
