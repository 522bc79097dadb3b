/*
 * Shows one group-class offer. It reads the offer id from a deep-link URI or an intent extra, then
 * fetches the detail on every resume. The response fills the price, date, seat and institution
 * views, and a horizontal avatar strip padded to the group size. The first response that carries a
 * course also builds a two-page pager with tabs, and each page change swaps the bottom join bar
 * for the comment bar. The fetched entity is kept in `data`, which the share button, click
 * handlers and comment sender read, and each of them does nothing while it is still null.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.net.Uri;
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
import com.hcl.peipeitu.model.entity.PinKeEntity;
import com.hcl.peipeitu.model.vo.ActivityPinkeRecordVo;
import com.hcl.peipeitu.model.vo.CommentStarVo;
import com.hcl.peipeitu.ui.activity.PhotoActivity;
import com.hcl.peipeitu.ui.adapter.AvatarAdapter;
import com.hcl.peipeitu.ui.adapter.SectionsPagerAdapter;
import com.hcl.peipeitu.ui.animation.SlideAnimator;
import com.hcl.peipeitu.ui.dialog.InitMyDialog;
import com.hcl.peipeitu.ui.dialog.PinKePayDialog;
import com.hcl.peipeitu.ui.dialog.PinKeShareDialog;
import com.hcl.peipeitu.ui.fragment.PinkeLeftFragment;
import com.hcl.peipeitu.ui.fragment.PinkeRightFragment;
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

import org.greenrobot.eventbus.EventBus;

public class PinkeDetailActivity extends BaseActivity {

    @BindView(R.id.bmrs)
    TextView bmrs;
    @BindView(R.id.xzrs)
    TextView xzrs;
    @BindView(R.id.bmsj)
    TextView bmsj;
    @BindView(R.id.kcsj)
    TextView kcsj;
    @BindView(R.id.jgname)
    SuperTextView jgname;
    @BindView(R.id.address)
    SuperTextView address;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.priceGray)
    TextView priceGray;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.duixiang)
    TextView duixiang;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.keshi)
    TextView keshi;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    AutofitHeightViewPager mViewPager;
    @BindView(R.id.join_layout)
    LinearLayout joinLayout;
    @BindView(R.id.comment_edit)
    RadiusEditText commentEdit;
    @BindView(R.id.send)
    RadiusTextView send;
    @BindView(R.id.bmcj)
    RadiusTextView bmcj;
    @BindView(R.id.comment_layout)
    RelativeLayout commentLayout;
    @BindView(R.id.scrollView)
    StickyScrollView scrollView;
    /**
     * Offer id sent as `pinkeId`. It is taken from the URI's `id` query parameter, else from the
     * `id` extra, else -1.
     */
    long id;
    /**
     * Null until the first successful fetch, then replaced by each newer response.
     */
    PinKeEntity data;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Starts empty; each response replaces its whole list through setNewData.
     */
    AvatarAdapter avatarAdapter = new AvatarAdapter(new ArrayList<>());
    /**
     * Handle of the latest detail request; initData cancels it before each new fetch.
     */
    Disposable disposable;
    /**
     * Handle of the latest comment request, cancelled in onDestroy.
     */
    Disposable commentDisposable;

    /**
     * Returns the bound pager, which is null until ButterKnife.bind has run in onCreate.
     */
    public AutofitHeightViewPager getmViewPager() {
        return mViewPager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_ke_detail);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        // Binding must follow setContentView because it looks views up in the inflated layout, and
        // initView must follow binding because it uses recyclerView.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume, not once, so coming back to this screen refreshes the
        // status label, seat counts and avatars.
        initData();
    }

    @Override
    protected void initView() {
        initTitle("拼课详情");
        titleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `data` here is the field, since the local Uri of the same name is declared later
                // in the method. The share dialog gets the remaining seat count and the share URL.
                if (data != null)
                    new PinKeShareDialog(mContext, data.getActivityPinkeVo().getPinkeNumRemain(), data.getShareUrl()).showAnim(new SlideAnimator(true))
                            .dismissAnim(new SlideAnimator(false)).show();
            }
        });
        // This local shadows the `data` field for the rest of initView.
        Uri data = getIntent().getData();
        // A missing URI throws in toString, and a missing or non-numeric `id` throws in parseLong.
        // Either way the catch falls back to the extra; for example "…?id=42" yields 42.
        try {
            ViseLog.d(data.toString());
            // A missing login only shows a toast and does not stop the screen from loading.
            if (DataUtils.getLocalUserEntity() == null) {
                ToastUtil.show("请先登录");
            }
            id = Long.parseLong(data.getQueryParameter("id"));
        } catch (Exception e) {
            ViseLog.d(e.getMessage());
            id = getIntent().getLongExtra("id", -1);
        }

        // Horizontal, non-reversed list for the member avatars.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(avatarAdapter);
    }

    @Override
    protected void initData() {
        // The handle is kept so onDestroy can cancel the request. Each resume cancels the earlier
        // request before sending the newest.
        if (disposable != null)
            disposable.dispose();
        // The path is suffixed with DataUtils.getDynamicUrl(), and the JSON body carries only
        // `pinkeId`.
        disposable = EasyHttp.post("apiActivityPinkeController/pinkeCourseInfo" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("pinkeId", id))
                .execute(new SimpleCallBack<PinKeEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failures are only logged, so the screen keeps whatever an earlier
                        // response showed.
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(PinKeEntity entity) {
                        // Stored first so the click handlers and share button act on the newest
                        // response.
                        PinkeDetailActivity.this.data = entity;
                        PinKeEntity.ActivityPinkeVoBean activityPinkeVo = data.getActivityPinkeVo();
                        // A copy of the record list, so padding it leaves the entity's own list
                        // untouched.
                        List<ActivityPinkeRecordVo> pivotVo = new ArrayList<>(data.getPinkeRecords());
                        int necessaryStudent = activityPinkeVo.getPinkeNum();
                        int size = pivotVo.size();
                        // Pad with empty records so every open seat shows a placeholder avatar
                        if (size < necessaryStudent) {
                            // With a group size of 5 and 2 records, three empty records are added,
                            // giving 5 avatars. More records than the group size are shown without
                            // trimming.
                            for (int i = 0; i < necessaryStudent - size; i++) {
                                pivotVo.add(new ActivityPinkeRecordVo());
                            }
                        }
                        avatarAdapter.setNewData(pivotVo);
                        // With no course in the response, none of the views below are filled and
                        // the pager is not built.
                        if (entity.getDeptCourseVo() != null) {
                            // From here on `data` means the course bean, including inside the
                            // address listener; the offer entity is `entity`.
                            IndexEntity.DeptCourseVosBean data = entity.getDeptCourseVo();
                            // The user's own status takes precedence: 1, 2 and -1 set a label and
                            // keep the button enabled. Otherwise the start flag decides: -1 or 1
                            // disables it with a label, and any other value enables it with its
                            // current text.
                            int code = activityPinkeVo.getMyPinkeStatus();
                            if (code == 1) {
                                bmcj.setText("已成功参与拼课");
                                bmcj.setEnabled(true);
                            } else if (code == 2) {
                                bmcj.setText("拼课成功");
                                bmcj.setEnabled(true);
                            } else if (code == -1) {
                                bmcj.setText("拼课失败");
                                bmcj.setEnabled(true);
                            } else {
                                if (activityPinkeVo.getStart() == -1) {
                                    bmcj.setText("拼课未开始");
                                    bmcj.setEnabled(false);
                                } else if (activityPinkeVo.getStart() == 1) {
                                    bmcj.setText("拼课已结束");
                                    bmcj.setEnabled(false);
                                } else bmcj.setEnabled(true);
                            }

                            name.setText(data.getTitle());
                            duixiang.setText("适合对象：" + data.getRemarkObj());
                            priceGray.setText("￥" + data.getPackageStatistical().getPrimaryPriceMin());
                            // ORing with the existing flags adds strike-through to the original
                            // price and keeps the paint's other flags.
                            priceGray.getPaint().setFlags(priceGray.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            price.setText("￥" + data.getPackageStatistical().getSalePriceMin());
                            keshi.setText(data.getPackageStatistical().getClazzMin());
                            bmsj.setText(data.getApplyStartTime() + " —— " + data.getApplyEndTime());
                            kcsj.setText(activityPinkeVo.getActivityDate());
                            // Joined count is group size minus remaining seats, e.g. 5 − 2 shows
                            // "3". The `+ ""` matters because setText(int) would treat the number
                            // as a resource id.
                            bmrs.setText(activityPinkeVo.getPinkeNum() - activityPinkeVo.getPinkeNumRemain() + "");
                            xzrs.setText(activityPinkeVo.getPinkeNumRemain() + "");

                            jgname.setLeftString("机构名称：" + data.getDeptName());
                            address.setLeftString("机构地址：" + data.getDeptAddress());
                            // A new listener is attached on each response, replacing the previous
                            // one.
                            address.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtils.getEasyDialog(mContext, "打开百度地图导航", "将使用百度地图前往：" + data.getDeptAddress(), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Walking route from the current location and building
                                            // name in LocationConfig to the institution's latitude
                                            // and longitude.
                                            NaviParaOption para = new NaviParaOption()
                                                    .startPoint(LocationConfig.getLatLng())
                                                    .endPoint(new LatLng(data.getLatitude(), data.getLongitude()))
                                                    .startName(LocationConfig.getLocation().getBuildingName()).endName(data.getDeptAddress());
                                            // Any exception from launching navigation is caught
                                            // and printed rather than crashing the screen.
                                            try {
                                                BaiduMapNavigation.openBaiduMapWalkNavi(para, mContext);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).show();
                                }
                            });

                            Glide.with(mContext).load(data.getImage()).apply(GldieTransformationUtils.getCenterCrops()).into(img);

                            // The pager and tabs are built only once, so later resumes refresh
                            // only the top views. The fragments keep the entity from the first
                            // response.
                            if (isFrist) {
                                initViewPager(entity);
                                initTabLayout();
                                isFrist = false;
                            }
                        }
                    }
                });
    }

    /**
     * Set to false after the first pager build and never reset.
     */
    private boolean isFrist = true;

    private void initTabLayout() {
        // Titles are matched to pages by position, so their order must follow the fragment list.
        tabLayout.setViewPager(mViewPager, new String[]{"活动详情", "评论"});
    }

    /**
     * Page 0 shows the offer details and page 1 the comments. Both fragments are given the entity
     * passed in here.
     */
    private void initViewPager(PinKeEntity data) {
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(PinkeLeftFragment.newInstance(0, data));
        mFragmentList.add(PinkeRightFragment.newInstance(1, data));
        SectionsPagerAdapter mFragmentAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.setSlidingEnable(true);
        mViewPager.setCurrentItem(0, false);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resizes the pager to the selected page. The join bar shows only on page 0 and
                // the comment bar only on page 1, and the keyboard is hidden on every switch.
                mViewPager.updateHeight(position);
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
     * Does nothing before the first fetch. Otherwise it posts the comment for the fetched course.
     */
    private void sendComment() {
        if (data != null) {

            // Whitespace-only input is rejected, but the text that is sent is not trimmed.
            if (commentEdit.getText().toString().trim().equals("")) {
                ToastUtil.show("评论不能为空");
                return;
            }
            // The course id is sent as a string together with the raw comment text.
            commentDisposable = EasyHttp.post("apiDeptCourseController/saveCourseComment" + DataUtils.getDynamicUrl())
                    .upJson(JsonUtil.getJson("deptCourseId", data.getDeptCourseVo().getId() + "", "commentContent", commentEdit.getText().toString()))
                    .execute(new SimpleCallBack<List<CommentStarVo>>() {
                        @Override
                        public void onError(ApiException e) {
                            ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                            ToastUtil.showFailed(e.getMessage());
                        }

                        @Override
                        public void onSuccess(List<CommentStarVo> list) {
                            commentEdit.setText("");
                            // Posts the returned comment list on the default EventBus, to any
                            // subscriber for that type.
                            EventBus.getDefault().post(list);
                            FastUtil.hideKeyboard(commentEdit);
                            ToastUtil.showSuccess("发布评论成功");
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending detail and comment requests so their callbacks won't touch views
        // after destroy.
        if (disposable != null)
            disposable.dispose();
        if (commentDisposable != null)
            commentDisposable.dispose();
    }

    /**
     * One handler serves five views. Each branch reads `data` and does nothing while it is null.
     */
    @OnClick({R.id.img, R.id.jgname, R.id.send, R.id.bmcj, R.id.dianhuazx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dianhuazx:
                // The confirm dialog is titled with the institution name, and confirming dials the
                // course's contact number.
                if (data != null)
                    DialogUtils.getEasyDialog(mContext, data.getDeptCourseVo().getDeptName(), "前往手机拨号", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            FastUtil.callPhone(mActivity, data.getDeptCourseVo().getContactMobile());
                        }
                    }).show();
                break;
            case R.id.img:
                // Opens the course image alone in PhotoActivity, starting at position 0.
                if (data != null && data.getDeptCourseVo().getImage() != null) {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(data.getDeptCourseVo().getImage());
                    FastUtil.startActivity(mContext, PhotoActivity.class,
                            BundleUtil.build().put("position", 0).put("data", urls).get());
                }
                break;
            case R.id.jgname:
                if (data != null) {
                    // A bean holding only the institution id is enough to open its detail screen.
                    IndexEntity.SysDeptGoodsBean bean = new IndexEntity.SysDeptGoodsBean();
                    bean.setDeptId(data.getDeptCourseVo().getDeptId());
                    FastUtil.startActivity(mContext, JiGouDetailActivity.class,
                            BundleUtil.build().put("data", bean).get());
                }
                break;
            case R.id.send:
                sendComment();
                break;
            case R.id.bmcj:
                if (data != null) {
                    // Uses the same status codes as the button label: 1 opens share, 2 shows the
                    // success dialog, -1 does nothing, and any other code opens payment.
                    // Not-started and ended offers never reach the payment branch, because their
                    // button is disabled and a disabled view gets no clicks.
                    int code = data.getActivityPinkeVo().getMyPinkeStatus();
                    if (code == 1) {
                        new PinKeShareDialog(mContext, data.getActivityPinkeVo().getPinkeNumRemain(), data.getShareUrl()).showAnim(new SlideAnimator(true))
                                .dismissAnim(new SlideAnimator(false)).show();
                    } else if (code == 2) {
                        new InitMyDialog(mContext, "恭喜您拼课成功！", "请在课程有效期内及时到店消费", "确定", R.drawable.dialog_success)
                                .showAnim(new SlideAnimator(true))
                                .dismissAnim(new SlideAnimator(false)).show();
                    } else if (code == -1) {
                        // A failed group offers no action
                    } else {
                        new PinKePayDialog(mContext, data).showAnim(new SlideAnimator(true))
                                .dismissAnim(new SlideAnimator(false)).show();
                    }
                }
                break;
        }
    }
}
