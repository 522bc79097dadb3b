/*
 * Renders one repayment record per row in a SuperTextView, with the amount and pay time on the
 * left and a status text on the right.
 */
package com.hcl.peipeitu.ui.adapter;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.vo.OrdersActivityStagesVo;

import java.util.List;

public class FenQiRecordAdapter extends BaseQuickAdapter<OrdersActivityStagesVo, BaseViewHolder> {

    public FenQiRecordAdapter(List<OrdersActivityStagesVo> data) {
        super(R.layout.item_fenqi_record,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrdersActivityStagesVo item) {
        SuperTextView record = helper.getView(R.id.record);
        record.setLeftString("还款 "+item.getOrderPricePay()+"元");
        record.setLeftBottomString(item.getPayTime());
        // Only status 2 gives the repaid text. Status 1 gives the unpaid text and shows the img
        // view. Any other value gives the unpaid text with img hidden.
        record.setRightString(item.getPayStatus()==2?"还款成功":"未还款");
        helper.setVisible(R.id.img,item.getPayStatus()==1);
    }
}
