/*
 * Shows one price-cut campaign for a course. The page reads a campaign id and a record id, posts
 * them to kanjiaInfo, and keeps the reply in data. init() renders that reply, starts a countdown
 * to the campaign end, and picks the main button's label from start, kanjiaStatus, selfView and
 * hasBangkan. onViewClicked walks the same decision tree to choose the action. A cut (kanjia)
 * replaces data with the server reply and re-renders, while starting an own campaign (startKanjia)
 * stores the new record id and reloads through initData; the single disposable and the timer are
 * released in onDestroy.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.aries.ui.view.radius.RadiusTextView;
import com.bumptech.glide.Glide;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.config.constant.SchemeType;
import com.hcl.peipeitu.model.entity.KanjiaDetailEntity;
import com.hcl.peipeitu.model.entity.KanjiaInfoEntity;
import com.hcl.peipeitu.model.vo.DeptCoursePaySchemeVo;
import com.hcl.peipeitu.ui.adapter.KanjiaFriRecAdapter;
import com.hcl.peipeitu.ui.animation.SlideAnimator;
import com.hcl.peipeitu.ui.dialog.HaggleDialog;
import com.hcl.peipeitu.ui.dialog.HaggleMyDialog;
import com.hcl.peipeitu.ui.dialog.HaggleRulesDialog;
import com.hcl.peipeitu.ui.dialog.KanjiaShareDialog;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.FastStackUtil;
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
import java.util.Date;
import java.util.List;

/**
 * mContext, mActivity and initTitle are inherited from BaseActivity; onCreate runs initView before
 * initData so the ids are parsed and the adapter is attached before any reply can arrive.
 */
public class ActiveHaggleActivity extends BaseActivity {

