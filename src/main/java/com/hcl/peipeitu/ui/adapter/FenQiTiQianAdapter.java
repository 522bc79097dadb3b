/*
 * Binds installment records exactly as FenQiAdapter does, into the same item_fenqi layout: a
 * negative getIntervalDay drops the due-day suffix and shows the overdue line, zero gives the
 * due-today text and a positive value the days remaining.
 */
package com.hcl.peipeitu.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.vo.OrdersActivityStagesVo;

import java.util.List;

public class FenQiTiQianAdapter extends BaseQuickAdapter<OrdersActivityStagesVo,BaseViewHolder> {

    int type = 0;
    public FenQiTiQianAdapter(List<OrdersActivityStagesVo> data) {
        super(R.layout.item_fenqi,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, OrdersActivityStagesVo item) {
        helper.setText(R.id.bqyh,""+item.getOrderPrice())
                .setText(R.id.whze,""+item.getNonePay())
                .setText(R.id.yhDate,item.getPayTimeTermStr()+"应还，"+(item.getIntervalDay()<0?"":(item.getIntervalDay()==0?"今日还款":"还剩" + item.getIntervalDay()+"天还款")))
                .setText(R.id.yqDate,"已逾期"+item.getOverDay()+"天，违约金"+item.getPenalSum()+"元")
                .setVisible(R.id.yqDate,item.getIntervalDay()<0);

    }
}
