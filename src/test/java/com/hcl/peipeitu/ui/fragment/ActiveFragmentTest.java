/*
 * Checks the activities tab of the main screen. The whole list narrows to today or to a day picked
 * from a calendar, the bargain tab lists only bargains and a row opens the bargain detail, and the
 * plain tab loads twelve rows a page. Pages are found through the child fragment whose param1
 * argument matches the activity type. Rows are read from adapter data, and views are located by
 * their text.
 */
package com.hcl.peipeitu.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.ActivityEntity;
import com.hcl.peipeitu.ui.activity.main.KanjiaDetailActivity;
import com.hcl.peipeitu.ui.activity.main.MainActivity;
import com.hcl.peipeitu.ui.adapter.ActiveAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: the activities tab, its type tabs, date filters, paging and rows that open the detail. */
public class ActiveFragmentTest extends JobSupport {

    /** The activities tab of the main screen, reached through the bottom navigation. */
    private static ActiveFragment tab() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class, null);
        // A dialog shown at start-up would sit over the navigation, so it is dismissed when
        // present.
        if (ShadowDialog.getLatestDialog() != null) ShadowDialog.getLatestDialog().dismiss(); // the red-packet offer
        click(main.findViewById(R.id.navigation_active));
        // The tab fragment is looked up among the main screen's fragments; an AssertionError ends
        // the test when none is an ActiveFragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof ActiveFragment) return (ActiveFragment) f;
        throw new AssertionError("no activities tab");
    }

    /** The page of one activity type, after clicking its tab. */
    private static View page(ActiveFragment tab, String title, String type) throws Exception {
        click(text(tab.getView().findViewById(R.id.tabLayout), title));
        for (Fragment f : tab.getChildFragmentManager().getFragments())
            if (type.equals(f.getArguments().getString("param1"))) return f.getView();
        throw new AssertionError("no page " + title);
    }

    /**
     * Titles come from the adapter's data, so rows that are off screen still count.
     */
    private static List<String> rows(View page) {
        List<String> l = new ArrayList<>();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        for (ActivityEntity.PageBean.ListBean b : ((ActiveAdapter) list.getAdapter()).getData()) l.add(b.getActivityTitle());
        return l;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text. contentEquals
     * compares the characters of any CharSequence, styled text included; returns null when nothing
     * matches.
     */
    static View text(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = text(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void bargainTabFiltersByDateAndOpensTheBargain() throws Exception {
        ActiveFragment tab = tab();
        View all = page(tab, "全部", "0");
        assertTrue(rows(all).contains("周末亲子绘本故事会"));
        assertTrue(rows(all).contains("青少年篮球友谊赛")); // starts in two days
        // With the today filter, an activity starting in two days and one already ended must both
        // drop out.
        click(all.findViewById(R.id.time_today));
        assertTrue(rows(all).contains("周末亲子绘本故事会"));
        assertFalse(rows(all).contains("青少年篮球友谊赛"));
        assertFalse(rows(all).contains("职场Excel公开课")); // ended
        // a day from the calendar (the day after tomorrow), with no range
        click(all.findViewById(R.id.time_unlimited));
        click(all.findViewById(R.id.chooseDate));
        LocalDate day = LocalDate.now().plusDays(2);
        View calendar = ShadowDialog.getLatestDialog().findViewById(R.id.calendarView);
        // When the day after tomorrow falls in the next month, the calendar is moved forward with
        // its ">" control first.
        if (day.getMonthValue() != LocalDate.now().getMonthValue()) click(text(calendar, ">"));
        click(text(calendar, String.valueOf(day.getDayOfMonth())));
        // The picked day is shown as LocalDate.toString() gives it, e.g. 2-digit month and day as
        // in yyyy-MM-dd.
        assertEquals(day.toString(), ((TextView) all.findViewById(R.id.chooseDate)).getText().toString());
        assertTrue(rows(all).contains("青少年篮球友谊赛"));
        assertFalse(rows(all).contains("职场Excel公开课"));

        View bargains = page(tab, "砍价", "2");
        assertTrue(rows(bargains).containsAll(java.util.Arrays.asList("游泳速成班砍价特惠", "创意画课程砍到底")));
        assertFalse(rows(bargains).contains("周末亲子绘本故事会"));
        assertFalse(rows(bargains).contains("Scratch编程3人拼课"));
        RecyclerView list = bargains.findViewById(R.id.recyclerView);
        View row = text(list, "游泳速成班砍价特惠");
        while (row.getParent() != list) row = (View) row.getParent();
        click(row);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KanjiaDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The swimming bargain opens with id 4 and activity class 2, the same class as the bargain
        // page.
        assertEquals(4L, opened.getLongExtra("id", 0));
        assertEquals(2, opened.getSerializableExtra("activityClass"));
    }

    @Test
    public void plainTabPagesTwelveAtATime() throws Exception {
        int plain = 0;
        synchronized (STORE) {
            // Thirteen plain activities (cls 1) are added, with ids from 91800 and dates 300 to
            // 312 days ahead, so the plain tab has more than one page of 12.
            for (int i = 0; i < 13; i++) {
                String d = LocalDate.now().plusDays(300 + i).toString();
                STORE.activities.add(JSONObject.parseObject("{\"id\":" + (91800 + i) + ",\"cls\":1,\"course\":13,\"title\":\"分页活动" + i
                        + "\",\"startDate\":\"" + d + "\",\"endDate\":\"" + d + "\",\"price\":0,\"max\":10,\"desc\":\"\"}"));
            }
            // plain counts every cls 1 activity in the STORE, the added ones included.
            for (JSONObject a : STORE.activities) if (a.getIntValue("cls") == 1) plain++;
        }
        View page = page(tab(), "活动", "1");
        // The first page stops at 12 rows even though at least 13 qualify.
        assertEquals(12, rows(page).size());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the user scrolls to the end
        settle();
        // After the second page the list holds at most 24 rows, e.g. with exactly the 13 added
        // activities plain is 13 and 13 rows are expected.
        assertEquals(Math.min(24, plain), rows(page).size());
        assertTrue(rows(page).contains("分页活动12"));
    }
}
