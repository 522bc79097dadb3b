/*
 * Shows the user's coupons in a vertical list. onCreate binds the views, initView attaches an
 * empty adapter with a coupon-specific empty view, and initData posts one request whose result
 * replaces the adapter's rows. A failed request is only logged, so the list stays empty and the
 * empty view stays visible.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.model.vo.CouponsVo;
import com.hcl.peipeitu.ui.adapter.YhqAdapter;
import com.hcl.peipeitu.utils.DataUtils;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */
public class CouponActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created with no rows when the activity is constructed, so initView can attach it before any
     * data exists; setNewData later swaps in the server list.
     */
    YhqAdapter adapter = new YhqAdapter(new ArrayList<>());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        // initView must follow ButterKnife.bind because it uses recyclerView, and initData comes
        // last so the adapter is already attached when the response arrives.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("我的优惠券");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Inflated into recyclerView and shown whenever the adapter holds no rows, which includes
        // the time before the first response.
        adapter.setEmptyView(R.layout.layout_empty_yhq, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        EasyHttp.post("apiCouponsController/list" + DataUtils.getDynamicUrl())
                .execute(new SimpleCallBack<List<CouponsVo>>() {
                    @Override
                    public void onError(ApiException e) {
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<CouponsVo> response) {
                        adapter.setNewData(response);
                    }
                });
    }
}
