/*
 * Binds organization entries into item_index_jg: the name as text, and the url image loaded by
 * Glide and center-cropped through a bitmap transform so it fills the ImageView.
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

public class IndexJGAdapter extends BaseQuickAdapter<IndexEntity.SysDeptGoodsBean,BaseViewHolder> {

    public IndexJGAdapter( List<IndexEntity.SysDeptGoodsBean> data) {
        super(R.layout.item_index_jg,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexEntity.SysDeptGoodsBean item) {
        helper.setText(R.id.name,item.getName());
        Glide.with(mContext)
                .load(item.getUrl())
                .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                .into((ImageView) helper.getView(R.id.img));
    }
}
