/*
 * Checks the order detail screen. A paid course order opened from its row shows its voucher
 * number, order number, amount and pay way. A voucher opened directly by another signed-in user
 * shows empty order fields.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.app.Activity;
import android.os.Bundle;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.model.entity.UserEntity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J37: the order detail (voucher) a paid order's row opens. */
public class OrderDetailActivityTest extends JobSupport {

    @Test
    public void paidRowShowsItsVoucherAndOrder() throws Exception {
        UserEntity user = signIn();
        String num = MyOrderActivityTest.order(user, 13);
        // Pay way 4 is expected to show as 兔贝支付 on the detail screen.
        STORE.paid(num, 4);
        MyOrderActivity orders = start(MyOrderActivity.class, null);
        MyOrderActivityTest.touch(MyOrderActivityTest.page(orders, 1, 0), "Office高效办公");
        Activity detail = next();
        assertTrue(detail instanceof OrderDetailActivity);
        // The voucher number is read back from the user's order in STORE.
        String batch = STORE.orders.stream().filter(o -> o.getString("orderNum").equals(num)).findFirst().get().getString("batchNum");
        assertTrue(texts(detail.findViewById(android.R.id.content)).endsWith(
                "|凭证号：" + batch + "|订单号：" + num + "|订单金额：￥880.00|交易方式：兔贝支付|"));
    }

    @Test
    public void anotherUsersVoucherShowsNoOrder() throws Exception {
        String num = MyOrderActivityTest.order(signIn(), 13);
        String batch = STORE.orders.stream().filter(o -> o.getString("orderNum").equals(num)).findFirst().get().getString("batchNum");
        // Signing in again makes a different user the current one before the first user's voucher
        // is opened.
        signIn();
        Bundle b = new Bundle();
        b.putString("batchNum", batch);
        b.putInt("orderRelaType", 1);
        OrderDetailActivity detail = start(OrderDetailActivity.class, b);
        // The screen's own orderNum and price views are read, and both must be empty for this
        // user.
        assertEquals("", detail.orderNum.getText().toString());
        assertEquals("", detail.price.getText().toString());
    }
}
