/*
 * Shows a paged list of the user's orders, filtered by order kind (mParam1) and status
 * (orderStatus), and sends taps on an order to a dialog, a detail screen, a payment screen or an
 * evaluation screen. onCreateView sets up the RecyclerView and its listeners, then calls initData
 * for the first page. The load-more listener and OrderEvent also call initData, and the shared
 * page field decides whether a result replaces the list or extends it. The request in
 * contentDisposable, the ButterKnife binding and the EventBus registration are all released in
 * onDestroyView.
 */
package com.hcl.peipeitu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseFragment;
import com.hcl.peipeitu.config.constant.OrderStatus;
import com.hcl.peipeitu.config.constant.SchemeType;
import com.hcl.peipeitu.model.entity.OrderEntity;
import com.hcl.peipeitu.model.event.OrderEvent;
import com.hcl.peipeitu.ui.ItemDecoration.LinearItemDecorationWithDrawable;
import com.hcl.peipeitu.ui.activity.main.KeChengPayActivity;
import com.hcl.peipeitu.ui.activity.tuwo.OrderDetailActivity;
import com.hcl.peipeitu.ui.activity.tuwo.OrderEvaluationActivity;
import com.hcl.peipeitu.ui.adapter.MyOrderAdapter;
import com.hcl.peipeitu.ui.animation.SlideAnimator;
import com.hcl.peipeitu.ui.dialog.InitMyDialog;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.ParamsUtils;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单列表子页面
 */
public class MyOrderContentFragment extends BaseFragment {
    /**
     * Argument keys: param1 carries the order kind and param2 the status code, both read back in
     * onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * 订单归类（orderRelaType），3-拼课
     */
    private int mParam1;
    private int mParam2;//订单状态，0为全部订单
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Disposable contentDisposable;
    Unbinder unbinder;
    /**
     * Created once per fragment instance rather than once per view, so the adapter and its data
     * outlive onDestroyView and are attached again when the view is rebuilt.
     */
    MyOrderAdapter adapter = new MyOrderAdapter(new ArrayList<OrderEntity.PageBean.OrderBean>());
    /**
     * Holds only the list from the latest response; the adapter keeps the data gathered from all
     * loaded pages.
     */
    List<OrderEntity.PageBean.OrderBean> orderBeans = new ArrayList<>();
    Integer orderStatus = null;//为null时不按状态筛选
    /**
     * 1-based page number sent to the server; reset to 1 for a full reload and raised by
     * load-more.
     */
    private int page = 1;

    public static MyOrderContentFragment newInstance() {
        // Passes -1 for both arguments; since only 0 clears the status filter, -1 is sent as the
        // status.
        return newInstance(-1, -1);
    }

