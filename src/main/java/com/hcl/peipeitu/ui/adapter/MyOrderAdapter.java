/*
 * Binds order list items, choosing a plain or swipe layout by constructor, and maps each order
 * status to a button label and a status text in the title bar. The action button is registered as
 * a child click target, so the host's child-click listener decides what each label does; swipe
 * rows also register the right view.
 */
package com.hcl.peipeitu.ui.adapter;

import android.widget.ImageView;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.config.constant.OrderStatus;
import com.hcl.peipeitu.model.entity.OrderEntity;
import com.hcl.peipeitu.utils.glide.GldieTransformationUtils;

import java.util.List;

/**
 * 我的订单列表adapter
 */
public class MyOrderAdapter extends BaseQuickAdapter<OrderEntity.PageBean.OrderBean, BaseViewHolder> {
    boolean swipe = false;

    public MyOrderAdapter(List<OrderEntity.PageBean.OrderBean> data) {
        super(R.layout.item_order, data);
    }

    public MyOrderAdapter(List<OrderEntity.PageBean.OrderBean> data, boolean swipe) {
        super(R.layout.item_order_swipe, data);
        this.swipe = swipe;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity.PageBean.OrderBean item) {
        // Statuses are checked in the order DZF, FQZ, YZF; any other status gets 查进度 on the
        // button, though a YTK order hides the button altogether.
        helper.setText(R.id.name, item.getTitle())
                .setText(R.id.time, "订单时间：" + item.getAddTimeStr())
                .setText(R.id.count, "数量：" + item.getOrderAmount())
                .setText(R.id.price, "￥" + item.getOrderPrice())
                .setGone(R.id.action, item.getOrderStatus() != OrderStatus.YTK) //已退款没有按钮
                .setText(R.id.action, item.getOrderStatus() == OrderStatus.DZF ? "去支付" : (//待支付
                        (item.getOrderStatus() == OrderStatus.FQZ) ? "分期中" : (//分期中
                                (item.getOrderStatus() == OrderStatus.YZF) ? "去评价" : "查进度")))//已支付 else
                .addOnClickListener(R.id.action);
        SuperTextView superText = helper.getView(R.id.title);
        superText.setLeftString("订单号：" + item.getOrderNum());
        // Here the fallback differs: every status outside the three checked ones reads 已退款.
        superText.setRightString(item.getOrderStatus() == OrderStatus.DZF ? "待支付" : (//待支付
                (item.getOrderStatus() == OrderStatus.FQZ) ? "分期中" : (//分期中
                        (item.getOrderStatus() == OrderStatus.YZF) ? "已支付" : "已退款")));//已支付 else
        if (swipe) {
            helper.addOnClickListener(R.id.right);
        }
        //头图
        Glide.with(mContext).load(item.getImgUrl()).apply(GldieTransformationUtils.getCenterCrops()).into((ImageView) helper.getView(R.id.img));
    }
}
