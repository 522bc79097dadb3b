/*
 * Builds orders through the real checkout screen, then checks MyOrderActivity's lists by kind and
 * state. It checks what each row and button opens, how the list pages and retries, and how it
 * reloads when an OrderEvent is posted. Lists are nested fragments found by their param1 kind and
 * param2 state. touch finds shown text and clicks its clickable ancestor, the way a finger would.
 * Every helper that reads STORE holds its lock. order clears the started-activity queue, so later
 * nextScreen checks see only what the list opened.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.model.event.OrderEvent;
import com.hcl.peipeitu.ui.activity.main.KeChengPayActivity;
import com.hcl.peipeitu.ui.fragment.MyOrderContentFragment;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J36: my orders, by kind and state, with what each state's row and button open. */
public class MyOrderActivityTest extends JobSupport {

    /**
     * An order placed through the app's checkout as the pay dialogs open it, paid with Alipay (which never pays
     * here); answers its order number. relaType 1 buys a course, 3 joins a group course (activity acId).
     */
    static String order(UserEntity user, long payId, long course, int relaType, long acId) throws Exception {
        // type 3 is the bundle the pay dialogs pass. kcId, acId and jgId name the course, activity
        // and organisation for checkout.
        Bundle b = new Bundle();
        b.putInt("type", 3);
        b.putLong("payId", payId);
        b.putLong("kcId", course);
        b.putLong("acId", acId);
        // Course ids start at 1 and index STORE.courses from 0, so course 12 reads entry 11.
        b.putLong("jgId", STORE.courses.get((int) course - 1).getLongValue("dept"));
        b.putInt("orderRelaType", relaType);
        KeChengPayActivity pay = start(KeChengPayActivity.class, b);
        click(pay.findViewById(R.id.pay_ali));
        click(pay.findViewById(R.id.submit));
        // Clearing the queue stops the result screen from answering a test's next
        // getNextStartedActivity.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the pay result screen
        synchronized (STORE) {
            // Walks the orders from the end, so the newest order of this user, the one just
            // placed, is returned.
            for (int i = STORE.orders.size() - 1; i >= 0; i--)
                if (STORE.orders.get(i).getLongValue("userId") == record(user).getLongValue("id")) return STORE.orders.get(i).getString("orderNum");
        }
        // When no order was made, the toast shown explains why.
        throw new AssertionError("no order: " + toast());
    }

    /** A course order (payId = course * 100 + 3, the cash scheme). */
    static String order(UserEntity user, long course) throws Exception {
        // For example, course 12 gives payId 1203 and buys the course outright, with no activity.
        return order(user, course * 100 + 3, course, 1, 0);
    }

    /** The list of one order kind (1 courses, 2 activities) and state (0 all) as the page shows it. */
    static View page(MyOrderActivity a, int relaType, int status) {
        // Searches each outer kind fragment's child fragments for the list fragment with the given
        // kind and state. Returns null when none matches.
        for (Fragment kind : a.getSupportFragmentManager().getFragments())
            for (Fragment f : kind.getChildFragmentManager().getFragments())
                if (f instanceof MyOrderContentFragment && f.getArguments().getInt("param1") == relaType
                        && f.getArguments().getInt("param2") == status) return f.getView();
        return null;
    }

