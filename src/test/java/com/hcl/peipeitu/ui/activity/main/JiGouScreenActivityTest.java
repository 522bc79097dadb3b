/*
 * Exercises JiGouScreenActivity's drop-down screening of institutions, comparing the
 * JGScreenFragment list's names after each choice. choose opens a tab and taps texts in its panel,
 * and tabs reads the tab titles. located sets the point the distance order is measured from, so it
 * runs before the activity loads. Other tests cover a retry after a failed load clearing every
 * filter, rebinding a row for an unrated institution, and recreating both screening activities.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcl.mylibrary.DropDownMenu;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.config.LocationConfig;
import com.hcl.peipeitu.ui.adapter.JGScreenAdapter;
import com.hcl.peipeitu.ui.fragment.JGScreenFragment;
import com.obvovio.easystatelibrary.EasyStatusView;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.hcl.peipeitu.ui.activity.main.SearchActivityTest.list;
import static com.hcl.peipeitu.ui.activity.main.SearchActivityTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10: screening institutions with the drop-down menu (type tree, sort, age); J11's screen turned too. */
public class JiGouScreenActivityTest extends JobSupport {

    /** Opens tab i of the menu and taps the texts shown in its panel, one after another. */
    public static void choose(DropDownMenu menu, int tab, String... texts) throws Exception {
        // Child 0 of the menu is the tab strip, and clicking its child at index tab opens that
        // tab's panel.
        click(((ViewGroup) menu.getChildAt(0)).getChildAt(tab));
        // Texts are pressed in order, so a tree panel takes its parent first and its leaf second.
        for (String text : texts) press(menu, text);
    }

    /** Where the home page's location fix (the Baidu stand-in's default) left the app. */
    public static void located() {
        // Set before the activity starts, since the first load orders institutions by distance
        // from this point.
        LocationConfig.setLatitude(30.2741);
        LocationConfig.setLongitude(120.1551);
        LocationConfig.setLatLng(new LatLng(30.2741, 120.1551));
    }

    public static String tabs(DropDownMenu menu) {
        // Tab titles come back each followed by '|', as in 类型|距离|年龄|.
        return texts(menu.getChildAt(0));
    }

    @Test
    public void eachChoiceTitlesItsTabAndScreensTheList() throws Exception {
        signIn();
        located();
        JiGouScreenActivity activity = start(JiGouScreenActivity.class, null); // as the home page's 优秀机构 opens it
        DropDownMenu menu = activity.findViewById(R.id.dropDownMenu);
        RecyclerView list = list(activity, JGScreenFragment.class);
        assertEquals("类型|距离|年龄|", tabs(menu));
        assertEquals(Arrays.asList("音悦琴行艺术中心", "启航英语学校", "学优教育", "职达职业培训", "小画家美术工作室", "飞跃体育运动馆",
                "码上未来编程学院", "童趣早教中心"), names(list)); // nearest first from the reported location

        choose(menu, 1, "销量优先");
        assertEquals("类型|销量优先|年龄|", tabs(menu));
        // The menu's last child is hidden once a choice is made.
        assertEquals(View.GONE, menu.getChildAt(menu.getChildCount() - 1).getVisibility()); // the menu closed
        assertEquals(Arrays.asList("学优教育", "飞跃体育运动馆", "启航英语学校", "音悦琴行艺术中心", "童趣早教中心", "码上未来编程学院",
                "小画家美术工作室", "职达职业培训"), names(list));

        // In the type tree, the tab takes the leaf's name, 素描, as its title.
        choose(menu, 0, "艺术培训", "素描");
        choose(menu, 2, "小学生6~12");
        assertEquals("素描|销量优先|小学生6~12|", tabs(menu));
        assertEquals(Collections.singletonList("小画家美术工作室"), names(list));

        // A new type keeps the age filter, so no institution matches both.
        choose(menu, 0, "早教启蒙", "亲子早教"); // with 小学生: nothing
        assertEquals(Collections.emptyList(), names(list));
        // An empty result shows the 暂无数据 placeholder text.
        assertTrue(texts(list).contains("暂无数据"));
    }

    @Test
    public void retryAfterAFailedLoadClearsTheFilters() throws Exception {
        signIn();
        located();
        JiGouScreenActivity activity = start(JiGouScreenActivity.class, null);
        DropDownMenu menu = activity.findViewById(R.id.dropDownMenu);
        RecyclerView list = list(activity, JGScreenFragment.class);
        List<String> nearestFirst = names(list);
        choose(menu, 0, "艺术培训", "钢琴");
        assertEquals(Collections.singletonList("音悦琴行艺术中心"), names(list));
        // Port 1 on the loopback address refuses connections, so the next load fails.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1/api/"); // the network drops
        try {
            choose(menu, 2, "成人18以上");
        } finally {
            // Restored in finally from the app.base_url system property, so other tests reach the
            // server again.
            EasyHttp.getInstance().setBaseUrl(System.getProperty("app.base_url"));
        }
        EasyStatusView status = activity.findViewById(R.id.mFilterContentView);
        assertTrue(status.getNoNetworkView().isShown());
        click(status.getNoNetworkView());
        // Tapping the no-network view resets every tab title to its default rather than resending
        // only the failed request.
        assertEquals("类型|距离|年龄|", tabs(menu));
        assertEquals(nearestFirst, names(list)); // by distance again, as the next pages come
    }

    @Test
    public void aRowReboundForAnUnratedInstitutionShowsNoStars() throws Exception {
        signIn();
        located();
        RecyclerView list = list(start(JiGouScreenActivity.class, null), JGScreenFragment.class);
        JGScreenAdapter adapter = (JGScreenAdapter) list.getAdapter();
        // Clears item 1's rating, then binds item 1 into the holder that shows row 0, as a
        // recycled view would be.
        adapter.getData().get(1).setCommentStar(null);
        BaseViewHolder row = (BaseViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(R.drawable.ic_zhuye_luobo, star(row));
        adapter.onBindViewHolder(row, 1); // as the list rebinds a row that scrolled out of sight
        // The grey star shows the bind replaced the recycled row's earlier star.
        assertEquals(R.drawable.ic_zhuye_luobo_gray, star(row));
    }

    /** The first star of a row. */
    public static int star(BaseViewHolder row) {
        // img0 is the row's first star image, and its source resource id tells coloured from grey.
        return shadowOf(((ImageView) row.getView(R.id.img0)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aTurnedScreenKeepsOneScreeningList() throws Exception {
        signIn();
        for (Class<? extends FragmentActivity> cls : Arrays.asList(JiGouScreenActivity.class, KeChengScreenActivity.class)) {
            // recreate rebuilds the activity as a rotation would, and one child under
            // R.id.fragment means the fragment was not added twice.
            FragmentActivity a = Robolectric.buildActivity(cls).setup().recreate().get();
            settle();
            assertEquals(1, ((ViewGroup) a.findViewById(R.id.fragment)).getChildCount());
        }
    }
}