    @BindView(R.id.haggle_rules)
    RadiusTextView haggle_rules;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.kc_image)
    ImageView kc_image;
    @BindView(R.id.kc_title)
    TextView kc_title;
    @BindView(R.id.kc_price)
    TextView kc_price;
    /**
     * hh, mm and ss are bound to the hour, minute and second ids and show the two-digit countdown
     * written by runTime.
     */
    @BindView(R.id.hour)
    RadiusTextView hh;
    @BindView(R.id.minute)
    RadiusTextView mm;
    @BindView(R.id.second)
    RadiusTextView ss;
    @BindView(R.id.has_price)
    TextView has_price;
    @BindView(R.id.rem_price)
    TextView rem_price;
    @BindView(R.id.bt_help)
    TextView bt_help;
    @BindView(R.id.bt_more)
    TextView bt_more;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Latest campaign reply, null until the first kanjiaInfo success; init() and every click
     * branch check it before reading it.
     */
    private KanjiaInfoEntity data;
    private Disposable disposable;
    /**
     * Both are sent only by initData; startKanjia overwrites kanjiaRecordId with the new record's
     * id while kanjiaId keeps its parsed value.
     */
    private long kanjiaId, kanjiaRecordId;

    private CountDownTimer countDownTimer;
    /**
     * Overwritten in init() with the milliseconds left before the campaign end before anything
     * reads it.
     */
    private long time = 360000L;

    /**
     * Starts empty; setFriendCutView shows at most the first helper entry and a bt_more click
     * swaps in the full list.
     */
    private KanjiaFriRecAdapter adapter = new KanjiaFriRecAdapter(new ArrayList<>());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before initView, which touches recyclerView.
        setContentView(R.layout.activity_active_haggle);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("砍价活动");

        //初始化参数
        Uri uri = getIntent().getData();
        // Both ids must come from the deep-link query. A missing Uri, a missing parameter or a
        // non-numeric value throws, and then both ids are re-read from the extras, with -1 where a
        // key (or the extras) is absent.
        try {
            ViseLog.d(uri.toString());
            kanjiaId = Long.parseLong(uri.getQueryParameter("kanjiaId"));
            kanjiaRecordId = Long.parseLong(uri.getQueryParameter("kanjiaRecordId"));
        } catch (Exception e) {
            ViseLog.d(e.getMessage());
            kanjiaId = getIntent().getLongExtra("kanjiaId", -1);
            kanjiaRecordId = getIntent().getLongExtra("kanjiaRecordId", -1);
        }

        // The adapter is attached once here and only its data is replaced later.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The page's latest request (this load, a cut or a start) is held in disposable, so
        // onDestroy cancels it. If it fails, data stays null and every bt_help and bt_more click
        // does nothing.
        disposable = EasyHttp.post("apiActivityKanjiaController/kanjiaInfo" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("kanjiaId", kanjiaId, "kanjiaRecordId", kanjiaRecordId))
                .execute(new SimpleCallBack<KanjiaInfoEntity>() {

                    @Override
                    public void onError(ApiException e) {
                        // A failed load only logs, so the page keeps its unbound layout and no
                        // countdown starts.
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(KanjiaInfoEntity data) {
                        // Assigns the outer field, which the callback parameter of the same name
                        // shadows.
                        ActiveHaggleActivity.this.data = data;
                        init();
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void init() {
        // Both the record and the activity objects are read without checks, so the reply must
        // carry them.
        if (data != null) {
            userName.setText(data.getKanjiaRecordVo().getUsername());
            Glide.with(mActivity).load(data.getKanjiaRecordVo().getAvatar()).apply(GldieTransformationUtils.getCenterCrops()).into(head);
            kc_title.setText(data.getActivityKanjiaVo().getActivityTitle());
            kc_price.setText("价值 " + data.getActivityKanjiaVo().getOriginalPrice() + " 元");
            Glide.with(mActivity).load(data.getActivityKanjiaVo().getDeptCourseImage()).apply(GldieTransformationUtils.getCenterCrops()).into(kc_image);

            //判断活动时间
            long dat = new Date(System.currentTimeMillis()).getTime();
            // The end date is a string of epoch milliseconds; an end of 1,000,000 with now at
            // 400,000 gives 600,000 ms, a ten-minute countdown.
            time = Long.parseLong(data.getActivityKanjiaVo().getActivityEndDate()) - dat;
            // runTime cancels any earlier timer, so re-rendering after a cut restarts the
            // countdown rather than running two.
            runTime(time);
            String p1 = data.getKanjiaRecordVo().getHasKanjiaPrice() + "";
            String p2 = data.getKanjiaRecordVo().getCurrentPrice() + "";
            // Default centre text: total cut so far and current price, replaced below by the ended
            // and lowest-price branches.
            setCenterText("已砍价", p1, "元,当前价格", p2, "元");

            //start：0 活动进行中，其他为已结束
            if (data.getActivityKanjiaVo().getStart() == 0) {
                //砍价状态（0.砍价中1.砍价时间到了2达到最低价）
                if (data.getKanjiaRecordVo().getKanjiaStatus() == 0) {
                    //selfView：1：自己可访问页面,0朋友砍价页面
                    if (data.getSelfView() == 0) {
                        //hasBangkan：0：我从来没有砍过这个活动中的这个商品，1：我帮助朋友砍过了
                        if (data.getHasBangkan() == 0) {
                            bt_help.setText("帮TA砍一刀");
                        } else if (data.getHasBangkan() == 1) {
                            // After helping, the visitor sees the amount their own cut removed
                            // rather than the total.
                            setCenterText("已成功帮好友砍掉",data.getReducePrice() + "","元,当前价格",p2,"元");
                            bt_help.setText("我也要发起砍价");
                        }
                    } else if (data.getSelfView() == 1) {
                        //hasBangkan：0：开启我自己的砍价，1邀请好友到该页面帮助砍价
                        if (data.getHasBangkan() == 0) {
                            bt_help.setText("自砍一刀");
                        } else if (data.getHasBangkan() == 1) {
                            bt_help.setText("邀请好友砍价");
                        }
                    }
                    //砍价时间到了
                } else if (data.getKanjiaRecordVo().getKanjiaStatus() == 1) {
                    setCenterText("砍价活动已经结束", "", "", "", "");
                    bt_help.setText("查看更多优惠课程");
                    //完成砍价
                } else if (data.getKanjiaRecordVo().getKanjiaStatus() == 2) {
                    setCenterText("", "", "恭喜您已经砍至最低价,当前价格", p2, "元");
                    if (data.getSelfView() == 1) {
                        bt_help.setText("马上支付");
                    } else if (data.getSelfView() == 0) {
                        bt_help.setText("我也要发起砍价");
                    }
                }
            } else {
                setCenterText("砍价活动已经结束", "", "", "", "");
                bt_help.setText("查看更多优惠课程");
            }
            // The helper list is redrawn on every render, so after a cut it again shows only the
            // first entry.
            setFriendCutView();
        }
    }

    /**
     * Ids come from the current data rather than the fields, so after a startKanjia reload the cut
     * targets the new record; callers only reach here with data non-null.
     */
    private void kanjia() {
        disposable = EasyHttp.post("apiActivityKanjiaController/kanjia" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("kanjiaId", data.getActivityKanjiaVo().getId(), "kanjiaRecordId", data.getKanjiaRecordVo().getId()))
                .execute(new SimpleCallBack<KanjiaInfoEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                        ToastUtil.showFailed(e.getMessage());
                    }

                    @Override
                    public void onSuccess(KanjiaInfoEntity entity) {
                        if (entity != null) {
                            // The dialog shown depends on the page's selfView, not on the reply's.
                            if (data.getSelfView() == 0) {
                                HaggleDialog dialog = new HaggleDialog(mContext, entity.getReducePrice() + "", entity.getKanjiaRecordVo().getUsername() + "");
                                dialog.show();
                            } else if (data.getSelfView() == 1) {
                                HaggleMyDialog dialog = new HaggleMyDialog(mContext, entity.getReducePrice() + "");
                                dialog.show();
                            }
                            // The reply's selfView and hasBangkan are overridden so init() shows
                            // the after-cut label (invite friends or start your own) and the next
                            // click does not cut again.
                            entity.setSelfView(data.getSelfView());
                            entity.setHasBangkan(1);
                            data = entity;
                            // data is replaced before init() so the render and countdown use the
                            // new prices.
                            init();
                        } else {
                            ToastUtil.showFailed("砍价失败!");
                        }

                    }
                });
    }

    /**
     * Prices get one space on each side, so p1 "12.5" shows as " 12.5 " and an empty price leaves
     * two spaces.
     */
    private void setCenterText(String text1, String p1, String text2, String p2, String text3) {
        this.text1.setText(text1);
        this.has_price.setText(" " + p1 + " ");
        this.text2.setText(text2);
        this.rem_price.setText(" " + p2 + " ");
        this.text3.setText(text3);
    }

    /**
     * The label is reset first, so 0 or 1 entries end with the no-more text and 2 or more keep the
     * show-more text.
     */
    private void setFriendCutView() {
        bt_more.setText("+ 查看更多");
        List newList = new ArrayList<>();

        //当前活动帮助的人为0时，显示为没有更多了，
        if (data.getKanjiaDetails().size() == 0) {
            bt_more.setText("没有更多了");
            // Passing null to setNewData is how the shown code empties the list.
            adapter.setNewData(null);
        } else {
            //当前活动帮助的人不为0时，先只显示第一条数据
            newList.add(data.getKanjiaDetails().get(0));
            adapter.setNewData(newList);
            if (data.getKanjiaDetails().size() == 1) {
                //只有一条数据时，显示为没有更多了
                bt_more.setText("没有更多了");
            }
        }
    }

    /**
     * Ticks every 1000 ms until the given time has run out, then onFinish marks the page as ended.
     */
    private void runTime(long time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //       1小时      =   60    *    60    *1000   ms
                long hour = millisUntilFinished / (1000 * 60 * 60);
                // For 3,725,000 ms left: hour 1, rest 125,000, minute 2, second 5, shown as 01,
                // 02, 05.
                long rest = millisUntilFinished - hour * 60 * 60 * 1000;
                long minute = rest / (1000 * 60);
                long second = (rest - minute * 60 * 1000) / 1000;

                if (second >= 60) {
                    second = second % 60;
                    minute = minute + second / 60;
                }
                if (minute >= 60) {
                    minute = minute % 60;
                    hour = hour + minute / 60;
                }
                // Values under 10 get a leading zero; hours above 99 are shown in full with no
                // cap.
                String hh = hour < 10 ? ("0" + String.valueOf(hour)) : String.valueOf(hour);
                String mm = minute < 10 ? ("0" + String.valueOf(minute)) : String.valueOf(minute);
                String ss = second < 10 ? ("0" + String.valueOf(second)) : String.valueOf(second);

                ActiveHaggleActivity.this.hh.setText(hh);
                ActiveHaggleActivity.this.mm.setText(mm);
                ActiveHaggleActivity.this.ss.setText(ss);
            }

            @Override
            public void onFinish() {
                // Flips the local state to ended, so the next bt_help click takes the ended branch
                // without a reload.
                data.getActivityKanjiaVo().setStart(1);
                data.getKanjiaRecordVo().setKanjiaStatus(1);
                //当前时间结束砍价
                setCenterText("砍价活动已经结束", "", "", "", "");
                bt_help.setText("查看更多优惠课程");
            }
        };
        countDownTimer.start();
    }

    /**
     * Mirrors the branches of init() so each action matches the label that init() wrote on
     * bt_help.
     */
    @OnClick({R.id.bt_help, R.id.haggle_rules, R.id.bt_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.haggle_rules:
                new HaggleRulesDialog(mContext).show();
                break;
            case R.id.bt_help:
                if (data != null) {

                    if (data.getActivityKanjiaVo().getStart() == 0) {
                        //砍价状态（0.砍价中1.砍价时间到了2达到最低价）
                        if (data.getKanjiaRecordVo().getKanjiaStatus() == 0) {
                            //selfView：1：自己可访问页面,0朋友砍价页面
                            if (data.getSelfView() == 0) {
                                //hasBangkan：0：我从来没有砍过这个活动中的这个商品，1：我帮助朋友砍过了
                                if (data.getHasBangkan() == 0) {
                                    // A visitor who has not cut yet cuts this record.
                                    kanjia();
                                } else if (data.getHasBangkan() == 1) {
                                    // A visitor who already helped starts a campaign of their own.
                                    startKanjia();
                                }
                            } else if (data.getSelfView() == 1) {
                                //hasBangkan：0：开启我自己的砍价，1邀请好友到该页面帮助砍价
                                if (data.getHasBangkan() == 0) {
                                    kanjia();
                                } else if (data.getHasBangkan() == 1) {
                                    // The owner who has already cut shares the campaign's share
                                    // URL through a sliding dialog.
                                    new KanjiaShareDialog(mContext, data.getShareUrl())
                                            .showAnim(new SlideAnimator(true))   //弹入动画
                                            .dismissAnim(new SlideAnimator(false))   //消失动画
                                            .show();
                                }
                            }

                            //砍价时间到了
                        } else if (data.getKanjiaRecordVo().getKanjiaStatus() == 1) {
                            bt_help.setText("查看更多优惠课程");
                            // Passes MainActivity.class to FastStackUtil's popAllExceptCurrent.
                            FastStackUtil.getInstance().popAllExceptCurrent(MainActivity.class);
                            //完成砍价
                        } else if (data.getKanjiaRecordVo().getKanjiaStatus() == 2) {

                            if (data.getSelfView() == 1) {
                                // Defaults to an empty scheme when no XianJin scheme exists; the
                                // loop keeps the last XianJin match.
                                DeptCoursePaySchemeVo schemeVo = new DeptCoursePaySchemeVo();
                                if (ListUtil.notEmpty(data.getDeptCourseVo().getDeptCoursePaySchemes())) {
                                    for (DeptCoursePaySchemeVo sc : data.getDeptCourseVo().getDeptCoursePaySchemes()) {
                                        if (sc.getSchemeType() == SchemeType.XianJin) {
                                            schemeVo = sc;
                                        }
                                    }
                                }
                                // Opens payment for one cash package at the course's lowest sale
                                // price, tagged with the campaign id and orderRelaType 4.
                                FastUtil.startActivity(mContext, KeChengPayActivity.class,
                                        BundleUtil.build()
                                                .put("type", SchemeType.XianJin)
                                                //课程套餐
                                                .put("payScheme",schemeVo)
                                                .put("payId",schemeVo.getPayId())
                                                .put("number", 1)
                                                .put("priceMin", data.getDeptCourseVo().getPackageStatistical().getSalePriceMin().doubleValue())
                                                .put("imgUrl",data.getDeptCourseVo().getImage())
                                                .put("title", data.getDeptCourseVo().getTitle())
                                                .put("kcId", data.getDeptCourseVo().getId())
                                                .put("acId", data.getActivityKanjiaVo().getId())
                                                .put("jgId",data.getDeptCourseVo().getDeptId())
                                                .put("orderRelaType",4)
                                                .get());

                            } else if (data.getSelfView() == 0) {
                                startKanjia();
                            }
                        }
                    } else {
                        FastStackUtil.getInstance().popAllExceptCurrent(MainActivity.class);
                        bt_help.setText("查看更多优惠课程");
                    }
                }
                break;
            case R.id.bt_more:
                if (data != null) {
                    // Shows every helper entry in place of the single one; clicking again sets the
                    // same list.
                    adapter.setNewData(data.getKanjiaDetails());
                }
                break;
            default:
        }
    }

    /**
     * Starts the user's own bargain. Only a reply that carries a record id counts as success, and
     * then the page is reloaded through initData() with that new record.
     */
    private void startKanjia() {
        //发起砍价
        if (data != null) {
            // Sends only the campaign id; the server's reply supplies the new record.
            disposable = EasyHttp.post("apiActivityKanjiaController/startKanjia" + DataUtils.getDynamicUrl())
                    .upJson(JsonUtil.getJson("kanjiaId", data.getActivityKanjiaVo().getId()))
                    .execute(new SimpleCallBack<KanjiaDetailEntity>() {
                        @Override
                        public void onError(ApiException e) {
                            ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                            ToastUtil.showFailed(e.getMessage());
                        }

                        @Override
                        public void onSuccess(KanjiaDetailEntity entity) {
                            // A non-null entity without a record or record id is reported with the
                            // same retry toast.
                            if (entity != null && entity.getKanjiaRecordVo() != null && entity.getKanjiaRecordVo().getId() != null) {
                                // The new record id must be stored before initData, which reads
                                // the field, so the reload shows the new record.
                                kanjiaRecordId = entity.getKanjiaRecordVo().getId();
                                initData();
                            } else {
                                ToastUtil.show("发起砍价失败,请重试!");
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancelling stops ticks from writing to views after the activity is destroyed.
            countDownTimer.cancel();
        }

        if (disposable != null) {
            // Disposes the request stored last; each request replaces the one held before it.
            disposable.dispose();
        }
    }
}
