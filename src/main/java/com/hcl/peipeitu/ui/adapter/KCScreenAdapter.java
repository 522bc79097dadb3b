/*
 * Binds course list items into one of two row layouts chosen by the constructor: a plain screening
 * layout, or a collection layout whose swipe flag also sends clicks on the right and content views
 * to the adapter's child-click listener. Each bind works out an installment badge from the pay
 * schemes, a rounded distance from the current location, and a tap target that depends on the
 * activity class. It also fills a five-icon star row and loads the head image with rounded
 * corners.
 */
package com.hcl.peipeitu.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.config.LocationConfig;
import com.hcl.peipeitu.model.entity.IndexEntity;
import com.hcl.peipeitu.model.vo.DeptCoursePaySchemeVo;
import com.hcl.peipeitu.ui.activity.main.KeChengDetailActivity;
import com.hcl.peipeitu.ui.activity.main.PinkeDetailActivity;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.ListUtil;
import com.hcl.peipeitu.utils.StringUtil;
import com.hcl.peipeitu.utils.glide.GldieTransformationUtils;
import com.vise.log.ViseLog;

import java.math.BigDecimal;
import java.util.List;

/**
 * 课程筛选Adapter
 */
public class KCScreenAdapter extends BaseQuickAdapter<IndexEntity.DeptCourseVosBean, BaseViewHolder> {
    /**
     * Only the two-argument constructor sets this; when true, convert registers child clicks for
     * the right and content view ids.
     */
    boolean swipe = false;

    public KCScreenAdapter(List<IndexEntity.DeptCourseVosBean> data) {
        super(R.layout.item_screen_kc, data);
    }

    public KCScreenAdapter(List<IndexEntity.DeptCourseVosBean> data, boolean swipe) {
        super(R.layout.item_my_collection_kc, data);
        this.swipe = swipe;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexEntity.DeptCourseVosBean item) {
        //let是否有分期款支付方式
        boolean let = false;
        // Any scheme of type 1 turns the flag on and nothing turns it off, so the loop needs no
        // early exit; a null or empty scheme list leaves the installment views hidden.
        if (ListUtil.notEmpty(item.getDeptCoursePaySchemes())) {
            for (DeptCoursePaySchemeVo deptCoursePaySchemeVo : item.getDeptCoursePaySchemes()) {
                if (deptCoursePaySchemeVo.getSchemeType() == 1) {
                    let = true;
                }
            }
        }

        String juli = "";
        // Both coordinates are needed; if either is null the distance text stays empty.
        if (item.getLatitude() != null && item.getLongitude() != null) {
            //计算距离
            double distance = DistanceUtil.getDistance(LocationConfig.getLatLng(),
                    new LatLng(item.getLatitude(), item.getLongitude()));
            // The distance comes back in metres; dividing by 1000 and rounding half up to one
            // decimal gives kilometres, e.g. 1250 m becomes 1.25 and then 1.3, shown as 1.3km.
            BigDecimal b = new BigDecimal(distance / 1000);
            double disKM = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            juli = disKM + "km";
        }
        // The listener is set again on every bind and replaces the one left by the row's previous
        // item; activity class 3 opens the pinke detail with the ptId, any other class opens the
        // course detail with the id.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果类型是3：拼课，进入拼课详情页
                if (item.getActivityClass() == 3) {
                    FastUtil.startActivity(mContext, PinkeDetailActivity.class,
                            BundleUtil.build().put("id", item.getPtId()).get());
                } else {
                    FastUtil.startActivity(mContext, KeChengDetailActivity.class,
                            BundleUtil.build().put("id", item.getId()).get());
                }
            }
        });
        // setGone shows a view when its flag is true and removes it otherwise, so the divider and
        // both installment views appear only for items with a type 1 scheme, and the pinke icon
        // only for activity class 3.
        helper.setText(R.id.name, StringUtil.getString(item.getTitle()))
                .setText(R.id.kecheng, "课程：" + StringUtil.getString(item.getRemarkCourse()))
                .setText(R.id.duixiang, "对象：" + StringUtil.getString(item.getRemarkObj()))
                .setText(R.id.distance, juli)
                .setGone(R.id.divide, let)
                .setGone(R.id.fenqiImg, let)
                .setGone(R.id.pinkeImg, item.getActivityClass() == 3)
                .setGone(R.id.fenqiText, let);
        ViseLog.d("HJC"+item.getActivityClass());
        if (swipe) {
            helper.addOnClickListener(R.id.right);
            helper.addOnClickListener(R.id.content);
        }
        //星级评价
        if (item.getCommentStar() != null) {
            ImageView[] imageViews = {helper.getView(R.id.img0), helper.getView(R.id.img1), helper.getView(R.id.img2),
                    helper.getView(R.id.img3), helper.getView(R.id.img4)};
            // For 3.5, icons 0–2 are full, 3 is half and 4 is gray. For 4.0, icons 0–3 are full and 4
            // is gray. Values of 5 or more fill all five.
            double fraction = item.getCommentStar() % 1;
            for (int i = 0; i < imageViews.length; i++) {
                // Subtracting the fraction leaves the whole part, so icons below it are full,
                // icons above it are gray, and the icon at exactly that index is half only when a
                // fraction remains.
                if (i < (item.getCommentStar() - fraction)) {
                    imageViews[i].setImageResource(R.drawable.ic_zhuye_luobo);
                } else if ((item.getCommentStar() - fraction) < i) {
                    imageViews[i].setImageResource(R.drawable.ic_zhuye_luobo_gray);
                } else {
                    if (fraction > 0) {
                        imageViews[i].setImageResource(R.drawable.ic_zhuye_luobo_half);
                    } else {
                        imageViews[i].setImageResource(R.drawable.ic_zhuye_luobo_gray);
                    }
                }
            }
        } else {
            // Without a rating all five icons are reset to gray, which keeps a recycled row from
            // showing the stars of its previous item.
            for (int id : new int[]{R.id.img0, R.id.img1, R.id.img2, R.id.img3, R.id.img4}) {
                ((ImageView) helper.getView(id)).setImageResource(R.drawable.ic_zhuye_luobo_gray);
            }
        }
        //头图
        Glide.with(mContext).load(item.getImage()).apply(GldieTransformationUtils.getRoundedCorners()).into((ImageView) helper.getView(R.id.img));
    }
}
