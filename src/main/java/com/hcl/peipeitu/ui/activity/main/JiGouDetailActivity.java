/*
 * Shows the detail page for one entry whose deptId comes from the serializable "data" extra.
 * initData posts that id to the info endpoint. On success it fills the banner, star rating, logo,
 * name, badges, address, coupon and collect icons, then builds the two-page pager and its tab bar
 * from the same response. mEntity keeps that response for the banner viewer and the call and
 * coupon buttons, and those actions do nothing until it is set. EventBus is registered in onCreate
 * so a coupon event can change the coupon icon. onDestroy disposes both requests, unregisters from
 * EventBus and stops the banner autoplay.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.allen.library.SuperTextView;
import com.amar.library.ui.StickyScrollView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.config.LocationConfig;
import com.hcl.peipeitu.model.entity.IndexEntity;
import com.hcl.peipeitu.model.entity.JiGouDetailEntity;
import com.hcl.peipeitu.model.vo.CouponsVo;
import com.hcl.peipeitu.ui.activity.PhotoActivity;
import com.hcl.peipeitu.ui.activity.pay.CouponSelectActivity;
import com.hcl.peipeitu.ui.adapter.SectionsPagerAdapter;
import com.hcl.peipeitu.ui.animation.SlideAnimator;
import com.hcl.peipeitu.ui.dialog.ShareDialog;
import com.hcl.peipeitu.ui.fragment.JGLeftFragment;
import com.hcl.peipeitu.ui.fragment.JGRightFragment;
import com.hcl.peipeitu.ui.weight.AutofitHeightViewPager;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.DialogUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.glide.GldieTransformationUtils;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 机构详情
 */

