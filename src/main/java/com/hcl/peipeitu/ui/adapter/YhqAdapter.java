/*
 * Binds coupons into rows showing the name, the validity range, the amount and the spending
 * threshold.
 */
package com.hcl.peipeitu.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.vo.CouponsVo;

import java.util.List;

/**
 * 优惠券Adapter
 */
public class YhqAdapter extends BaseQuickAdapter<CouponsVo, BaseViewHolder> {
    public YhqAdapter(List<CouponsVo> data) {
        super(R.layout.item_yhq, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsVo item) {
        helper.setText(R.id.name, "优惠券·"+item.getCouponsName())
                .setText(R.id.time, "有效期限 "+item.getEffDate()+" 至 "+item.getExpDate())
                .setText(R.id.price, ""+item.getMoney())
                .setText(R.id.fanwei,item.getMeet()==0?"无限制":"满"+item.getMeet()+"元可用");
    }
}
