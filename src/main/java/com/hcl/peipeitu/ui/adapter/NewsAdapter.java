/*
 * Binds news items into either a plain list layout or a collection layout; the two-argument
 * constructor also sets swipe, which registers child clicks on the right and content views. Title,
 * creation time and view count are shown as text, and the logo is loaded with rounded corners.
 */
package com.hcl.peipeitu.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.NewsEntity;
import com.hcl.peipeitu.utils.glide.GldieTransformationUtils;

import java.util.List;

/**
 * 拼品头条Adapter
 */
public class NewsAdapter extends BaseQuickAdapter<NewsEntity, BaseViewHolder> {
    boolean swipe = false;

    public NewsAdapter(List<NewsEntity> data) {
        super(R.layout.item_talk, data);
    }

    public NewsAdapter(List<NewsEntity> data, boolean swipe) {
        super(R.layout.item_my_collection_talk, data);
        this.swipe = swipe;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsEntity item) {
        // Appending an empty string turns the time and view count into text for setText.
        helper.setText(R.id.name, item.getTitle())
                .setText(R.id.time, item.getCreateTime() + "")
                .setText(R.id.read_count, item.getViews() + "");
        if (swipe) {
            helper.addOnClickListener(R.id.right);
            helper.addOnClickListener(R.id.content);
        }
        //头图
        Glide.with(mContext).load(item.getLogoUrl()).apply(GldieTransformationUtils.getRoundedCorners()).into((ImageView) helper.getView(R.id.img));
    }
}
