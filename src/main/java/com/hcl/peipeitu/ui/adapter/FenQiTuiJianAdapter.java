/*
 * Shows one recommended installment plan per row: the total price with a unit suffix and the
 * period running from getStartDate to getStartEnd.
 */
package com.hcl.peipeitu.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.FenQiIndexEntity;

import java.util.List;

public class FenQiTuiJianAdapter extends BaseQuickAdapter<FenQiIndexEntity, BaseViewHolder> {

    public FenQiTuiJianAdapter(List<FenQiIndexEntity> data) {
        super(R.layout.item_fenqi_tuijian, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FenQiIndexEntity item) {
        helper.setText(R.id.totalMoney, item.getTotalPrice() + "元")
                .setText(R.id.time, "分期期限  " + item.getStartDate() + "-" + item.getStartEnd())
                .addOnClickListener(R.id.cardView);
    }
}
