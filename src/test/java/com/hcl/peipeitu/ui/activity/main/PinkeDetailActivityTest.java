/*
 * Tests the group-course detail page against records written straight into STORE. group() adds an
 * activity of cls 3 for course 11 with a number of places and a start offset in days, member()
 * adds a joined user as a paid order would, and open() starts the page with that id and
 * activityClass 3. The tests read the counts, price and button text, go through the quantity
 * dialog to KeChengPayActivity and check its extras. The pay screen is started by an RxJava timer
 * 150 ms after the submit tap, so two tests control the animator scale and the timer clock to
 * reach it.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.hcl.peipeitu.ui.activity.main.KanjiaDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: a group course: places taken and left, joining through checkout, the button by the user's status. */
public class PinkeDetailActivityTest extends JobSupport {

    static PinkeDetailActivity open(long id) throws Exception {
        Bundle b = new Bundle();
        b.putLong("id", id);
        b.putSerializable("activityClass", 3);
        return start(PinkeDetailActivity.class, b);
    }

    /** A group member, as a paid group-course order makes one. */
    private static void member(long pinkeId, UserEntity u) {
        synchronized (STORE) {
            // The record links the group id to the user's store id and carries the username and a
            // createTime of today at 10:00.
            STORE.pinkeRecords.add(JSONObject.parseObject("{\"pinkeId\":" + pinkeId + ",\"userId\":" + record(u).get("id")
                    + ",\"username\":\"" + u.getUsername() + "\",\"createTime\":\"" + LocalDate.now() + " 10:00:00\"}"));
        }
    }

    private static long group(long id, int places, int startDay) {
        synchronized (STORE) {
            // The group runs from startDay days from today to five days after that; a negative
            // startDay means it has already started, a positive one that it has not.
            STORE.activities.add(JSONObject.parseObject("{\"id\":" + id + ",\"cls\":3,\"course\":11,\"title\":\"测试拼课" + id + "\",\"startDate\":\""
                    + LocalDate.now().plusDays(startDay) + "\",\"endDate\":\"" + LocalDate.now().plusDays(startDay + 5)
                    + "\",\"pinke\":" + places + ",\"price\":1680,\"desc\":\"<p>拼课</p>\"}"));
        }
        return id;
    }

    @Test
    public void joinsThroughCheckoutThenSharesTheGroup() throws Exception {
        long id = group(91910, 3, -1);
        member(id, signIn());
        UserEntity me = signIn();
        PinkeDetailActivity p = open(id);
        // One of three places is taken, so bmrs shows 1 joined and xzrs 2 left.
        assertEquals("1", text(p, R.id.bmrs));
        assertEquals("2", text(p, R.id.xzrs));
        assertEquals("￥1680.00", text(p, R.id.price));
        click(p.findViewById(R.id.bmcj));
        // the pay screen opens 150 ms after the tap, while the 200 ms closing animation still runs (as on a phone)
        java.lang.reflect.Method scale = ValueAnimator.class.getMethod("setDurationScale", float.class);
        float was = ValueAnimator.getDurationScale();
        scale.invoke(null, 1f);
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
            // 400 ms covers the 150 ms timer with the 200 ms animation still running.
            Thread.sleep(400); // the RxJava timer runs on the wall clock; the main looper is held still meanwhile
            settle();
        } finally {
            scale.invoke(null, was);
        }
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KeChengPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(3, pay.getIntExtra("orderRelaType", 0));
        assertEquals(id, pay.getLongExtra("acId", 0));
        // The expected payId is 100000 + id × 100 + 3; for id 91910 that is 100000 + 9191000 + 3 =
        // 9291003.
        assertEquals(100000 + id * 100 + 3, pay.getLongExtra("payId", 0));
        assertEquals(1680.0, pay.getDoubleExtra("priceMin", 0), 0.001);

        member(id, me); // the order paid
        p = open(id);
        // Once the user is a member the button reads 已成功参与拼课 and one place is left; tapping it
        // opens a dialog whose num field shows that 1.
        assertEquals("已成功参与拼课", text(p, R.id.bmcj));
        assertEquals("1", text(p, R.id.xzrs));
        click(p.findViewById(R.id.bmcj));
        assertEquals("1", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.num));
    }

    @Test
    public void payDialogSumsInDecimalAndOpensCheckoutAfterItHasClosed() throws Exception {
        long id = group(91913, 3, -1);
        synchronized (STORE) {
            // The price becomes the string 99.9; a double product 99.9 × 3 would give
            // 299.70000000000005, so seeing ￥299.7 for three places shows the sum is done in
            // decimal.
            STORE.activities.get(STORE.activities.size() - 1).put("price", "99.9");
        }
        signIn();
        click(open(id).findViewById(R.id.bmcj));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) ((ViewGroup) d.findViewById(R.id.number_button)).getChildAt(0)).getChildAt(1)).setText("3");
        assertEquals("￥299.7", KeChengPayActivityTest.text(d, R.id.price));
        TestScheduler timers = new TestScheduler();
        // Routing the computation scheduler to a TestScheduler lets the dialog close fully before
        // the 150 ms timer is fired by hand; the handler goes back to null in finally so later
        // tests get the normal scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(s -> timers);
        try {
            d.findViewById(R.id.submit).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the dialog has closed...
            timers.advanceTimeBy(150, TimeUnit.MILLISECONDS); // ...before the pay screen's timer fires
            settle();
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(3, pay.getIntExtra("number", 0));
    }

    @Test
    public void buttonFollowsTheGroupsState() throws Exception {
        // The first group has 2 places and gets two members, so it is full; the second starts 3
        // days from today.
        long full = group(91911, 2, -1), later = group(91912, 2, 3);
        member(full, signIn());
        UserEntity me = signIn();
        member(full, me);
        // A member of the full group sees 拼课成功, another user sees 拼课已结束 disabled, and the group
        // not yet started shows 拼课未开始 disabled with the course time beginning at its start date.
        assertEquals("拼课成功", text(open(full), R.id.bmcj));
        signIn();
        PinkeDetailActivity p = open(full);
        assertEquals("拼课已结束", text(p, R.id.bmcj));
        assertFalse(p.findViewById(R.id.bmcj).isEnabled());
        p = open(later);
        assertEquals("拼课未开始", text(p, R.id.bmcj));
        assertFalse(p.findViewById(R.id.bmcj).isEnabled());
        assertTrue(text(p, R.id.kcsj).startsWith(LocalDate.now().plusDays(3).toString()));
    }
}
