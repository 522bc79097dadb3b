/*
 * Binds each installment record into item_fenqi: the amounts as text, a due line whose suffix
 * depends on getIntervalDay, and an overdue line with penalty that is visible only when that value
 * is negative.
 */
package com.hcl.peipeitu.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.vo.OrdersActivityStagesVo;

import java.util.List;

public class FenQiAdapter extends BaseQuickAdapter<OrdersActivityStagesVo,BaseViewHolder> {

    int type = 0;
    public FenQiAdapter( List<OrdersActivityStagesVo> data) {
        super(R.layout.item_fenqi,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, OrdersActivityStagesVo item) {
        // An interval of 3 ends the due line with "还剩3天还款" and 0 with "今日还款". A value of -2 leaves
        // the suffix empty and shows the overdue line, built from getOverDay and getPenalSum.
        helper.setText(R.id.bqyh,""+item.getOrderPrice())
                .setText(R.id.whze,""+item.getNonePay())
                .setText(R.id.yhDate,item.getPayTimeTermStr()+"应还，"+(item.getIntervalDay()<0?"":(item.getIntervalDay()==0?"今日还款":"还剩" + item.getIntervalDay()+"天还款")))
                .setText(R.id.yqDate,"已逾期"+item.getOverDay()+"天，违约金"+item.getPenalSum()+"元")
                .setVisible(R.id.yqDate,item.getIntervalDay()<0);

    }
}
