/*
 * Lists coupons and hands the chosen one back through EventBus when the screen finishes. The
 * intent extras supply type (1 platform, 2 department, anything else claim mode), deptId and a
 * serialized initial list. For types 1 and 2, tapping an item picks it. In claim mode initData
 * swaps the click listener, loads claimable coupons for deptId, and a tap claims one through
 * getCoupon, then picks the item at that index in the returned list. Because finish always posts
 * couponsVo, leaving without a pick posts a blank CouponsVo carrying only the type.
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.model.vo.CouponsVo;
import com.hcl.peipeitu.ui.adapter.YhqAdapter;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.ErrorControlUtils;
import com.hcl.peipeitu.utils.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class CouponSelectActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.success)
    ImageView success;
    int type = 1;//1 平台 2 机构
    long deptId = -1;//机构id
    YhqAdapter adapter;
    /**
     * Default result: holds only the type set in initView until an item is picked.
     */
    CouponsVo couponsVo = new CouponsVo();
    List<CouponsVo> couponsVos = new ArrayList<>();
    /**
     * True only for a type other than 1 or 2; it switches initData into claim mode.
     */
    boolean isGet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_select);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        // Throws if the screen was started without extras; the later getExtras calls rely on this
        // check.
        type = Objects.requireNonNull(getIntent().getExtras()).getInt("type", 1);
        deptId = getIntent().getExtras().getLong("deptId", -1);
        try {
            // The cast is unchecked. If the extra is not a List, the exception is printed and the
            // initial empty list stays.
            couponsVos= (List<CouponsVo>) getIntent().getExtras().getSerializable("CouponsVos");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (type == 1) {
            initTitle("平台优惠券");
        } else if (type == 2) {
            initTitle("机构优惠券");
        } else {
            // Any type other than 1 or 2 gets the department title and turns on claim mode.
            initTitle("机构优惠券");
            isGet = true;
        }

        adapter = new YhqAdapter(couponsVos);
        couponsVo.setCouponsType(type);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        View view = getLayoutInflater().inflate(R.layout.footer_yhq,
                (ViewGroup) recyclerView.getParent(), false);
        adapter.addFooterView(view);
        adapter.setEmptyView(R.layout.layout_empty_yhq, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data so the pick matches what is displayed,
                // then stamps the type so the receiver knows the coupon's source.
                couponsVo = ((YhqAdapter) adapter).getData().get(position);
                couponsVo.setCouponsType(type);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if (isGet) {
            // Replaces the pick listener set in initView, so in claim mode a tap claims instead of
            // returning directly.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    getCoupon(((YhqAdapter) adapter).getData().get(position).getId() + "", position);
                }
            });
            // Requests couponsSpecies 2 for deptId, sent as a string, and replaces the adapter
            // list with the response.
            EasyHttp.post("apiCouponsInfoController/list" + DataUtils.getDynamicUrl())
                    .upJson(JsonUtil.getJson("couponsSpecies", 2, "deptId", deptId + ""))
                    .execute(new SimpleCallBack<List<CouponsVo>>() {
                        @Override
                        public void onError(ApiException e) {
                            ErrorControlUtils.set(e);
                        }

                        @Override
                        public void onSuccess(List<CouponsVo> response) {
                            adapter.setNewData(response);
                        }
                    });
        }
    }

    /**
     * 领取优惠券
     */
    private void getCoupon(String id, final int position) {
        // Sends the tapped coupon's id with getFlag 0 and deptId. The response list replaces the
        // adapter data before position is read.
        EasyHttp.post("apiCouponsController/getCoupon" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("couponsInfoId", id, "getFlag", 0, "deptId", deptId + ""))
                .execute(new SimpleCallBack<List<CouponsVo>>() {
                    @Override
                    public void onError(ApiException e) {
                        ErrorControlUtils.set(e);
                    }

                    @Override
                    public void onSuccess(List<CouponsVo> response) {
                        adapter.setNewData(response);
                        // position comes from the list as it was when tapped; the coupon returned
                        // is whatever sits at that index in the new list.
                        couponsVo = adapter.getData().get(position);
                        couponsVo.setCouponsType(type);
                        finish();
                    }
                });
    }

    @Override
    public void finish() {
        // Every exit through finish posts couponsVo, including back navigation, which also ends in
        // finish. Subscribers to CouponsVo receive it.
        super.finish();
        EventBus.getDefault().post(couponsVo);
    }
}
