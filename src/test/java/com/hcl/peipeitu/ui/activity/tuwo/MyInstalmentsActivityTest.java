/*
 * Seeds an instalment plan into STORE: course 10 at 3980, 6 stages, started 2 months ago, 1
 * repaid. The test checks three pages, each found by its fragment's param1 mode: the plan with its
 * dates and overdue stage, the repayment log, and the open stages. The expected dates and overdue
 * days are recomputed from today, so the assertions hold on any run date.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J40: my instalments: the plan with its stages, the repayment log and what is left to repay early. */
public class MyInstalmentsActivityTest extends JobSupport {

    /**
     * Returns the view of the fragment whose param1 equals mode, or null when no fragment has it.
     */
    private static View page(MyInstalmentsActivity a, int mode) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && f.getArguments().getInt("param1") == mode) return f.getView();
        return null;
    }

    /**
     * Counts the occurrences of part: the -1 limit keeps trailing empty pieces. For example,
     * "a|a|" split on "a" gives 3 pieces, so the count is 2. part is a regular expression, so a
     * "." in it matches any character.
     */
    private static int count(String s, String part) {
        return s.split(part, -1).length - 1;
    }

    @Test
    public void tabsShowThePlanTheRepaidAndTheOpenStages() throws Exception {
        UserEntity user = signIn();
        synchronized (STORE) { // 高中数学同步提高 (3980) in 6 stages from 2 months ago, 1 repaid: the 2nd is overdue
            STORE.stagePlan(new JSONObject().fluentPut("user", record(user).get("id")).fluentPut("course", 10)
                    .fluentPut("stageNum", 6).fluentPut("paid", 1).fluentPut("monthsAgo", 2));
        }
        LocalDate start = LocalDate.now().minusMonths(2);
        // Stage 2 fell due one month after the start, so the overdue days run from that date to
        // today.
        long overdue = ChronoUnit.DAYS.between(start.plusMonths(1), LocalDate.now());
        MyInstalmentsActivity a = start(MyInstalmentsActivity.class, null);

        String plan = texts(page(a, 0));
        assertTrue(plan, plan.contains("3980.00元|分期期限  " + start + "-" + start.plusMonths(5) + "|"));
        assertTrue(plan, plan.contains(start.plusMonths(1) + "应还，|已逾期" + overdue + "天，违约金"));
        assertTrue(plan, plan.contains(start.plusMonths(3) + "应还，还剩"));
        // One repaid stage shows once in the log: 3980 / 6 = 663.33.
        assertEquals(1, count(texts(page(a, 1)), "还款 663.33元"));

        MyOrderActivityTest.touch(a.findViewById(R.id.tabLayout), "提前还款");
        // Idling one second lets the pager finish scrolling to the third page before settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        String open = texts(page(a, 2));
        // Six stages less one repaid leave five open, and the last falls due five months after the
        // start.
        assertEquals(5, count(open, "应还，"));
        assertTrue(open, open.contains(start.plusMonths(5) + "应还，还剩"));
    }

    @Test
    public void leavingThePlanBeforeItComesKeepsTheScreen() throws Exception {
        UserEntity user = signIn();
        MyInstalmentsActivity a;
        synchronized (STORE) { // the server answers once the third tab shows
            STORE.stagePlan(new JSONObject().fluentPut("user", record(user).get("id")).fluentPut("course", 10)
                    .fluentPut("stageNum", 6).fluentPut("paid", 1).fluentPut("monthsAgo", 2));
            a = Robolectric.buildActivity(MyInstalmentsActivity.class).setup().get();
            ((ViewPager) a.findViewById(R.id.mViewPager)).setCurrentItem(2, false);
        }
        settle();
        ((ViewPager) a.findViewById(R.id.mViewPager)).setCurrentItem(0, false);
        settle();
        assertTrue(texts(page(a, 0)).contains("3980.00元"));
    }
}
