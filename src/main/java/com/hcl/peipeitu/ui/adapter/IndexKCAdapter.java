/*
 * Binds course entries into item_index_kc: the title, a target-audience line, the minimum sale
 * price after a currency sign, the minimum class count after a slash, and a center-cropped image.
 */
package com.hcl.peipeitu.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.IndexEntity;

import java.util.List;

public class IndexKCAdapter extends BaseQuickAdapter<IndexEntity.DeptCourseVosBean,BaseViewHolder> {
    public IndexKCAdapter(List<IndexEntity.DeptCourseVosBean> data) {
        super(R.layout.item_index_kc,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexEntity.DeptCourseVosBean item) {
        helper.setText(R.id.name,item.getTitle());
        helper.setText(R.id.duixiang,"适合对象："+item.getRemarkObj());
        // getPackageStatistical must be non-null for every item, since both the price and the
        // class lines dereference it. A minimum price of 199 and a class count of 10 display as
        // "￥199" and "/10".
        helper.setText(R.id.price,"￥"+item.getPackageStatistical().getSalePriceMin());
        helper.setText(R.id.keshi,"/"+item.getPackageStatistical().getClazzMin());
        Glide.with(mContext)
                .load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                .into((ImageView) helper.getView(R.id.img));
    }
}
