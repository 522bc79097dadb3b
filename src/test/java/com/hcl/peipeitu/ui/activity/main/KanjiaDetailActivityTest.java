/*
 * Runs the bargaining flow across users. A user starts a bargain from KanjiaDetailActivity and
 * cuts it on ActiveHaggleActivity. Then as switches the signed-in user so others can cut the same
 * record, which recordOf finds in STORE.kanjiaRecords. bargain adds activities owned by a single
 * test, with dates relative to today: one lets a single helper reach the floor, another tests a
 * bargain that has ended.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.config.SPConfig;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.utils.SPUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: bargaining: start a bargain, cut it yourself, friends cut it down to the floor, pay. */
public class KanjiaDetailActivityTest extends JobSupport {

    /** Switches the signed-in user as signing in again would. */
    static void as(UserEntity u) {
        SPUtil.putT(RuntimeEnvironment.getApplication(), SPConfig.AppInfoName, SPConfig.UserEntity, u);
        // Both the stored user entity and the X-Nideshop-Token header are replaced, so the pages
        // and the requests they send act as this user.
        EasyHttp.getInstance().addCommonHeaders(new HttpHeaders("X-Nideshop-Token", u.getToken()));
    }

    static KanjiaDetailActivity detail(long id) throws Exception {
        Bundle b = new Bundle();
        b.putLong("id", id);
        // activityClass goes in as a Serializable Integer, and 2 matches the cls of the activities
        // bargain adds.
        b.putSerializable("activityClass", 2);
        return start(KanjiaDetailActivity.class, b);
    }

    static ActiveHaggleActivity haggle(long kanjiaId, long recordId) throws Exception {
        Bundle b = new Bundle();
        b.putLong("kanjiaId", kanjiaId);
        // A helper opens the owner's bargain page with the activity id and the owner's record id.
        b.putLong("kanjiaRecordId", recordId);
        return start(ActiveHaggleActivity.class, b);
    }

