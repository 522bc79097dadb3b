/*
 * Displays one kanjia activity, whose id comes from the intent extras, and re-fetches its details
 * from the server on every onResume. Each successful response is stored in data and fills the
 * course header, the avatar slots, the counters and the label and enabled state of the bmcj
 * button. The first response that carries a course also builds the two-tab pager. Click handlers
 * read data to start a kanjia, open ActiveHaggleActivity, show the image, open the organisation
 * page or post a comment. A posted comment's result is broadcast over EventBus. Two Disposable
 * fields hold the pending requests so a reload or onDestroy can cancel them.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.amar.library.ui.StickyScrollView;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.config.LocationConfig;
import com.hcl.peipeitu.model.entity.IndexEntity;
import com.hcl.peipeitu.model.entity.KanjiaDetailEntity;
import com.hcl.peipeitu.model.vo.CommentStarVo;
import com.hcl.peipeitu.ui.activity.PhotoActivity;
import com.hcl.peipeitu.ui.adapter.AvatarKanjiaAdapter;
import com.hcl.peipeitu.ui.adapter.SectionsPagerAdapter;
import com.hcl.peipeitu.ui.animation.SlideAnimator;
import com.hcl.peipeitu.ui.dialog.ShareDialog;
import com.hcl.peipeitu.ui.fragment.KanjiaLeftFragment;
import com.hcl.peipeitu.ui.fragment.KanjiaRightFragment;
import com.hcl.peipeitu.ui.weight.AutofitHeightViewPager;
import com.hcl.peipeitu.utils.AndroidBug5497Workaround;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.DialogUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.ToastUtil;
import com.hcl.peipeitu.utils.glide.GldieTransformationUtils;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class KanjiaDetailActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    AutofitHeightViewPager mViewPager;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.join_layout)
    LinearLayout joinLayout;
    @BindView(R.id.comment_layout)
    RelativeLayout commentLayout;

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.keshi)
    TextView keshi;
    @BindView(R.id.duixiang)
    TextView duixiang;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.priceGray)
    TextView priceGray;
    @BindView(R.id.cut_renshu)
    TextView cut_renshu;
    @BindView(R.id.cut_remaining)
    TextView cut_remaining;
    @BindView(R.id.bmcj)
    RadiusTextView bmcj;
    @BindView(R.id.comment_edit)
    RadiusEditText commentEdit;

    @BindView(R.id.jgname)
    SuperTextView jgname;
    @BindView(R.id.address)
    SuperTextView address;
    @BindView(R.id.bmsj)
    TextView bmsj;
    @BindView(R.id.kcsj)
    TextView kcsj;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    StickyScrollView scrollView;
    @BindView(R.id.send)
    RadiusTextView send;

    /**
     * Starts with an empty list; each successful load replaces its contents with setNewData.
     */
    private AvatarKanjiaAdapter avatarAdapter = new AvatarKanjiaAdapter(new ArrayList<>());

    /**
     * Returns the bound pager, which stays null until ButterKnife.bind has run in onCreate.
     */
    public AutofitHeightViewPager getmViewPager() {
        return mViewPager;
    }

    /**
     * Set in initView from the "id" extra, -1 when that key is absent, and sent as kanjiaId in
     * every detail request.
     */
    long id;
    /**
     * Stays true until the first response that has a course, so the pager and tabs are built only
     * once even though initData runs on every resume.
     */
    private boolean isFrist = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kanjia_detail);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        // Binding must come before initView, which uses recyclerView and titleBar-driven views
        // bound here.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        initTitle("砍价详情");
        titleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareDialog(mContext).showAnim(new SlideAnimator(true)).dismissAnim(new SlideAnimator(false)).show();
            }
        });
        // requireNonNull throws NullPointerException if the activity was started with no extras at
        // all.
        id = Objects.requireNonNull(getIntent().getExtras()).getLong("id", -1);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(avatarAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so coming back to this
        // screen re-fetches the details.
        initData();
    }

    /**
     * Holds the latest detail request so a reload or onDestroy can dispose it.
     */
    Disposable disposable;
    /**
     * Holds the pending comment post so onDestroy can cancel it.
     */
    Disposable commentDisposable;
    /**
     * Latest successful detail response; it is null until the first load succeeds, and each click
     * handler checks it before use.
     */
    KanjiaDetailEntity data;

    @Override
    protected void initData() {
        // Cancelling the earlier request keeps an older, slower response from overwriting a newer
        // one.
        if (disposable != null) {
            disposable.dispose();
        }
        // The body is JSON carrying kanjiaId, and the path gets the suffix returned by
        // DataUtils.getDynamicUrl.
        disposable = EasyHttp.post("apiActivityKanjiaController/kanjiaCourseInfo" + DataUtils.getDynamicUrl()).upJson(JsonUtil.getJson("kanjiaId", id)).execute(new SimpleCallBack<KanjiaDetailEntity>() {
            @Override
            public void onError(ApiException e) {
                // A failure is only logged, so the views keep whatever the previous load put
                // there.
                ViseLog.e(e.getCode() + "  -  " + e.getMessage());
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(KanjiaDetailEntity response) {
                data = response;

                if (response.getKanjiaRecords() != null) {
                    // Copying into a new list means the padding below does not change the
                    // response's own record list.
                    ArrayList<KanjiaDetailEntity.kanjiaRecords> list = new ArrayList<>(data.getKanjiaRecords());
                    int kanjiaNum = data.getActivityKanjiaVo().getKanjiaNum();
                    int size = list.size();
                    // pad with empty records so every remaining slot shows a placeholder avatar
                    if (size < kanjiaNum) {
                        for (int i = 0; i < kanjiaNum - size; i++) {
                            list.add(new KanjiaDetailEntity.kanjiaRecords());
                        }
                    }
                    avatarAdapter.setNewData(list);
                }


                if (response.getHasStartedKanjia() != null) {
                    int status = response.getHasStartedKanjia();
                    // The button is re-enabled first, so a status that later allows it undoes an
                    // earlier disable; -1, 4 and 5 disable it, and any other unlisted value leaves
                    // the previous text.
                    bmcj.setEnabled(true);
                    if (status == -1) {
                        bmcj.setText("活动未开始");
                        bmcj.setEnabled(false);
                    } else if (status == 0) {
                        bmcj.setText("发起砍价");
                    } else if (status == 1) {
                        bmcj.setText("砍价中...");
                    } else if (status == 2) {
                        bmcj.setText("砍价成功,马上支付");
                    } else if (status == 3) {
                        bmcj.setText("砍价成功");
                    } else if (status == 4) {
                        bmcj.setText("活动已经结束");
                        bmcj.setEnabled(false);
                    } else if (status == 5) {
                        bmcj.setText("活动已经结束,砍价成功");
                        bmcj.setEnabled(false);
                    }
                }

                if (response.getActivityKanjiaVo() != null) {
                    // Example: kanjiaNum 10 with kanjiaNumRemain 4 shows 6 in cut_renshu and 4 in
                    // cut_remaining.
                    int paste_renshu = response.getActivityKanjiaVo().getKanjiaNum() - response.getActivityKanjiaVo().getKanjiaNumRemain();
                    cut_renshu.setText(paste_renshu + "");
                    cut_remaining.setText(response.getActivityKanjiaVo().getKanjiaNumRemain() + "");
                }

                if (response.getDeptCourseVo() != null) {
                    // This local shadows the data field, and the final course object is what the
                    // address listener below captures.
                    final IndexEntity.DeptCourseVosBean data = response.getDeptCourseVo();
                    name.setText(data.getTitle());
                    duixiang.setText("适合对象：" + data.getRemarkObj());
                    price.setText("￥" + data.getPackageStatistical().getPrimaryPriceMin());
                    keshi.setText("/ " + data.getPackageStatistical().getClazzMin());

                    bmsj.setText(data.getApplyStartTime() + "——" + data.getApplyEndTime());
                    kcsj.setText(data.getTrainStartTime());

                    priceGray.setText("￥" + data.getPackageStatistical().getPrimaryPriceMin());
                    // The strike-through is added to the paint's existing flags.
                    // Only priceGray is struck through, although it shows the same price as price.
                    priceGray.getPaint().setFlags(priceGray.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    jgname.setLeftString("机构名称：" + data.getDeptName());
                    address.setLeftString("机构地址：" + data.getDeptAddress());
                    // Each load sets a new listener, replacing the previous one, so the dialog
                    // always uses the latest address.
                    address.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DialogUtils.getEasyDialog(mContext, "打开百度地图导航", "将使用百度地图前往：" + data.getDeptAddress(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The route runs from the current location held by
                                    // LocationConfig to the course's latitude and longitude.
                                    NaviParaOption mNaviParaOption = new NaviParaOption()
                                            .startPoint(LocationConfig.getLatLng())
                                            .endPoint(new LatLng(data.getLatitude(), data.getLongitude()))
                                            .startName(LocationConfig.getLocation().getBuildingName())
                                            .endName(data.getDeptAddress());
                                    // Any exception from opening navigation is printed and
                                    // otherwise ignored.
                                    try {
                                        BaiduMapNavigation.openBaiduMapWalkNavi(mNaviParaOption, mContext);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).show();
                        }
                    });

                    // Loaded with the centre-crop options from GldieTransformationUtils.
                    Glide.with(mContext).load(data.getImage()).apply(GldieTransformationUtils.getCenterCrops()).into(img);

                    if (isFrist) {
                        // Both tabs receive this first response only; later reloads update this
                        // activity's views but never reach the fragments.
                        initViewPager(response);
                        initTabLayout();
                        isFrist = false;
                    }

                }
            }


        });
    }


    private void initTabLayout() {
        // Title order must match the fragment order in initViewPager: detail first, then comments.
        tabLayout.setViewPager(mViewPager, new String[]{"活动详情", "评论"});
    }

    private void initViewPager(KanjiaDetailEntity response) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // Each fragment gets its tab index and the response it was built from.
        fragmentList.add(KanjiaLeftFragment.newInstance(0, response));
        fragmentList.add(KanjiaRightFragment.newInstance(1, response));
        mViewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragmentList));
        //设置是否允许滑动
        mViewPager.setSlidingEnable(true);
        //设置显示第几个页卡
        mViewPager.setCurrentItem(0, false);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //刷新布局
                mViewPager.updateHeight(position);
                // Tab 0 shows the join bar and tab 1 the comment bar, and switching tabs also
                // hides the keyboard.
                joinLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                commentLayout.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                FastUtil.hideKeyboard(commentEdit);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Sends the id of the activity kanjia object from data rather than the id extra, and does
     * nothing before the first load.
     */
    private void startKanjia() {
        if (data != null) {
            EasyHttp.post("apiActivityKanjiaController/startKanjia" + DataUtils.getDynamicUrl()).upJson(JsonUtil.getJson("kanjiaId", data.getActivityKanjiaVo().getId())).execute(new SimpleCallBack<KanjiaDetailEntity>() {
                @Override
                public void onError(ApiException e) {
                    ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                    ToastUtil.showFailed(e.getMessage());
                }

                @Override
                public void onSuccess(KanjiaDetailEntity response) {
                    // Success is judged by a record id in the reply; only then are both ids passed
                    // to ActiveHaggleActivity.
                    if (response != null && response.getKanjiaRecordVo() != null && response.getKanjiaRecordVo().getId() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("kanjiaId", response.getActivityKanjiaVo().getId());
                        bundle.putLong("kanjiaRecordId", response.getKanjiaRecordVo().getId());
                        FastUtil.startActivity(mContext, ActiveHaggleActivity.class, bundle);
                    } else {
                        ToastUtil.show("发起砍价失败,请重试!");
                    }
                }
            });

        }
    }

    private void sendComment() {
        if (data != null) {
            // Text that is empty or only whitespace is rejected, but the untrimmed text is what
            // gets sent.
            if (commentEdit.getText().toString().trim().equals("")) {
                ToastUtil.show("评论不能为空");
                return;
            }
            // The course id is sent as a string, and the request is stored so onDestroy can cancel
            // it.
            commentDisposable = EasyHttp.post("apiDeptCourseController/saveCourseComment" + DataUtils.getDynamicUrl()).upJson(JsonUtil.getJson("deptCourseId", data.getDeptCourseVo().getId() + "", "commentContent", commentEdit.getText().toString())).execute(new SimpleCallBack<List<CommentStarVo>>() {
                @Override
                public void onError(ApiException e) {
                    ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                    ToastUtil.showFailed(e.getMessage());
                }

                @Override
                public void onSuccess(List<CommentStarVo> response) {
                    commentEdit.setText("");
                    // Posted on the default EventBus, so any subscriber to List<CommentStarVo>
                    // receives the reply.
                    EventBus.getDefault().post(response);
                    FastUtil.hideKeyboard(commentEdit);
                    ToastUtil.showSuccess("发布评论成功");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending detail and comment requests so their callbacks no longer touch this
        // activity's views.
        if (disposable != null) {
            disposable.dispose();
        }
        if (commentDisposable != null) {
            commentDisposable.dispose();
        }
    }


    /**
     * One handler serves four views and picks the action from the clicked view's id.
     */
    @OnClick({R.id.bmcj, R.id.img, R.id.jgname, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bmcj:
                if (data != null && data.getHasStartedKanjia() != null) {
                    int status = data.getHasStartedKanjia();
                    // Status 0 starts a new kanjia; 1 and 2 both open ActiveHaggleActivity with
                    // the stored record id; any other status does nothing here.
                    if (status == 0) {
                        bmcj.setText("发起砍价");
                        startKanjia();
                    } else if (status == 1) {
                        if (data != null) {
                            FastUtil.startActivity(mContext, ActiveHaggleActivity.class, BundleUtil.build().put("kanjiaId", data.getActivityKanjiaVo().getId()).put("kanjiaRecordId", data.getKanjiaRecordVo().getId()).get());
                        }
                    } else if (status == 2) {
                        if (data != null) {
                            FastUtil.startActivity(mContext, ActiveHaggleActivity.class, BundleUtil.build().put("kanjiaId", data.getActivityKanjiaVo().getId()).put("kanjiaRecordId", data.getKanjiaRecordVo().getId()).get());
                        }
                    }
                }
                break;
            case R.id.img:
                // The single course image is wrapped in a one-item list opened at position 0.
                if (data != null && data.getDeptCourseVo().getImage() != null) {
                    ArrayList<String> listss = new ArrayList<>();
                    listss.add(data.getDeptCourseVo().getImage());
                    FastUtil.startActivity(mContext, PhotoActivity.class, BundleUtil.build().put("position", 0).put("data", listss).get());
                }
                break;
            case R.id.jgname:
                if (data != null) {
                    // Only the organisation id is set on a new bean, which JiGouDetailActivity
                    // receives under the "data" key.
                    IndexEntity.SysDeptGoodsBean goodsBean = new IndexEntity.SysDeptGoodsBean();
                    goodsBean.setDeptId(data.getDeptCourseVo().getDeptId());
                    FastUtil.startActivity(mContext, JiGouDetailActivity.class, BundleUtil.build().put("data", goodsBean).get());
                }
                break;
            case R.id.send:
                // Posting is skipped when data is still null.
                sendComment();
                break;
        }
    }


}
