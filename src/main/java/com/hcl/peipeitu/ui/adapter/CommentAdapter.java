/*
 * Binds each CommentStarVo to a comment row: the user name, time and comment text go into the
 * row's text views, and the avatar loads through Glide with the shared rounded-corner transform.
 */
package com.hcl.peipeitu.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.vo.CommentStarVo;
import com.hcl.peipeitu.utils.glide.GldieTransformationUtils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentStarVo, BaseViewHolder> {

    public CommentAdapter(List<CommentStarVo> data) {
        super(R.layout.item_kc_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentStarVo item) {
        helper.setText(R.id.name, item.getUsername()).setText(R.id.time, item.getAddTime()).setText(R.id.content, item.getCommentContent());
        // The image load runs asynchronously, so the row's text can appear before its avatar.
        Glide.with(mContext)
                .load(item.getAvatar())
                .apply(GldieTransformationUtils.getRoundedCorners())
                .into((ImageView) helper.getView(R.id.img));
    }
}
