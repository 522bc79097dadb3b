/*
 * Binds each bargain helper record into a friend record row: the avatar loaded with Glide, the
 * user name, a cut-price label built from the reduced amount, the description and the formatted
 * creation time.
 */
package com.hcl.peipeitu.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.KanjiaInfoEntity;

import java.util.List;

public class KanjiaFriRecAdapter extends BaseQuickAdapter<KanjiaInfoEntity.kanjiaDetails, BaseViewHolder> {
    public KanjiaFriRecAdapter(List<KanjiaInfoEntity.kanjiaDetails> data) {
        super(R.layout.item_friend_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KanjiaInfoEntity.kanjiaDetails item) {
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.img));
        // The amount is concatenated as it prints, so a reduced price of 5.5 shows as 砍去5.5元.
        String cutPriceString = "砍去" + item.getReducePrice() + "元";
        helper.setText(R.id.user_name, item.getUsername())
                .setText(R.id.cut_price, cutPriceString)
                .setText(R.id.text, item.getKanjiaDesc())
                .setText(R.id.time, item.getCreateTimeStr());
    }
}
