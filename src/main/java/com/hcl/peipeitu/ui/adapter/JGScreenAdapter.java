/*
 * Lists organizations with name, course and audience lines, the distance from the current
 * location, brand and store badges, a five-icon rating and a rounded logo. The two-argument
 * constructor switches to the collection layout. When its swipe flag is set, the right and content
 * children are registered for child clicks.
 */
package com.hcl.peipeitu.ui.adapter;

import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.config.LocationConfig;
import com.hcl.peipeitu.model.entity.IndexEntity;
import com.hcl.peipeitu.utils.glide.GldieTransformationUtils;

import java.math.BigDecimal;
import java.util.List;

public class JGScreenAdapter extends BaseQuickAdapter<IndexEntity.SysDeptGoodsBean,BaseViewHolder> {
    public JGScreenAdapter(List<IndexEntity.SysDeptGoodsBean> data) {
        super(R.layout.item_screen_jg,data);
    }

    /**
     * Set only by the two-argument constructor; while false, no child click targets are
     * registered.
     */
    boolean swipe = false;
    public JGScreenAdapter(List<IndexEntity.SysDeptGoodsBean> data,boolean swipe) {
        super(R.layout.item_my_collection_jg,data);
        this.swipe = swipe;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexEntity.SysDeptGoodsBean item) {
        // DistanceUtil gives metres, which are divided by 1000 and rounded half-up to one decimal,
        // so 1250 m becomes 1.25 and then "1.3km". new BigDecimal(double) keeps the exact binary
        // value, so a tie that a double can't hold exactly may round either way. pingpai shows
        // only when getDeptBrand is 1, and fengdian only when getDeptType is 1.
        helper.setText(R.id.name,item.getName())
                .setText(R.id.kecheng,"课程："+item.getCourseRemark())
                .setText(R.id.duixiang,"对象："+item.getInterestRemark())
                .setText(R.id.distance,new BigDecimal(DistanceUtil.getDistance(LocationConfig.getLatLng(), new LatLng(item.getLatitude(), item.getLongitude())) / 1000).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()+"km")
                .setGone(R.id.pingpai, item.getDeptBrand() == 1)
                .setGone(R.id.fengdian, item.getDeptType() == 1);
        if(swipe){
            helper.addOnClickListener(R.id.right);
            helper.addOnClickListener(R.id.content);
        }
        // With a null rating, the five star icons are reset to gray.
        if(item.getCommentStar()!=null) {
            ImageView[] imageViews = new ImageView[]{
                    helper.getView(R.id.img0),
                    helper.getView(R.id.img1),
                    helper.getView(R.id.img2),
                    helper.getView(R.id.img3),
                    helper.getView(R.id.img4),
            };
            // 评分：整数部分为满星，小数部分显示半星
            double stars = item.getCommentStar().doubleValue();
            double fraction = item.getCommentStar().doubleValue() % 1;
            // For 3.5, stars-fraction is 3, so icons 0 to 2 are full, icon 3 is half and icon 4 is
            // gray. Any fraction above zero gives a half icon, while 4.0 leaves icon 4 gray. Only
            // five icons exist, so ratings above 5 show five full.
            for (int i = 0; i < imageViews.length; i++) {
                if (i < stars-fraction) {
                    imageViews[i].setImageResource(R.drawable.ic_zhuye_luobo);
                } else if (stars-fraction < i) {
                    imageViews[i].setImageResource(R.drawable.ic_zhuye_luobo_gray);
                } else {
                    if(fraction>0)
                        imageViews[i].setImageResource(R.drawable.ic_zhuye_luobo_half);
                    else
                        imageViews[i].setImageResource(R.drawable.ic_zhuye_luobo_gray);

                }
            }
        } else {
            // Rows are recycled, so without this reset the icons set for an earlier rated item
            // would stay on an unrated one.
            for (int id : new int[]{R.id.img0, R.id.img1, R.id.img2, R.id.img3, R.id.img4}) {
                ((ImageView) helper.getView(id)).setImageResource(R.drawable.ic_zhuye_luobo_gray);
            }
        }

        Glide.with(mContext)
                .load(item.getDeptLogoUrl())
                .apply(GldieTransformationUtils.getRoundedCorners())
                .into((ImageView) helper.getView(R.id.img));
    }
}
