/*
 * Drives the course screening screen through Robolectric against the test store. Each test signs
 * in, usually sets a location with located(), then starts KeChengScreenActivity or reaches it from
 * a course detail page. It reads the course list of the KCScreenFragment through the list() and
 * names() helpers from SearchActivityTest, and picks filters with choose() by DropDownMenu column.
 * Results are checked as row titles, started intents and their id extras, or the star drawable of
 * a bound row. The retry test points EasyHttp at an unreachable port, so it must restore the base
 * URL from the app.base_url property in a finally block or later requests through the shared
 * client would fail too.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hcl.mylibrary.DropDownMenu;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.ui.adapter.KCScreenAdapter;
import com.hcl.peipeitu.ui.fragment.KCScreenFragment;
import com.hcl.peipeitu.utils.BundleUtil;
import com.obvovio.easystatelibrary.EasyStatusView;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.hcl.peipeitu.ui.activity.main.JiGouScreenActivityTest.choose;
import static com.hcl.peipeitu.ui.activity.main.JiGouScreenActivityTest.located;
import static com.hcl.peipeitu.ui.activity.main.JiGouScreenActivityTest.star;
import static com.hcl.peipeitu.ui.activity.main.SearchActivityTest.list;
import static com.hcl.peipeitu.ui.activity.main.SearchActivityTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: screening courses; rows open the course or its group course; an institution's course list. */
public class KeChengScreenActivityTest extends JobSupport {

    @Test
    public void choicesScreenTheCoursesScrollingPagesAndRowsOpenTheirDetail() throws Exception {
        signIn();
        located();
        KeChengScreenActivity activity = start(KeChengScreenActivity.class, null); // as the home page's 推荐课程 opens it
        DropDownMenu menu = activity.findViewById(R.id.dropDownMenu);
        RecyclerView list = list(activity, KCScreenFragment.class);
        // The first page holds 12 rows; scrolling to the last row asks for the next page, and the
        // list then holds 15.
        assertEquals(12, names(list).size());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        assertEquals(15, names(list).size()); // the second page came while scrolling

        // Column 0 is the category menu, picked as a parent then a child; column 2 holds the age
        // ranges, as the later 成人18以上 pick shows.
        choose(menu, 0, "体育运动", "游泳");
        assertEquals(Collections.singletonList("暑期游泳速成班"), names(list));
        press(list, "暑期游泳速成班");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(KeChengDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The extra is read as a long with 0 as default, so a missing or int-typed id fails the
        // assertion instead of passing unnoticed.
        assertEquals(8L, opened.getLongExtra("id", 0));

        // A course with an open group course sends its row to PinkeDetailActivity with the group's
        // id, 7, instead of the course detail.
        choose(menu, 0, "艺术培训", "钢琴"); // its 5-person group course is open
        press(list, "钢琴一对一考级课");
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinkeDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7L, opened.getLongExtra("id", 0));

        choose(menu, 0, "早教启蒙", "亲子早教");
        // The category pick stays in force while the age pick is added, so both apply together and
        // the list empties into the 暂无数据 view.
        choose(menu, 2, "成人18以上"); // nothing for adults
        assertEquals(Collections.emptyList(), names(list));
        assertTrue(texts(list).contains("暂无数据"));
    }

    @Test
    public void retryAfterAFailedLoadShowsTheCoursesByDistanceAgain() throws Exception {
        signIn();
        located();
        KeChengScreenActivity activity = start(KeChengScreenActivity.class, null);
        RecyclerView list = list(activity, KCScreenFragment.class);
        // Captured before the failure, so the list after the retry can be compared with the order
        // first shown.
        List<String> nearestFirst = names(list);
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1/api/"); // the network drops
        try {
            choose(activity.findViewById(R.id.dropDownMenu), 2, "成人18以上");
        } finally {
            EasyHttp.getInstance().setBaseUrl(System.getProperty("app.base_url"));
        }
        // The no-network view of the EasyStatusView is the retry button; after it the list must be
        // visible again and hold the same titles in the same order.
        click(((EasyStatusView) activity.findViewById(R.id.mFilterContentView)).getNoNetworkView());
        assertTrue(list.isShown()); // the error view went
        assertEquals(nearestFirst, names(list));
    }

    @Test
    public void anInstitutionsCourseRecommendationListsItsCourses() throws Exception {
        signIn();
        // Course 3's detail page has a 课程推荐 entry that opens the screening screen limited to that
        // course's institution; next() yields the activity it started.
        KeChengDetailActivity detail = start(KeChengDetailActivity.class, BundleUtil.build().put("id", 3L).get());
        press(detail.getWindow().getDecorView(), "课程推荐");
        Activity screen = next();
        assertEquals(Arrays.asList("钢琴一对一考级课", "流行声乐入门"), names(list((KeChengScreenActivity) screen, KCScreenFragment.class)));
    }

    @Test
    public void aRowReboundForAnUnratedCourseShowsNoStars() throws Exception {
        signIn();
        located();
        RecyclerView list = list(start(KeChengScreenActivity.class, null), KCScreenFragment.class);
        KCScreenAdapter adapter = (KCScreenAdapter) list.getAdapter();
        // Only the item at position 1 loses its rating; row 0's holder is then rebound with
        // position 1's data, so the binder must set the gray star instead of keeping the coloured
        // one left from position 0.
        adapter.getData().get(1).setCommentStar(null);
        BaseViewHolder row = (BaseViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(R.drawable.ic_zhuye_luobo, star(row));
        adapter.onBindViewHolder(row, 1); // as the list rebinds a row that scrolled out of sight
        assertEquals(R.drawable.ic_zhuye_luobo_gray, star(row));
    }
}
