/*
 * Drives JiGouDetailActivity opened from a bare institution bean: its header, its course tab and
 * coupon row, the case of an institution with no courses, and the favourite toggle checked against
 * STORE.favourites. open builds the extras every test here uses, and icon reads the favourite
 * state off the drawn icon's resource id.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.IndexEntity;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.ui.activity.pay.CouponSelectActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13 institution detail, J16 its favourite toggle. */
public class JiGouDetailActivityTest extends JobSupport {

    /** Opened as a home-page or list row opens it: the institution bean as "data". */
    public static JiGouDetailActivity open(long deptId) throws Exception {
        // Only deptId is set on the bean, so the name and rating asserted below cannot come from
        // the bean itself.
        IndexEntity.SysDeptGoodsBean bean = new IndexEntity.SysDeptGoodsBean();
        bean.setDeptId(deptId);
        Bundle b = new Bundle();
        b.putSerializable("data", bean);
        return start(JiGouDetailActivity.class, b);
    }

    static int icon(TextView shoucang) {
        // Index 1 of getCompoundDrawables is the top drawable, and the resource it was created
        // from tells the filled favourite icon from the empty one.
        return shadowOf(shoucang.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void showsTheInstitutionItsCoursesAndOpensItsCoupons() throws Exception {
        signIn();
        JiGouDetailActivity a = open(5);
        assertEquals("学优教育", ((TextView) a.findViewById(R.id.name)).getText().toString());
        assertEquals("4.6分", ((TextView) a.findViewById(R.id.commentStar)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.pingpai).getVisibility());
        press(a.getWindow().getDecorView(), "课程");
        assertTrue(texts(a.findViewById(R.id.mFilterContentView)).contains("小学奥数思维训练"));
        click(a.findViewById(R.id.yhq));
        CouponSelectActivity coupons = (CouponSelectActivity) next();
        // The coupon list is opened with type 3 and the institution's id, 5.
        assertEquals(3, coupons.getIntent().getIntExtra("type", 0));
        assertEquals(5L, coupons.getIntent().getLongExtra("deptId", 0));
    }

    @Test
    public void anInstitutionWithoutCoursesSaysSoAndItsCouponRowDoesNothing() throws Exception {
        signIn();
        JSONObject dept = (JSONObject) STORE.depts.get(0).clone();
        // The copy gets id 9000 plus the list size, so with eight depts stored it becomes 9008, a
        // new institution carrying the first one's details.
        dept.put("id", 9000 + STORE.depts.size());
        synchronized (STORE) {
            STORE.depts.add(dept);
        }
        try {
            JiGouDetailActivity a = open(dept.getLongValue("id"));
            TextView noData = a.findViewById(R.id.noData);
            assertEquals(View.VISIBLE, noData.getVisibility());
            assertEquals("暂无相关课程", noData.getText().toString());
            click(a.findViewById(R.id.yhq));
            // A null next-started intent means the coupon click launched no activity.
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            synchronized (STORE) {
                STORE.depts.remove(dept);
            }
        }
    }

    @Test
    public void favouriteFlipsTheIconAndTheServersStateAndShowsOnReopening() throws Exception {
        UserEntity user = signIn();
        // Institution favourites are stored under the key userId:dept:deptId.
        String key = record(user).get("id") + ":dept:4";
        JiGouDetailActivity a = open(4);
        TextView shoucang = a.findViewById(R.id.shoucang);
        assertEquals(R.drawable.ic_zhuye_weishouchang, icon(shoucang));
        click(shoucang);
        assertEquals(R.drawable.ic_zhuye_yishouchang, icon(shoucang));
        assertTrue(STORE.favourites.contains(key));
        // A freshly opened page shows the filled icon, so the state was read back from the server,
        // not kept in the first activity.
        assertEquals(R.drawable.ic_zhuye_yishouchang, icon((TextView) open(4).findViewById(R.id.shoucang)));
        click(shoucang);
        assertEquals(R.drawable.ic_zhuye_weishouchang, icon(shoucang));
        assertFalse(STORE.favourites.contains(key));
    }
}
