/*
 * Binds activity list items for a RecyclerView: title, date, cover image, running or ended state
 * and a type icon. The one-argument constructor uses the list layout with swipe false; the
 * two-argument one uses the collection layout and can turn on child click reporting for the row's
 * action buttons.
 */
package com.hcl.peipeitu.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.ActivityEntity;
import com.hcl.peipeitu.utils.glide.GldieTransformationUtils;

import java.util.ArrayList;
import java.util.List;

public class ActiveAdapter extends BaseQuickAdapter<ActivityEntity.PageBean.ListBean, BaseViewHolder> {

    /**
     * Only the two-argument constructor can set this; when true each row reports clicks on its
     * right and content children.
     */
    boolean swipe = false;//是否显示操作按钮

    public ActiveAdapter(ArrayList<ActivityEntity.PageBean.ListBean> list) {
        super(R.layout.item_active, list);
    }

    public ActiveAdapter(List<ActivityEntity.PageBean.ListBean> list, boolean swipe) {
        super(R.layout.item_my_collection_active, list);
        this.swipe = swipe;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityEntity.PageBean.ListBean item) {
        // setGone shows the foreground overlay only when start is 1; separately, start 0 picks the
        // in-progress status icon and any other value the ended icon.
        helper.setText(R.id.name, item.getActivityTitle())
                .setText(R.id.time, item.getActivityDate())
                .setGone(R.id.foreground, item.getStart() == 1);//是否是已经结束了活动
        ImageView imgStatus = helper.getView(R.id.img_status);
        imgStatus.setImageDrawable(ContextCompat.getDrawable(mContext, item.getStart() == 0 ? R.drawable.ic_active_ing : R.drawable.ic_active_end));
        ImageView type = helper.getView(R.id.img_type);
        // Types 1, 2 and 3 each pick an icon; any other value sets nothing here, so the view keeps
        // whatever it last showed.
        if (item.getActivityClass() == 1)
            type.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_kong));
        if (item.getActivityClass() == 2)
            type.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_activity_can));
        if (item.getActivityClass() == 3)
            type.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_activity_pin));
        if (swipe) {
            // Registering both children lets the host's item-child click listener tell a tap on
            // the action button from a tap on the row body.
            helper.addOnClickListener(R.id.right);
            helper.addOnClickListener(R.id.content);
        }
        // The cover loads asynchronously with the shared rounded-corner transform.
        Glide.with(mContext).load(item.getImgUrl()).apply(GldieTransformationUtils.getRoundedCorners()).into((ImageView) helper.getView(R.id.img));
    }
}
