/*
 * Shows participant avatars in a grid of cells and puts an overlay and text on the sixth cell when
 * the list holds more than six records. setNewData recomputes that flag from the new list size,
 * and convert reads it for each row.
 */
package com.hcl.peipeitu.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.vo.ActivityPinkeRecordVo;
import com.hcl.peipeitu.utils.StringUtil;

import java.util.List;

public class AvatarAdapter extends BaseQuickAdapter<ActivityPinkeRecordVo, BaseViewHolder> {

    /**
     * Set only in setNewData; a list passed only to the constructor leaves it false.
     */
    boolean show;

    public AvatarAdapter(List<ActivityPinkeRecordVo> data) {
        super(R.layout.item_avatar_pk, data);
    }

    @Override
    public void setNewData(@Nullable List<ActivityPinkeRecordVo> data) {
        super.setNewData(data);
       // A null list counts as zero; for example 8 records give show true and 6 give false.
       int size=data!=null?data.size():0;
        show=size>6;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityPinkeRecordVo item) {
        // Position 5 is the sixth cell; both branches set visibility because holders are reused
        // between positions.
        if(helper.getLayoutPosition()==5&&show){
            helper.setVisible(R.id.foreground,true);
            helper.setVisible(R.id.text,true);
        }else{
            helper.setVisible(R.id.foreground,false);
            helper.setVisible(R.id.text,false);
        }
        // An empty or missing avatar URL falls back to the default drawable instead of starting a
        // load.
        if(StringUtil.notEmpty(item.getAvatar())){
            Glide.with(mContext).load(item.getAvatar() ).into((ImageView) helper.getView(R.id.img));
        }else{
            ((ImageView) helper.getView(R.id.img)).setImageResource(R.drawable.ic_avatar_default);
        }
    }
}