public class JiGouDetailActivity extends BaseActivity {
    @BindView(R.id.scrollView)
    StickyScrollView scrollView;
    @BindView(R.id.banner)
    BGABanner bgaBanner;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img0)
    ImageView img0;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.commentStar)
    TextView commentStar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.pingpai)
    ImageView pingpai;
    @BindView(R.id.fengdian)
    ImageView fengdian;
    @BindView(R.id.address)
    SuperTextView address;
    @BindView(R.id.yhq)
    SuperTextView yhq;
    @BindView(R.id.shoucang)
    TextView shoucang;
    @BindView(R.id.dianhuazx)
    TextView dianhuazx;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    AutofitHeightViewPager mViewPager;

    /**
     * Request for the detail data, disposed in onDestroy.
     */
    private Disposable disposable;
    /**
     * Request for the latest collect toggle, disposed in onDestroy. Each tap replaces this
     * reference.
     */
    private Disposable collectDisposable;
    /**
     * Null until the info request succeeds. Every handler that reads it depends on that response.
     */
    JiGouDetailEntity mEntity;
    /**
     * The deptId from this object is sent by both the info request and the collect request.
     */
    IndexEntity.SysDeptGoodsBean data;


    /**
     * Gives other code access to the pager, whose height is recalculated per page.
     */
    public AutofitHeightViewPager getmViewPager() {
        return mViewPager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jigou_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so Event only runs while the activity
        // exists.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    /**
     * Any CouponsVo with a non-null id switches the coupon row to its "selected" icon. An event
     * with a null id changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CouponsVo vo) {
        if (vo.getId() != null) {
            yhq.setRightIcon(R.drawable.ic_zhuye_yhq_yl);
        }

    }

    @Override
    protected void initView() {
        initTitle("机构详情");
        titleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareDialog(mContext).showAnim(new SlideAnimator(true)).dismissAnim(new SlideAnimator(false)).show();
            }
        });

        try {
            // If the extra is missing or has another type, the exception is printed and data stays
            // null.
            data = (IndexEntity.SysDeptGoodsBean) getIntent().getExtras().getSerializable("data");
        } catch (Exception e) {
            e.printStackTrace();
        }


        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, JiGouDetailEntity.BannerVosBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable JiGouDetailEntity.BannerVosBean model, int position) {
                // Each banner page loads the image from its item's fileUrl, centre-cropped.
                Glide.with(mActivity).
                        load(model.getFileUrl()).
                        apply(GldieTransformationUtils.getCenterCrops()).
                        into(itemView);

            }
        });

        bgaBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // Collects every banner URL in order and passes the tapped position, so the photo
                // viewer opens on the tapped image. Taps are ignored before the response arrives.
                if (mEntity != null && mEntity.getBannerVos() != null) {
                    ArrayList<String> list = new ArrayList<>();
                    for (JiGouDetailEntity.BannerVosBean bean : mEntity.getBannerVos()) {
                        list.add(bean.getFileUrl());
                    }
                    Bundle bundle = BundleUtil.build()
                            .put("position", position)
                            .put("data", list)
                            .get();
                    FastUtil.startActivity(mContext, PhotoActivity.class, bundle);
                }
            }
        });

    }

    @Override
    protected void initData() {

        // The URL is the endpoint path followed by DataUtils.getDynamicUrl(). The JSON body
        // carries deptId as a string.
        disposable = EasyHttp.post("apiDeptController/info" + DataUtils.getDynamicUrl()).upJson(JsonUtil.getJson("deptId", "" + data.getDeptId())).execute(new SimpleCallBack<JiGouDetailEntity>() {
            @Override
            public void onError(ApiException e) {
                // Failures are only logged, so the page stays unfilled and mEntity stays null.
                ViseLog.e(e.getCode() + "  -  " + e.getMessage());
            }

            @Override
            public void onSuccess(JiGouDetailEntity entity) {
                mEntity = entity;
                if (entity.getSysDeptEntity() != null) {
                    // This local deliberately shadows the data field inside the callback.
                    JiGouDetailEntity.SysDeptEntityBean data = entity.getSysDeptEntity();
                    if (mEntity.getSysDeptEntity().getCommentStar() != null) {
                        ImageView[] views = new ImageView[]{img0, img1, img2, img3, img4};
                        double size = mEntity.getSysDeptEntity().getCommentStar().doubleValue();
                        // b is the fractional part of the score and size - b is its whole part.
                        // For example, 3.5 gives b = 0.5 and a whole part of 3.
                        double b = size % 1;
                        // For 3.5: icons 0 to 2 are full, icon 3 falls to the else branch and is
                        // half because b > 0, and icon 4 is gray. For 4.0: icons 0 to 3 are full
                        // and icon 4 reaches the else branch with b = 0, so it is gray.
                        for (int i = 0; i < views.length; i++) {
                            if (i < size - b) {
                                views[i].setImageResource(R.drawable.ic_zhuye_luobo);
                            } else if (size - b < i) {
                                views[i].setImageResource(R.drawable.ic_zhuye_luobo_gray);
                            } else {
                                if (b > 0) {
                                    views[i].setImageResource(R.drawable.ic_zhuye_luobo_half);
                                } else {
                                    views[i].setImageResource(R.drawable.ic_zhuye_luobo_gray);
                                }
                            }
                        }
                        // Shows the raw double with the suffix, for example "3.5分".
                        commentStar.setText(size + "分");
                    }

                    Glide.with(mContext).
                            load(data.getDeptLogoUrl()).
                            apply(GldieTransformationUtils.getRoundedCorners()).
                            into(img);
                    name.setText(data.getName());
                    // Each badge is shown only when its value is exactly 1. Any other value hides
                    // it.
                    pingpai.setVisibility(data.getDeptBrand() == 1 ? View.VISIBLE : View.GONE);
                    fengdian.setVisibility(data.getDeptType() == 1 ? View.VISIBLE : View.GONE);
                    address.setLeftString(data.getDeptAddress());
                    // The coupon icon depends on couponsCharEmpty being 1. The same value gates
                    // the coupon button in onViewClicked.
                    yhq.setRightIcon(entity.getCouponsCharEmpty() == 1 ? R.drawable.ic_zhuye_yhq_wl : R.drawable.ic_zhuye_yhq_zw);
                    address.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming the dialog starts walking navigation from the current
                            // stored location to the entry's latitude and longitude.
                            DialogUtils.getEasyDialog(mContext, "打开百度地图导航", "将使用百度地图前往：" + data.getDeptAddress(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    NaviParaOption naviPara = new NaviParaOption()
                                            .startPoint(LocationConfig.getLatLng())
                                            .endPoint(new LatLng(data.getLatitude(), data.getLongitude()))
                                            .startName(LocationConfig.getLocation().getBuildingName())
                                            .endName(data.getDeptAddress());
                                    // An exception thrown while opening navigation is caught and
                                    // printed instead of crashing the screen.
                                    try {
                                        BaiduMapNavigation.openBaiduMapWalkNavi(naviPara, mContext);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).show();
                        }
                    });

                    // A collectType of 0 shows the "not collected" icon. Any other value shows the
                    // "collected" icon.
                    shoucang.setCompoundDrawablesWithIntrinsicBounds(null, entity.getCollectType() == 0 ? ContextCompat.getDrawable(mContext, R.drawable.ic_zhuye_weishouchang) : ContextCompat.getDrawable(mContext, R.drawable.ic_zhuye_yishouchang), null, null);

                }
                // The banner is filled even when sysDeptEntity is null.
                bgaBanner.setData(entity.getBannerVos(), null);
                // Autoplay runs only with two or more images. A single image or no list keeps the
                // banner still.
                if (entity.getBannerVos() != null && entity.getBannerVos().size() >= 2) {
                    bgaBanner.startAutoPlay();
                } else {
                    bgaBanner.stopAutoPlay();
                }

                // The pager gets its adapter before the tab layout is attached, so the tab layout
                // can read its two pages.
                initViewPager(entity);
                initTabLayout();
            }
        });

    }

    private void collect() {

        // Does nothing when no entry was passed in.
        if (data == null) return;
        collectDisposable = EasyHttp.post("apiDeptController/collectDeptSave" + DataUtils.getDynamicUrl()).upJson(JsonUtil.getJson("deptId", "" + data.getDeptId())).execute(new SimpleCallBack<Integer>() {
            @Override
            public void onError(ApiException e) {
                ViseLog.e(e.getCode() + "  -  " + e.getMessage());
            }

            @Override
            public void onSuccess(Integer integer) {
                // The server returns the new state: 0 shows the "not collected" icon and any other
                // value the "collected" icon.
                shoucang.setCompoundDrawablesWithIntrinsicBounds(null, integer == 0 ? ContextCompat.getDrawable(mContext, R.drawable.ic_zhuye_weishouchang) : ContextCompat.getDrawable(mContext, R.drawable.ic_zhuye_yishouchang), null, null);

            }
        });
    }

    private void initTabLayout() {
        // Title order must match the fragment order in initViewPager, and there must be two titles
        // for the two pages.
        tabLayout.setViewPager(mViewPager, new String[]{"机构介绍", "课程"});
    }

    private void initViewPager(JiGouDetailEntity entity) {
        ArrayList<Fragment> list = new ArrayList<>();
        // Both fragments receive the whole response plus their page index, 0 or 1.
        list.add(JGLeftFragment.newInstance(0, entity));
        list.add(JGRightFragment.newInstance(1, entity));
        SectionsPagerAdapter pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setSlidingEnable(true);
        // Starts on the first page without a scroll animation.
        mViewPager.setCurrentItem(0, false);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Resizes the pager to the selected page, since the two pages can differ in
                // height.
                mViewPager.updateHeight(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending callbacks from touching views after the activity is destroyed.
        if (disposable != null) disposable.dispose();
        if (collectDisposable != null) collectDisposable.dispose();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        bgaBanner.stopAutoPlay();
    }

    @OnClick({R.id.dianhuazx, R.id.shoucang, R.id.yhq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dianhuazx:
                // Calling does nothing until the detail response has arrived.
                if (mEntity == null) return;
                DialogUtils.getEasyDialog(mContext, mEntity.getSysDeptEntity().getName(), "前往手机拨号", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dials the contact mobile from the loaded response.
                        FastUtil.callPhone(mActivity, mEntity.getSysDeptEntity().getContactMobile());
                    }
                }).show();
                break;
            case R.id.shoucang:
                collect();
                break;
            case R.id.yhq:
                if (mEntity != null) {
                    // Opens coupon selection only when couponsCharEmpty is 1. It passes type 3 and
                    // the deptId as a long.
                    if (mEntity.getCouponsCharEmpty() == 1) {
                        Bundle bundle = BundleUtil.build().put("type", 3).put("deptId", mEntity.getSysDeptEntity().getDeptId().longValue()).get();
                        FastUtil.startActivity(mContext, CouponSelectActivity.class, bundle);
                    }
                }
                break;
        }
    }
}