    static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        // Trimmed, so padding around button and price texts does not break the comparisons.
        return ((TextView) v.findViewById(id)).getText().toString().trim();
    }

    static long recordOf(UserEntity u, long kanjiaId) {
        synchronized (STORE) {
            // Matches both the activity and the user's server-side id; userId is compared with
            // equals, so both stored values must be of the same boxed type.
            for (JSONObject k : STORE.kanjiaRecords)
                if (k.getLongValue("kanjiaId") == kanjiaId && k.get("userId").equals(record(u).get("id"))) return k.getLongValue("id");
        }
        throw new AssertionError("no bargain record");
    }

    /** A bargain activity of this test's own, from startDay to endDay (relative to today). */
    static long bargain(long id, int startDay, int endDay, int help) {
        synchronized (STORE) {
            // Dates are written as LocalDate's ISO yyyy-MM-dd text, and the floor is 380.
            // bargain(91900, -1, 3, 1) runs from yesterday to three days ahead.
            STORE.activities.add(JSONObject.parseObject("{\"id\":" + id + ",\"cls\":2,\"course\":8,\"title\":\"测试砍价" + id + "\",\"startDate\":\""
                    + LocalDate.now().plusDays(startDay) + "\",\"endDate\":\"" + LocalDate.now().plusDays(endDay)
                    + "\",\"lowest\":380,\"max\":5,\"help\":" + help + ",\"desc\":\"<p>规则</p>\"}"));
        }
        return id;
    }

    @Test
    public void startCutAndHaveAFriendCut() throws Exception {
        UserEntity owner = signIn();
        KanjiaDetailActivity d = detail(5);
        assertEquals("发起砍价", text(d, R.id.bmcj));
        click(d.findViewById(R.id.bmcj));
        ActiveHaggleActivity h = (ActiveHaggleActivity) next();
        assertEquals("自砍一刀", text(h, R.id.bt_help));
        // The bargain starts from 1680.00 before any cut.
        assertEquals("1680.00", text(h, R.id.rem_price));
        click(h.findViewById(R.id.bt_help));
        String cut = text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.price);
        BigDecimal now = new BigDecimal(text(h, R.id.rem_price));
        // The remaining price equals 1680.00 minus the cut shown in the dialog; BigDecimal equals
        // also compares scale, so both must read two decimals.
        assertEquals(new BigDecimal("1680.00").subtract(new BigDecimal(cut)), now);
        assertTrue(now.compareTo(new BigDecimal("880")) > 0);
        assertEquals("邀请好友砍价", text(h, R.id.bt_help));

        long rec = recordOf(owner, 5);
        as(signIn());
        ActiveHaggleActivity f = haggle(5, rec);
        assertEquals("帮TA砍一刀", text(f, R.id.bt_help));
        click(f.findViewById(R.id.bt_help));
        assertEquals(owner.getUsername(), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.user_name));
        assertTrue(new BigDecimal(text(f, R.id.rem_price)).compareTo(now) < 0);
        assertEquals("我也要发起砍价", text(f, R.id.bt_help));
        // one cut per helper: the page opened again offers no second cut
        assertEquals("我也要发起砍价", text(haggle(5, rec), R.id.bt_help));
        // After cutting, the helper's button starts the helper's own bargain, so the same page now
        // offers 自砍一刀.
        click(f.findViewById(R.id.bt_help)); // the friend's own bargain opens in its place
        assertEquals("自砍一刀", text(f, R.id.bt_help));
    }

    @Test
    public void leavingTheHaggleAfterACutStopsEveryCountdown() throws Exception {
        signIn();
        click(detail(4).findViewById(R.id.bmcj));
        // Built from the recorded intent, so the test holds the controller and can drive the
        // lifecycle itself.
        ActivityController<ActiveHaggleActivity> c = Robolectric.buildActivity(ActiveHaggleActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        settle();
        click(c.get().findViewById(R.id.bt_help)); // 自砍一刀: the page and its countdown are drawn again
        c.pause().stop().destroy();
        TextView second = c.get().findViewById(R.id.second);
        // The seconds view is blanked after destroy; any countdown still ticking would write into
        // it again during the two seconds of looper time.
        second.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", second.getText().toString());
    }

    @Test
    public void theLastHelperReachesTheFloorAndTheOwnerPays() throws Exception {
        // With help 1, a single helper's cut is expected to reach the 380 floor.
        long id = bargain(91900, -1, 3, 1);
        UserEntity owner = signIn();
        click(detail(id).findViewById(R.id.bmcj));
        click(next().findViewById(R.id.bt_help));
        long rec = recordOf(owner, id);
        as(signIn());
        ActiveHaggleActivity f = haggle(id, rec);
        click(f.findViewById(R.id.bt_help));
        // The helper's cut lands exactly on the 380.00 floor.
        assertEquals("380.00", text(f, R.id.rem_price));
        as(signIn());
        // A third user gets no cut once the floor is reached.
        assertEquals("我也要发起砍价", text(haggle(id, rec), R.id.bt_help)); // no cut below the floor

        as(owner);
        assertEquals("砍价成功,马上支付", text(detail(id), R.id.bmcj));
        ActiveHaggleActivity h = haggle(id, rec);
        assertEquals("马上支付", text(h, R.id.bt_help));
        click(h.findViewById(R.id.bt_help));
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KeChengPayActivity.class.getName(), pay.getComponent().getClassName());
        // Checkout is asked for the floor price, order type 4 and the activity id as acId.
        assertEquals(380.0, pay.getDoubleExtra("priceMin", 0), 0.001);
        assertEquals(4, pay.getIntExtra("orderRelaType", 0));
        assertEquals(id, pay.getLongExtra("acId", 0));
    }

    @Test
    public void anEndedBargainOffersNoCut() throws Exception {
        // An activity that ran from ten days ago to yesterday.
        long id = bargain(91901, -10, -1, 3);
        UserEntity owner = signIn();
        synchronized (STORE) {
            // The owner's record is inserted straight into STORE with id 91902 at 900.00, created
            // five days ago, without going through the start flow.
            STORE.kanjiaRecords.add(JSONObject.parseObject("{\"id\":91902,\"kanjiaId\":" + id + ",\"userId\":" + record(owner).get("id")
                    + ",\"username\":\"" + owner.getUsername() + "\",\"currentPrice\":900.00,\"createTime\":\"" + LocalDate.now().minusDays(5) + " 10:00:00\"}"));
        }
        as(signIn());
        KanjiaDetailActivity d = detail(id);
        assertEquals("活动已经结束", text(d, R.id.bmcj));
        assertFalse(d.findViewById(R.id.bmcj).isEnabled());
        ActiveHaggleActivity h = haggle(id, 91902);
        assertEquals("砍价活动已经结束", text(h, R.id.text1));
        assertEquals("查看更多优惠课程", text(h, R.id.bt_help));
        click(h.findViewById(R.id.bt_help));
        synchronized (STORE) {
            // No cut was stored against record 91902, so tapping the ended page's button cut
            // nothing.
            for (JSONObject c : STORE.kanjiaCuts) assertFalse(c.getLongValue("kanjiaRecordId") == 91902);
        }
    }
}
