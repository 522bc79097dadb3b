/*
 * Shows the detail screen for one course. onCreate sets the layout and binds the views, initView
 * reads a numeric id from the intent, and initData posts that id to a course-info endpoint. A
 * successful response is stored in the data field and fills the header, star rating, pay-scheme
 * badge, prices and a two-page ViewPager with its tab strip. Every click case first checks that
 * data is non-null (sign-up dialog, phone call, institution page, image viewer, favourite,
 * comment). Each of the three network requests keeps its Disposable so onDestroy can cancel it.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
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
import com.hcl.peipeitu.model.entity.KeChengDetailEntity;
import com.hcl.peipeitu.model.vo.CommentStarVo;
import com.hcl.peipeitu.model.vo.DeptCoursePaySchemeVo;
import com.hcl.peipeitu.ui.activity.PhotoActivity;
import com.hcl.peipeitu.ui.adapter.SectionsPagerAdapter;
import com.hcl.peipeitu.ui.animation.SlideAnimator;
import com.hcl.peipeitu.ui.dialog.KCPayDialog;
import com.hcl.peipeitu.ui.dialog.ShareDialog;
import com.hcl.peipeitu.ui.fragment.KCLeftFragment;
import com.hcl.peipeitu.ui.fragment.KCRightFragment;
import com.hcl.peipeitu.ui.weight.AutofitHeightViewPager;
import com.hcl.peipeitu.utils.AndroidBug5497Workaround;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.DialogUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.ListUtil;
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

public class KeChengDetailActivity extends BaseActivity {

  @BindView(R.id.fenqiImg)
  ImageView fenqiImg;
  @BindView(R.id.fenqiText)
  TextView fenqiText;
  @BindView(R.id.name)
  TextView name;
  @BindView(R.id.duixiang)
  TextView duixiang;
  @BindView(R.id.price)
  TextView price;
  @BindView(R.id.priceGray)
  TextView priceGray;
  @BindView(R.id.keshi)
  TextView keshi;
  @BindView(R.id.bmsj)
  TextView bmsj;
  @BindView(R.id.kcsj)
  TextView kcsj;
  @BindView(R.id.bmrs)
  TextView bmrs;
  @BindView(R.id.xzrs)
  TextView xzrs;
  @BindView(R.id.divide)
  TextView divide;
  @BindView(R.id.jgname)
  SuperTextView jgname;
  @BindView(R.id.address)
  SuperTextView address;
  @BindView(R.id.img)
  ImageView img;
  @BindView(R.id.mTabLayout)
  SlidingTabLayout tabLayout;
  @BindView(R.id.view_pager)
  AutofitHeightViewPager mViewPager;
  @BindView(R.id.comment_edit)
  RadiusEditText commentEdit;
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
  @BindView(R.id.join_layout)
  LinearLayout joinLayout;
  @BindView(R.id.shoucang)
  TextView shoucang;
  @BindView(R.id.send)
  RadiusTextView send;
  @BindView(R.id.comment_layout)
  RelativeLayout commentLayout;
  @BindView(R.id.scrollView)
  StickyScrollView scrollView;
  /**
   * Course id as a string; it is empty when the intent carried no "id" extra.
   */
  String id;
  /**
   * Info request; the favourite and comment requests have their own fields so each can be disposed
   * on its own.
   */
  Disposable disposable;
  Disposable collectDisposable;
  Disposable commentDisposable;

  /**
   * Whole info response; it stays null until a response with a course VO arrives, and every click
   * handler uses that null as its guard.
   */
  KeChengDetailEntity data;

  public AutofitHeightViewPager getmViewPager() {
    return mViewPager;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setContentView must run before the workaround and ButterKnife.bind, since both need the
    // inflated content. initView must run before initData, because initData posts the id that
    // initView sets.
    setContentView(R.layout.activity_ke_cheng_detail);
    AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
    ButterKnife.bind(this);
    initView();
    initData();
  }

  @Override
  protected void initView() {
    initTitle("课程详情");
    titleBar.setOnRightTextClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        new ShareDialog(mContext).showAnim(new SlideAnimator(true))
                .dismissAnim(new SlideAnimator(false))
                .show();
      }
    });
    // A missing "id" key gives -1L, which is stored as ""; the == unboxes the Long, so the check
    // is numeric. For example, 42 becomes "42".
    Long longId = getIntent().getExtras().getLong("id", -1L);
    id = longId == -1 ? "" : longId + "";

  }

  @Override
  protected void initData() {
    // The URL is the fixed path plus DataUtils.getDynamicUrl(), and the body is a JSON object with
    // the single key "id".
    disposable = EasyHttp.post("apiDeptCourseController/info" + DataUtils.getDynamicUrl())
            .upJson(JsonUtil.getJson("id", id))
            .execute(new SimpleCallBack<KeChengDetailEntity>() {
              @Override
              public void onError(ApiException e) {
                ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                // Clearing data on failure keeps every click handler a no-op.
                data = null;
              }

              @Override
              public void onSuccess(KeChengDetailEntity response) {
                // A response without getDeptCourseVo() leaves the field null, so the header views
                // stay unfilled and the click handlers ignore taps.
                if (null == response.getDeptCourseVo()) {
                  return;
                }
                data = response;
                // This local shadows the field: from here on, data is the course VO, while the
                // field keeps the whole response. The address listener below captures this local,
                // not the field.
                IndexEntity.DeptCourseVosBean data = response.getDeptCourseVo();
                // The divide, fenqiImg and fenqiText views appear if at least one pay scheme has
                // schemeType 1; the loop stops at the first match.
                if (ListUtil.notEmpty(data.getDeptCoursePaySchemes())) {
                  for (DeptCoursePaySchemeVo item : data.getDeptCoursePaySchemes()) {
                    if (item.getSchemeType() == 1) {
                      divide.setVisibility(View.VISIBLE);
                      fenqiImg.setVisibility(View.VISIBLE);
                      fenqiText.setVisibility(View.VISIBLE);
                      break;
                    }
                  }
                }
                if (null != data.getCommentStar()) {
                  // Star rating. The whole part of the score gets full icons, a nonzero fraction
                  // gets one half icon, and the rest are gray. For 3.5, the whole part is 3, so
                  // slots 0–2 are full, slot 3 is half and slot 4 is gray. For 4.0, slots 0–3 are
                  // full and slot 4 takes the equal branch with rest 0, so it is gray. Any
                  // fraction, even 2.1, shows a half icon.
                  ImageView[] imgs = new ImageView[]{img0, img1, img2, img3, img4};
                  double moreHalf = data.getCommentStar().doubleValue();
                  double rest = moreHalf % 1;
                  for (int i = 0; i < imgs.length; i++) {
                    if (i < moreHalf - rest) {
                      imgs[i].setImageResource(R.drawable.ic_zhuye_luobo);
                    } else if (i > moreHalf - rest) {
                      imgs[i].setImageResource(R.drawable.ic_zhuye_luobo_gray);
                    } else {
                      if (rest > 0) {
                        imgs[i].setImageResource(R.drawable.ic_zhuye_luobo_half);
                      } else {
                        imgs[i].setImageResource(R.drawable.ic_zhuye_luobo_gray);
                      }
                    }
                  }
                }
                name.setText(data.getTitle());
                duixiang.setText("适合对象：" + data.getRemarkObj());
                price.setText("￥" + data.getPackageStatistical().getSalePriceMin());
                priceGray.setText("￥" + data.getPackageStatistical().getPrimaryPriceMin());
                // The strike-through flag is OR'ed onto the existing paint flags so the others
                // survive; this crosses out the original price.
                priceGray.getPaint().setFlags(priceGray.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                keshi.setText(data.getPackageStatistical().getClazzMin());
                bmsj.setText(data.getApplyStartTime() + " —— " + data.getApplyEndTime());
                kcsj.setText(data.getTrainStartTime());
                bmrs.setText(data.getNowApplyNum() + "人");
                xzrs.setText("/限" + data.getApplyNum() + "人");
                jgname.setLeftString("机构名称：" + data.getDeptName());
                address.setLeftString("机构地址：" + data.getDeptAddress());
                // This listener is set here rather than through @OnClick because it needs the
                // loaded VO. After the user confirms, it asks for walking navigation from
                // LocationConfig's position to the course coordinates. Any exception is only
                // printed, so a failed launch leaves the user on this screen with no message.
                address.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    DialogUtils.getEasyDialog(mContext,
                            "打开百度地图导航",
                            "将使用百度地图前往：" + data.getDeptAddress(),
                            new DialogInterface.OnClickListener() {
                              @Override
                              public void onClick(DialogInterface dialog, int which) {
                                NaviParaOption para = new NaviParaOption()
                                        .startPoint(LocationConfig.getLatLng())
                                        .endPoint(new LatLng(data.getLatitude(), data.getLongitude()))
                                        .startName(LocationConfig.getLocation().getBuildingName())
                                        .endName(data.getDeptAddress());
                                try {
                                  BaiduMapNavigation.openBaiduMapWalkNavi(para, mContext);
                                } catch (Exception e) {
                                  e.printStackTrace();
                                }
                              }
                            }).show();
                  }
                });
                // Loads the course image into the header with the shared rounded-corner
                // transformation.
                Glide.with(mActivity)
                        .load(data.getImage())
                        .apply(GldieTransformationUtils.getRoundedCorners())
                        .into(img);
                //1 收藏  0未收藏
                shoucang.setCompoundDrawablesWithIntrinsicBounds(null, response.getCollectType() == 0 ? ContextCompat.getDrawable(mContext, R.drawable.ic_zhuye_weishouchang) : ContextCompat.getDrawable(mContext, R.drawable.ic_zhuye_yishouchang), null, null);
                // The pager must get its adapter first, because the tab strip reads it; the two
                // tab titles match the two fragments.
                initViewPager(response);
                initTabLayout();
              }
            });
  }

  /**
   * Sends the course VO id. The icon follows the Integer the server returns: 0 picks
   * ic_zhuye_weishouchang, and any other value picks ic_zhuye_yishouchang.
   */
  private void collect() {
    if (null == data) {
      return;
    }
    collectDisposable = EasyHttp.post("apiDeptCourseController/collectDeptCourseSave" + DataUtils.getDynamicUrl())
            .upJson(JsonUtil.getJson("id", data.getDeptCourseVo().getId() + ""))
            .execute(new SimpleCallBack<Integer>() {
              @Override
              public void onError(ApiException e) {
                ViseLog.e(e.getCode() + "  -  " + e.getMessage());
              }

              @Override
              public void onSuccess(Integer integer) {
                shoucang.setCompoundDrawablesWithIntrinsicBounds(null, integer == 0 ? ContextCompat.getDrawable(mContext, R.drawable.ic_zhuye_weishouchang) : ContextCompat.getDrawable(mContext, R.drawable.ic_zhuye_yishouchang), null, null);
              }
            });
  }

  private void initTabLayout() {
    tabLayout.setViewPager(mViewPager, new String[]{"课程详情", "评论"});
  }

  /**
   * Page 0 is KCLeftFragment and page 1 is KCRightFragment, and both get the full response.
   * setCurrentItem(0, false) opens the first page without animation.
   */
  private void initViewPager(KeChengDetailEntity entity) {
    List<Fragment> mFragmentList = new ArrayList<>();
    mFragmentList.add(KCLeftFragment.newInstance(0, entity));
    mFragmentList.add(KCRightFragment.newInstance(1, entity));
    mViewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), mFragmentList));
    mViewPager.setSlidingEnable(true);
    mViewPager.setCurrentItem(0, false);
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // On each page change the pager updates its height for the selected page. Page 0 shows
        // joinLayout and page 1 shows commentLayout, never both. Hiding the keyboard keeps it from
        // staying open after leaving the comment page.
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
   * One handler serves all six ids and switches on the id of the clicked view; bmcj opens
   * KCPayDialog with the whole response.
   */
  @OnClick({R.id.bmcj, R.id.dianhuazx, R.id.jgname, R.id.img, R.id.send, R.id.shoucang})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.bmcj:
        if (null != data) {
          new KCPayDialog(mContext, data).showAnim(new SlideAnimator(true))
                  .dismissAnim(new SlideAnimator(false))
                  .show();
        }
        break;
      case R.id.dianhuazx:
        if (null != data) {
          // The dialog title is the institution name; only the confirm button dials the contact
          // mobile.
          DialogUtils.getEasyDialog(mContext,
                  data.getDeptCourseVo().getDeptName(),
                  "前往手机拨号",
                  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      FastUtil.callPhone(mActivity, data.getDeptCourseVo().getContactMobile());
                    }
                  }).show();
        }
        break;
      case R.id.jgname:
        if (null != data) {
          // A fresh SysDeptGoodsBean with only deptId set is enough to pass to JiGouDetailActivity
          // under the key "data".
          IndexEntity.SysDeptGoodsBean sysDeptGoodsBean = new IndexEntity.SysDeptGoodsBean();
          sysDeptGoodsBean.setDeptId(data.getDeptCourseVo().getDeptId());
          FastUtil.startActivity(mContext,
                  JiGouDetailActivity.class,
                  BundleUtil.build().put("data", sysDeptGoodsBean).get());
        }
        break;
      case R.id.shoucang:
        collect();
        break;
      case R.id.send:
        sendComment();
        break;
      case R.id.img:
        // The image viewer opens only when there is an image URL; it gets a one-item list and
        // starts at position 0.
        if (null != data && null != data.getDeptCourseVo().getImage()) {
          ArrayList<String> list = new ArrayList<>();
          list.add(data.getDeptCourseVo().getImage());
          FastUtil.startActivity(mContext,
                  PhotoActivity.class,
                  BundleUtil.build()
                          .put("position", 0)
                          .put("data", list)
                          .get());
        }
        break;
      default:
        break;
    }
  }

  private void sendComment() {
    if (null != data) {
      // The trim rejects input that is empty or only whitespace, but the text is sent untrimmed.
      if (commentEdit.getText().toString().trim().equals("")) {
        ToastUtil.show("评论不能为空");
        return;
      }
      commentDisposable = EasyHttp.post("apiDeptCourseController/saveCourseComment" + DataUtils.getDynamicUrl())
              .upJson(JsonUtil.getJson("deptCourseId", data.getDeptCourseVo().getId() + "",
                      "commentContent", commentEdit.getText().toString()))
              .execute(new SimpleCallBack<List<CommentStarVo>>() {
                @Override
                public void onError(ApiException e) {
                  ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                  ToastUtil.showFailed(e.getMessage());
                }

                @Override
                public void onSuccess(List<CommentStarVo> list) {
                  commentEdit.setText("");
                  // Hands the returned comment list to any EventBus subscriber for that event
                  // type, before the input is cleared of focus and a toast is shown.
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
    // The collect and comment requests exist only after the first tap, hence the null checks.
    // Disposing keeps late callbacks from touching the views of a destroyed screen.
    if (null != disposable)
      disposable.dispose();
    if (null != collectDisposable)
      collectDisposable.dispose();
    if (null != commentDisposable)
      commentDisposable.dispose();
  }
}
