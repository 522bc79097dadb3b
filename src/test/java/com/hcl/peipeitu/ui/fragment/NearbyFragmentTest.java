/*
 * Checks the nearby tab of the main screen, which lists institutions by distance from a location
 * set through a system property. Twelve distant institutions are added to the STORE so the list
 * has a second page. The type, distance and age menus narrow the list, and an empty result's retry
 * clears the filters. When the filters fail to load, the tab shows a no-network view whose retry
 * reloads them. The finally block removes the additions whatever the outcome.
 */
package com.hcl.peipeitu.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hcl.mylibrary.DropDownMenu;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.IndexEntity;
import com.hcl.peipeitu.ui.activity.main.MainActivity;
import com.hcl.peipeitu.ui.adapter.JGScreenAdapter;
import com.obvovio.easystatelibrary.EasyStatusView;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.hcl.peipeitu.ui.activity.main.JiGouScreenActivityTest.choose;
import static com.hcl.peipeitu.ui.activity.main.JiGouScreenActivityTest.located;
import static com.hcl.peipeitu.ui.activity.main.JiGouScreenActivityTest.tabs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J12: main tab 2 lists institutions by distance from the reported location, screened and paged. */
public class NearbyFragmentTest extends JobSupport {

    /**
     * Names come from the adapter's data rather than from the views on screen.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (IndexEntity.SysDeptGoodsBean d : ((JGScreenAdapter) list.getAdapter()).getData()) names.add(d.getName());
        return names;
    }

    @Test
    public void institutionsByDistanceFromTheReportedLocationScreenedAndPaged() throws Exception {
        // The value is latitude, longitude, city and province, separated by commas.
        System.setProperty("baidu.location", "30.1672,120.2701,杭州市,浙江省"); // standing at 童趣早教中心
        List<JSONObject> far = new ArrayList<>(); // twelve institutions of this test's own, far away: a second page
        // Latitudes run 31.00 to 31.11 at longitude 121.0, so each added institution is farther
        // than the one before it.
        for (int i = 0; i < 12; i++)
            far.add(JSON.parseObject("{\"id\":" + (990000 + i) + ",\"name\":\"远郊机构" + i + "\",\"remark\":\"\",\"lat\":" + (31.0 + i / 100.0)
                    + ",\"lng\":121.0,\"brand\":0,\"type\":0,\"star\":4.0,\"sales\":0}"));
        STORE.depts.addAll(far);
        try {
            signIn();
            MainActivity main = start(MainActivity.class, null);
            click(main.findViewById(R.id.navigation_nearby));
            Fragment nearby = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof NearbyFragment) nearby = f;
            DropDownMenu menu = nearby.getView().findViewById(R.id.dropDownMenu);
            RecyclerView list = nearby.getView().findViewById(R.id.nearbyRecyclerView);
            assertEquals("类型|距离|年龄|", tabs(menu));
            // The store's own eight institutions come first, nearest first.
            assertEquals(Arrays.asList("童趣早教中心", "飞跃体育运动馆", "小画家美术工作室", "职达职业培训", "音悦琴行艺术中心", "启航英语学校",
                    "学优教育", "码上未来编程学院"), names(list).subList(0, 8));
            // The reported location is the first institution's own, so its distance reads 0.0km.
            assertTrue(texts(list).startsWith("童趣早教中心|") && texts(list).contains("|0.0km|") && texts(list).contains("|7.5km|"));
            // A scroll far beyond the list's length reaches its end, which loads the next page.
            list.scrollBy(0, 100000); // to the end: the next page
            settle();
            // Twenty names: the eight nearby ones and all twelve added, with the farthest, 远郊机构11
            // at latitude 31.11, last.
            assertEquals(20, names(list).size());
            assertEquals("远郊机构11", names(list).get(19));

            // Menu 0 takes a category then a sub-type, and menu 2 an age band; each choice renames
            // its tab, as the check below shows.
            choose(menu, 0, "体育运动", "游泳");
            choose(menu, 2, "成人18以上");
            assertEquals("游泳|距离|成人18以上|", tabs(menu));
            assertEquals(Collections.singletonList("飞跃体育运动馆"), names(list));
            choose(menu, 0, "早教启蒙", "亲子早教"); // nothing for adults
            EasyStatusView status = nearby.getView().findViewById(R.id.mFilterContentView);
            assertTrue(status.getEmptyView().isShown());
            click(status.getEmptyView()); // tap to retry: the filters go
            assertEquals("类型|距离|年龄|", tabs(menu));
            // Without filters the first page holds 12 rows again, the second page being gone.
            assertEquals(12, names(list).size());
        } finally {
            // Cleanup is in finally, so a failed assertion still removes the added institutions
            // and the location property before located() runs.
            STORE.depts.removeAll(far);
            System.clearProperty("baidu.location");
            located();
        }
    }

    @Test
    public void filtersThatFailToLoadOfferARetry() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class, null);
        // Port 1 on localhost refuses connections, so loading the filters fails as the tab opens;
        // the base URL is restored from app.base_url in finally.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1/api/"); // no network as the tab opens
        try {
            click(main.findViewById(R.id.navigation_nearby));
        } finally {
            EasyHttp.getInstance().setBaseUrl(System.getProperty("app.base_url"));
        }
        EasyStatusView status = main.findViewById(R.id.mFilterContentView); // the main tabs' only one
        assertTrue(status.getNoNetworkView().isShown());
        click(status.getNoNetworkView());
        assertEquals("类型|距离|年龄|", tabs(main.findViewById(R.id.dropDownMenu)));
        // Only the store's eight institutions exist in this test, so the reloaded list has eight
        // rows.
        assertEquals(8, names(main.findViewById(R.id.nearbyRecyclerView)).size());
    }
}
