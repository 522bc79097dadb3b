/*
 * Binds home-page icon entries: the explain text goes into name, and Glide loads the image URL
 * into img with the fit-center options from GldieTransformationUtils.
 */
package com.hcl.peipeitu.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.IndexEntity;
import com.hcl.peipeitu.utils.glide.GldieTransformationUtils;

import java.util.List;

public class IndexIconAdapter extends BaseQuickAdapter<IndexEntity.OneIndexsBean,BaseViewHolder> {
    public IndexIconAdapter(List<IndexEntity.OneIndexsBean> data) {
        super(R.layout.item_index_icon,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexEntity.OneIndexsBean item) {
        helper.setText(R.id.name,item.getExplain());
        // mContext is the BaseQuickAdapter field. Calling into on a recycled ImageView replaces
        // any load still pending for the previous row, so an image can't land in the wrong cell.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .apply(GldieTransformationUtils.getFitCenter())
                .into((ImageView) helper.getView(R.id.img));
    }
}