    /** A finger on the first text shown under root: the clickable view (a row, a button) it lies in; then waits. */
    static void touch(View root, String text) throws Exception {
        // Only shown views count, so text on a hidden page is never touched.
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " shown");
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    private static View find(View v, String text) {
        // isShown is false when this view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!v.isShown()) return null;
        // Matches the whole text exactly, not a part of it.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Touches a tab title, then lets the pager scroll finish and the page load before returning.
     */
    private static void tab(View tabs, String title) throws Exception {
        touch(tabs, title);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page scroll
        settle();
    }

    /**
     * Counts the orders in STORE that belong to this user.
     */
    private static int orders(UserEntity user) {
        int n = 0;
        synchronized (STORE) {
            for (JSONObject o : STORE.orders) if (o.getLongValue("userId") == record(user).getLongValue("id")) n++;
        }
        return n;
    }

    private static String nextScreen() {
        // Returns the class name of the next screen started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void coursePagesShowEachStateAndItsActions() throws Exception {
        UserEntity user = signIn();
        // Course 12 stays unpaid, and course 13 is marked paid with way 3.
        String unpaid = order(user, 12), paid = order(user, 13);
        STORE.paid(paid, 3);
        MyOrderActivity a = start(MyOrderActivity.class, null);
        String all = texts(page(a, 1, 0));
        assertTrue(all, all.indexOf("订单号：" + paid) < all.indexOf("订单号：" + unpaid)); // newest first
        assertTrue(all, all.contains("Office高效办公|") && all.contains("已支付|") && all.contains("去评价|")
                && all.contains("Python零基础入门|") && all.contains("待支付|") && all.contains("￥2880.0|") && all.contains("去支付|"));
        String toPay = texts(page(a, 1, 1));
        assertTrue(toPay, toPay.contains(unpaid) && !toPay.contains(paid));
        // A course order never appears on the activity kind's list.
        assertFalse(texts(page(a, 2, 0)).contains(unpaid));

        touch(page(a, 1, 0), "Office高效办公");
        assertEquals(OrderDetailActivity.class.getName(), nextScreen());
        touch(page(a, 1, 0), "去评价");
        assertEquals(OrderEvaluationActivity.class.getName(), nextScreen());
        touch(page(a, 1, 1), "Python零基础入门"); // an unpaid row opens nothing
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        touch(page(a, 1, 1), "去支付");
        KeChengPayActivity pay = (KeChengPayActivity) next();
        assertEquals("￥2880.0", ((TextView) pay.findViewById(R.id.all_price)).getText().toString());
        click(pay.findViewById(R.id.pay_wx));
        click(pay.findViewById(R.id.submit)); // the same order again, with another way to pay
        // Still two orders: paying again reuses the unpaid order instead of placing a new one, and
        // only its way changes.
        assertEquals(2, orders(user));
        assertEquals(2, STORE.orders.stream().filter(o -> o.getString("orderNum").equals(unpaid)).findFirst().get().getIntValue("payType")); // 微信
    }

    @Test
    public void activityPageHoldsGroupCoursesWhoseVoucherWaitsForTheGroup() throws Exception {
        UserEntity user = signIn();
        synchronized (STORE) { // a group course of 5 places of its own (payId = 100000 + id * 100 + 3)
            STORE.activities.add(JSONObject.parseObject("{\"id\":3915,\"cls\":3,\"course\":3,\"title\":\"五人钢琴团3915\",\"pinke\":5,"
                    + "\"price\":2980,\"startDate\":\"" + LocalDate.now().minusDays(1) + "\",\"endDate\":\"" + LocalDate.now().plusDays(9) + "\"}"));
        }
        // payId 100000 + 391500 + 3 = 491503 picks activity 3915's cash scheme. relaType 3 joins
        // the group course.
        String joined = order(user, 100000 + 3915 * 100 + 3, 3, 3, 3915);
        STORE.paid(joined, 1);
        MyOrderActivity a = start(MyOrderActivity.class, null);
        tab(a.findViewById(R.id.tabLayout), "活动");
        // Pager item 1 is the activity kind.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.mViewPager)).getCurrentItem());
        assertFalse(texts(page(a, 1, 0)).contains(joined));
        touch(page(a, 2, 0), "五人钢琴团3915");
        // The row opens no screen, only a dialog.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(texts(d.getWindow().getDecorView()).contains("凭证将在拼课成功后生成，请耐心等候"));
    }

    @Test
    public void listPagesOnScrollAndReloadsOnAnOrderEvent() throws Exception {
        UserEntity user = signIn();
        String first = order(user, 12);
        synchronized (STORE) {
            JSONObject o = STORE.orders.stream().filter(x -> x.getString("orderNum").equals(first)).findFirst().get();
            // Twelve clones of the first order with suffixed numbers give 13 of the user's orders
            // in STORE, the clones after the original.
            for (int i = 1; i <= 12; i++) STORE.orders.add(((JSONObject) o.clone()).fluentPut("orderNum", first + "-" + i));
        }
        MyOrderActivity a = start(MyOrderActivity.class, null);
        RecyclerView list = page(a, 1, 0).findViewById(R.id.recyclerView);
        // The first page holds 12 orders.
        assertEquals(12 + 1, list.getAdapter().getItemCount()); // and the load-more row
        EasyHttp.getInstance().addCommonHeaders(new HttpHeaders("X-Nideshop-Token", "")); // the next page fails once
        list.scrollToPosition(12);
        settle();
        // The token is restored before the retry, so the retry can load the last order.
        EasyHttp.getInstance().addCommonHeaders(new HttpHeaders("X-Nideshop-Token", user.getToken()));
        // Tapping the failed load-more row asks for the page again.
        touch(list, "加载失败，请点我重试");
        assertTrue(texts(list).contains("订单号：" + first + "|"));
        // All 13 orders are loaded, plus the load-more row.
        assertEquals(13 + 1, list.getAdapter().getItemCount());

        ViewPager states = a.findViewById(R.id.orderContent_mViewPager_kc); // the list's view goes and comes back
        // Moving the state pager away and back gives a fresh list view, so the list is looked up
        // again before it is used.
        states.setCurrentItem(3, false);
        states.setCurrentItem(0, false);
        settle();
        list = page(a, 1, 0).findViewById(R.id.recyclerView);
        // The last clone is marked paid in STORE. Only the posted OrderEvent can make the list
        // show the change.
        STORE.paid(first + "-12", 3);
        EventBus.getDefault().post(new OrderEvent());
        settle();
        // The last order added sorts first, newest first, so after the reload it is the top row.
        list.scrollToPosition(0);
        settle();
        String row = texts(list.getChildAt(0));
        assertTrue(row, row.startsWith("订单号：" + first + "-12|") && row.contains("|已支付|"));
    }
}
