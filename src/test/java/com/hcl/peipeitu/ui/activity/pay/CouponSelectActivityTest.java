/*
 * Tests claiming an institution's coupon: claimList() opens CouponSelectActivity with type 3 and a
 * dept id, and held() counts the coupons in STORE whose userId is the user's record id. The first
 * tap on dept 2's only coupon claims it and closes the list. A second list refuses the same coupon
 * with a toast, stays open and leaves the count at 1.
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J29: claiming an institution's coupons, as JiGouDetailActivity opens the list, once each. */
public class CouponSelectActivityTest extends JobSupport {

    private static CouponSelectActivity claimList(long deptId) throws Exception {
        Bundle b = new Bundle();
        b.putInt("type", 3);
        b.putLong("deptId", deptId);
        return start(CouponSelectActivity.class, b);
    }

    private static int held(UserEntity user) {
        int n = 0;
        for (JSONObject c : STORE.coupons) if (c.getLongValue("userId") == record(user).getLongValue("id")) n++;
        return n;
    }

    @Test
    public void aCouponIsClaimedOnceOnly() throws Exception {
        UserEntity user = signIn();
        CouponSelectActivity list = claimList(2); // 音悦琴行: one coupon
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        click(rows.getChildAt(0));
        assertTrue(list.isFinishing());
        assertEquals(1, held(user));

        list = claimList(2);
        click(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0));
        assertEquals("您已领取过该优惠券", toast());
        assertFalse(list.isFinishing());
        assertEquals(1, held(user));
    }
}