    public static MyOrderContentFragment newInstance(int param1, int param2) {
        MyOrderContentFragment fragment = new MyOrderContentFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getInt(ARG_PARAM2);
            // Status 0 means all orders, so orderStatus is set to null instead of 0; any other
            // value, such as -1 from the no-argument factory, is sent as the filter.
            if (mParam2 == 0) {
                orderStatus = null;
            } else {
                orderStatus = mParam2;
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order_content, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered with each view, as onDestroyView unregisters.
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new LinearItemDecorationWithDrawable(mContext, LinearLayoutManager.VERTICAL));
        // Load-more starts off and is only turned on in onSuccess, once the server reports more
        // pages than the current one.
        adapter.setEnableLoadMore(false);
        // The adapter shows this layout while its data is empty, for example after a first page
        // with no orders.
        adapter.setEmptyView(R.layout.layout_empty_order, recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request, so initData asks for the next
                // page; a failure lowers it again, so the retry asks for the same page.
                page++;
                initData();
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyOrderAdapter myOrderAdapter = (MyOrderAdapter) adapter;
                // Reads the tapped row from the adapter's own data, so position indexes the merged
                // list of all loaded pages.
                int orderStatus = myOrderAdapter.getData().get(position).getOrderStatus();
                OrderEntity.PageBean.OrderBean orderBean = myOrderAdapter.getData().get(position);
                int orderRelaType = myOrderAdapter.getData().get(position).getOrderRelaType();
                // Only paid orders open anything on a row tap; refunded orders and any other
                // status, including unpaid, do nothing here, and unpaid orders are handled by the
                // action button instead.
                if (orderStatus == OrderStatus.YTK) {
                    //已退款订单不跳转
                } else if (orderStatus == OrderStatus.YZF) {
                    if (orderBean.getOrderRelaType() == 3) { //拼课订单
                        // A kind-3 order with no group status, or with a status other than 1 or 2,
                        // does nothing.
                        if (orderBean.getMyPinkeStatus() != null) {
                            int pinkeStatus = orderBean.getMyPinkeStatus();
                            if (pinkeStatus == 1) {//正在拼课

                                InitMyDialog myDialog = new InitMyDialog(mContext, "凭证生成中...", "凭证将在拼课成功后生成，请耐心等候", "确定", R.drawable.dialog_pinke_sc);

                                myDialog.showAnim(new SlideAnimator(true))
                                        .dismissAnim(new SlideAnimator(false))
                                        .show();
                            } else if (pinkeStatus == 2) {//拼课完成
                                FastUtil.startActivity(mContext, OrderDetailActivity.class, BundleUtil.build()
                                        .put("batchNum", orderBean.getBatchNum())
                                        .put("orderRelaType", orderRelaType)
                                        .get());
                            }
                        }
                    } else {
                        FastUtil.startActivity(mContext, OrderDetailActivity.class, BundleUtil.build()
                                .put("batchNum", orderBean.getBatchNum())
                                .put("orderRelaType", orderRelaType)
                                .get());
                    }

                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyOrderAdapter myOrderAdapter = (MyOrderAdapter) adapter;
                int orderStatus = myOrderAdapter.getData().get(position).getOrderStatus();
                OrderEntity.PageBean.OrderBean orderBean = myOrderAdapter.getData().get(position);
//                待支付：去支付，已支付：订单评价
                if (view.getId() == R.id.action) {
                    // The action button sends unpaid orders to payment and paid orders to
                    // evaluation; other statuses ignore it. Kinds 3 and 4 give the pay screen
                    // SchemeType.XianJin, and every other kind gets SchemeType.All.
                    if (orderStatus == OrderStatus.DZF) {
                        FastUtil.startActivity(mContext, KeChengPayActivity.class, BundleUtil.build()
                                .put("type", (orderBean.getOrderRelaType() == 3 || orderBean.getOrderRelaType() == 4) ? SchemeType.XianJin : SchemeType.All)
                                .put("payId", orderBean.getPayShcemeId())
                                .put("number", orderBean.getOrderAmount())
                                .put("priceMin", (double) orderBean.getOrderPrice())
                                .put("imgUrl", orderBean.getImgUrl())
                                .put("title", orderBean.getTitle())
                                .put("kcId", orderBean.getDeptCourseId())
                                .put("acId", orderBean.getOrderRelaId())
                                .put("orderId", orderBean.getOrderNum())
                                .put("jgId", orderBean.getDeptId())
                                .put("orderRelaType", orderBean.getOrderRelaType())
                                .put("orderNum", orderBean.getOrderNum())
                                .get());
                    } else if (orderStatus == OrderStatus.YZF) {
                        // The price passed here is the paid amount from getOrderPricePay, whereas
                        // the pay screen gets getOrderPrice.
                        FastUtil.startActivity(mContext, OrderEvaluationActivity.class, BundleUtil.build()
                                .put("deptCourseId", orderBean.getDeptCourseId())
                                .put("imgUrl", orderBean.getImgUrl())
                                .put("title", orderBean.getTitle())
                                .put("price", (double) orderBean.getOrderPricePay())
                                .put("number", orderBean.getOrderAmount())
                                .get());
                    }
                }
            }
        });

        recyclerView.setAdapter(adapter);
        initData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(OrderEvent event) {
        // Any OrderEvent reloads this list from page 1 and replaces the shown data; a list created
        // with status 3 ignores the event.
        if (mParam2 != 3) {
            page = 1;
            initData();
        }
    }

    @Override
    protected void initData() {

        // Each call replaces contentDisposable, so onDestroyView disposes only the latest request.
        // The body sends the current page, the page size ParamsUtils.Limit, the order kind and the
        // status filter.
        contentDisposable = EasyHttp.post("apiOrdersActivityController/list" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("limit", ParamsUtils.Limit, "page", page
                        , "orderRelaType", mParam1
                        , "orderStatus", orderStatus

                ))
                .execute(new SimpleCallBack<OrderEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                        // A failed first page leaves the current list and empty view unchanged.
                        // Only failed follow-up pages are taken back and reported to the adapter,
                        // so it can offer a retry of the same page.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(OrderEntity orderEntity) {

                        // The load-more state is set before the data: with totalPage 3, pages 1
                        // and 2 keep load-more on and page 3 ends it; a totalPage of 0 on page 1
                        // also ends it.
                        if (page < orderEntity.getPage().getTotalPage()) {
                            adapter.setEnableLoadMore(true);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }

                        orderBeans = orderEntity.getPage().getList();


                        // Page 1 replaces the list, which a reload after an OrderEvent needs;
                        // later pages are appended to what is already shown.
                        if (page > 1) {
                            adapter.addData(orderBeans);
                        } else {
                            adapter.setNewData(orderBeans);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the pending request keeps its callbacks from updating the adapter after the
        // view and its binding are gone.
        if (contentDisposable != null)
            contentDisposable.dispose();
        unbinder.unbind();
        // Matches the registration in onCreateView, so each rebuilt view registers only once.
        EventBus.getDefault().unregister(this);
    }

}
