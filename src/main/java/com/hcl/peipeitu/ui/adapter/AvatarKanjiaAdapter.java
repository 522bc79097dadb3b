/*
 * Lays out the avatars of KanjiaDetailEntity.kanjiaRecords in the same avatar cell layout, showing
 * an overlay and text on the sixth cell when setNewData receives more than six records. Each cell
 * loads its avatar through Glide or shows a default image when the URL is empty.
 */
package com.hcl.peipeitu.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.KanjiaDetailEntity;
import com.hcl.peipeitu.utils.StringUtil;

import java.util.List;

public class AvatarKanjiaAdapter  extends BaseQuickAdapter<KanjiaDetailEntity.kanjiaRecords, BaseViewHolder> {

    /**
     * Computed only in setNewData; data handed to the constructor leaves it false until the next
     * setNewData call.
     */
    boolean show;

    public AvatarKanjiaAdapter(List<KanjiaDetailEntity.kanjiaRecords> data) {
        super(R.layout.item_avatar_pk, data);
    }

    @Override
    public void setNewData(@Nullable List<KanjiaDetailEntity.kanjiaRecords> data) {
        super.setNewData(data);
        // Null counts as size 0; seven records give show true, six give false.
        int size=data!=null?data.size():0;
        show=size>6;
    }

    @Override
    protected void convert(BaseViewHolder helper, KanjiaDetailEntity.kanjiaRecords item) {
        // Both visibility branches run on every bind because recycled holders keep earlier state;
        // only position 5 with show true reveals the overlay.
        if(helper.getLayoutPosition()==5&&show){
            helper.setVisible(R.id.foreground,true);
            helper.setVisible(R.id.text,true);
        }else{
            helper.setVisible(R.id.foreground,false);
            helper.setVisible(R.id.text,false);
        }
        // A missing avatar URL uses the default drawable; otherwise Glide loads the image into the
        // cell.
        if(StringUtil.notEmpty(item.getAvatar())){
            Glide.with(mContext).load(item.getAvatar() ).into((ImageView) helper.getView(R.id.img));
        }else{
            ((ImageView) helper.getView(R.id.img)).setImageResource(R.drawable.ic_avatar_default);
        }
    }
}
