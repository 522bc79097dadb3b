/*
 * Shows a course purchase summary, lets the user pick one payment option and up to two kinds of
 * coupon, then saves the order and hands it to the matching payment helper. onCreate binds the
 * views, initView reads the launch extras and hides the options the scheme type does not allow,
 * and initData fetches pre-pay detail that sets the total, the 兔贝 balance and the coupon counts.
 * Coupon choices return through the EventBus handler, which updates the deduction labels.
 * Submitting runs orderSave, which posts the order and branches on the pay type echoed back.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.aries.ui.widget.progress.UIProgressDialog;
import com.bumptech.glide.Glide;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.config.constant.PayTypeConstant;
import com.hcl.peipeitu.config.constant.SchemeType;
import com.hcl.peipeitu.model.entity.OrderDetailEntity;
import com.hcl.peipeitu.model.entity.PrePayEntity;
import com.hcl.peipeitu.model.vo.CouponsVo;
import com.hcl.peipeitu.pay.Alipay;
import com.hcl.peipeitu.pay.EBaoPay;
import com.hcl.peipeitu.pay.FreePay;
import com.hcl.peipeitu.pay.PayListener;
import com.hcl.peipeitu.pay.TBPay;
import com.hcl.peipeitu.pay.WXpay;
import com.hcl.peipeitu.ui.activity.pay.CouponSelectActivity;
import com.hcl.peipeitu.ui.activity.pay.RechargeActivity;
import com.hcl.peipeitu.ui.animation.FadeAnimator;
import com.hcl.peipeitu.ui.dialog.InitMyDialog;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeChengPayActivity extends BaseActivity {

    @BindView(R.id.xjq_Ky)
    TextView xjqKy;
    @BindView(R.id.xjq_price)
    TextView xjqPrice;
    @BindView(R.id.xjq_layout)
    RelativeLayout xjqLayout;
    @BindView(R.id.jgyhq_ky)
    TextView jgyhqKy;
    @BindView(R.id.jgyhq_price)
    TextView jgyhqPrice;
    @BindView(R.id.jgyhq_layout)
    RelativeLayout jgyhqLayout;
    @BindView(R.id.left_tubei)
    TextView leftTubei;
    @BindView(R.id.deduct_tubei)
    TextView deductTubei;
    @BindView(R.id.pay_tubei)
    SuperTextView payTubei;
    @BindView(R.id.pay_tubei_1)
    RelativeLayout payTubei1;
    @BindView(R.id.pay_tubei_2)
    RelativeLayout payTubei2;
    @BindView(R.id.deduct_price)
    TextView deductPrice;
    @BindView(R.id.pay_yibao)
    SuperTextView payYibao;
    @BindView(R.id.pay_wx)
    SuperTextView payWx;
    @BindView(R.id.pay_ali)
    SuperTextView payAli;
    @BindView(R.id.all_price)
    TextView allPrice;
    @BindView(R.id.actually_price)
    TextView actuallyPrice;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.all_text)
    TextView allText;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.number)
    TextView numberText;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.order_sn)
    TextView orderSn;

    /**
     * Quantity ordered; the extra "number" overrides it and falls back to 1.
     */
    int number = 1;
    private double priceMin;
    private String title;
    private String imgUrl;
    private long jgId;
    private long kcId;
    private long payId;
    private long acId;
    private SuperTextView[] views;
    /**
     * Selected payment option, 1 to 4 by position in views; 0 means nothing is chosen yet and
     * blocks orderSave.
     */
    int payType = 0;
    private PrePayEntity prePayEntity;
    /**
     * Starts as priceMin and is replaced by the server total in initData; coupon deductions are
     * never subtracted from it, only from the displayed amount.
     */
    double totalMoney;
    double totalTubei;
    int orderRelaType = 1;
    /**
     * Available counts (xjq, yhq) and chosen deduction amounts (xjqDouble, yhqDouble) for the two
     * coupon kinds; an amount of 0 means none is applied.
     */
    int xjq = 0;
    double xjqDouble = 0;
    int yhq = 0;
    double yhqDouble = 0;
    String orderNum = "";
    /**
     * Ids sent with the order; null means no coupon of that kind is applied.
     */
    Long couponsId = null;
    Long deptCouponsId = null;
    private UIProgressDialog dialog;
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_cheng_pay);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        EventBus.getDefault().register(this);
        // Binding must precede initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Receives a coupon choice on the main thread. couponsType 1 updates the xjq pair and any
     * other value updates the yhq pair; a null id clears that kind. Example: totalMoney 100,
     * xjqDouble 20, yhqDouble 90 gives 100 - 20 - 90 = -10, so "￥0.00" is shown. With yhqDouble 30
     * it shows "￥50.0", the raw double text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CouponsVo vo) {
        if (vo.getId() == null) {
            if (vo.getCouponsType() == 1) {
                couponsId = null;
                xjqDouble = 0;
            } else {
                deptCouponsId = null;
                yhqDouble = 0;
            }
        } else {
            if (vo.getCouponsType() == 1) {
                couponsId = vo.getId();
                xjqDouble = vo.getMoney().doubleValue();
            } else {
                deptCouponsId = vo.getId();
                yhqDouble = vo.getMoney().doubleValue();
            }
        }
        setYhq(xjq, xjqDouble, yhq, yhqDouble);
        deductPrice.setText("-￥" + (xjqDouble + yhqDouble));
        actuallyPrice.setText("￥" + (totalMoney - xjqDouble - yhqDouble < 0 ? "0.00" : totalMoney - xjqDouble - yhqDouble + ""));
    }

    @Override
    protected void initView() {
        // getExtras() must be non-null, since every read below calls it directly; a missing "type"
        // reads as 0 and matches none of the branches.
        initTitle("支付");
        dialog = DialogUtils.getEasyProgressDialog(mContext);
        type = getIntent().getExtras().getInt("type");
        number = getIntent().getExtras().getInt("number", 1);
        payId = getIntent().getExtras().getLong("payId", 0);
        orderNum = getIntent().getExtras().getString("orderNum", "");
        priceMin = getIntent().getExtras().getDouble("priceMin", 0);
        imgUrl = getIntent().getExtras().getString("imgUrl", "");
        title = getIntent().getExtras().getString("title", "");
        kcId = getIntent().getExtras().getLong("kcId", 0);
        jgId = getIntent().getExtras().getLong("jgId", 0);
        acId = getIntent().getExtras().getLong("acId", 0);
        // Defaults to 0 when absent, replacing the field's initial 1; orderSave uses it to pick
        // acId or kcId.
        orderRelaType = getIntent().getExtras().getInt("orderRelaType", 0);
        totalMoney = priceMin;
        // Array order fixes the pay type codes: yibao 1, wx 2, ali 3, tubei 4.
        views = new SuperTextView[]{payYibao, payWx, payAli, payTubei};
        // FenQi leaves only the yibao option and relabels the total as a down payment without
        // setting allPrice here. Tubei leaves only the 兔贝 option. XianJin hides the 兔贝 rows. All
        // keeps every option.
        if (type == SchemeType.FenQi) {
            allText.setText("首付");
            payWx.setVisibility(View.GONE);
            payAli.setVisibility(View.GONE);
            payTubei.setVisibility(View.GONE);
            payTubei1.setVisibility(View.GONE);
            payTubei2.setVisibility(View.GONE);
        } else if (type == SchemeType.Tubei) {
            payYibao.setVisibility(View.GONE);
            payWx.setVisibility(View.GONE);
            payAli.setVisibility(View.GONE);
            allPrice.setText("￥" + totalMoney);
        } else if (type == SchemeType.XianJin) {
            payTubei.setVisibility(View.GONE);
            payTubei1.setVisibility(View.GONE);
            payTubei2.setVisibility(View.GONE);
            allPrice.setText("￥" + totalMoney);
        }else if(type == SchemeType.All){
            allPrice.setText("￥" + totalMoney);
        }
        Glide.with(mContext).load(imgUrl).apply(GldieTransformationUtils.getCenterCrops()).into(img);
        name.setText(title);
        numberText.setText("数量：" + number);
        price.setText("￥" + totalMoney);
        // Listeners are attached only after views is built, since each listener indexes into it.
        setRadioCheck();
    }

    @Override
    protected void initData() {
        // Requests price and coupon detail for this course, payment scheme and quantity. Until it
        // succeeds, prePayEntity stays null and the coupon rows ignore taps.
        EasyHttp.post("apiDeptCourseController/detail" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("deptCourseId", kcId, "payId", payId, "orderAmount", number))
                .execute(new SimpleCallBack<PrePayEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failure is only logged, so the screen keeps priceMin as the total and
                        // shows no coupon counts.
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(PrePayEntity response) {
                        prePayEntity = response;
                        // The server total replaces priceMin. getPrice is read as the user's 兔贝
                        // balance, which orderSave later compares against the total.
                        totalMoney = prePayEntity.getTotlePrice();
                        totalTubei = prePayEntity.getPrice();
                        leftTubei.setText(totalTubei + "兔贝");
                        deductTubei.setText(totalMoney + "个");
                        allPrice.setText("￥" + totalMoney);
                        actuallyPrice.setText("￥" + totalMoney);
                        xjq = prePayEntity.getPTCount();
                        yhq = prePayEntity.getJGCount();
                        // Passes the current deduction fields, so a coupon already picked stays
                        // displayed after the counts arrive.
                        setYhq(xjq, xjqDouble, yhq, yhqDouble);
                    }
                });
    }

    private void orderSave() {
        // Nothing is sent until a payment option is checked.
        if (payType == 0) {
            ToastUtil.show("请选择支付类型");
            return;
        }
        // The progress dialog is skipped only for a 兔贝 payment with a nonzero total, the path that
        // may show a recharge dialog instead.
        if (payType != PayTypeConstant.TubeiPayType || totalMoney == 0) {
            dialog.show();
        }
        EasyHttp.post("apiOrdersActivityController/save" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("deptId", jgId, "payShcemeId", payId, "payType", payType,
                        "orderRelaId", (orderRelaType > 1 ? acId : kcId), "orderRelaType", orderRelaType, "orderAmount", number,
                        "couponsId", couponsId, "deptCouponsId", deptCouponsId, "orderNum", orderNum))
                .execute(new SimpleCallBack<OrderDetailEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        // Hides the progress dialog and shows the server message.
                        dialog.hide();
                        ToastUtil.showFailed(e.getMessage());
                    }

                    @Override
                    public void onSuccess(OrderDetailEntity response) {
                        // A zero total goes to FreePay whatever option was chosen. The test uses
                        // the undiscounted total, so coupons that cover the full price still take
                        // the paid branches.
                        if (totalMoney == 0) {
                            FreePay.pay(mActivity, response.getOrdersActivityVo().getOrderNum());
                        } else {
                            // Branches on the pay type in the response rather than the local
                            // payType.
                            if (response.getOrdersActivityVo().getPayType() == PayTypeConstant.EbaoPayType) {
                                EBaoPay.pay(true, mActivity, response.getOrdersActivityVo().getOrderNum(), title, response.getOrdersActivityVo().getOrderPrice() + "", "1", new PayListener() {
                                    @Override
                                    public void done() {
                                        dialog.hide();
                                    }
                                });
                            } else if (response.getOrdersActivityVo().getPayType() == PayTypeConstant.AliPayType) {
                                Alipay.pay(true, mActivity, response.getOrdersActivityVo().getOrderNum(), title, response.getOrdersActivityVo().getOrderPrice() + "", "1", new PayListener() {
                                    @Override
                                    public void done() {
                                        dialog.cancel();
                                    }
                                });
                            } else if (response.getOrdersActivityVo().getPayType() == PayTypeConstant.WXPayType) {
                                WXpay.pay(true, mActivity, response.getOrdersActivityVo().getOrderNum(), title, response.getOrdersActivityVo().getOrderPrice() + "", "1", new PayListener() {
                                    @Override
                                    public void done() {
                                        dialog.cancel();
                                    }
                                });
                            } else if (response.getOrdersActivityVo().getPayType() == PayTypeConstant.TubeiPayType) {
                                // Balance check on the 兔贝 path. For example, a total of 120
                                // against a balance of 100 offers a jump to RechargeActivity
                                // instead of paying.
                                if (totalMoney > totalTubei) {
                                    new InitMyDialog(mContext, "您的兔贝不足，前往充值", "充值", R.drawable.dialog_tubei)
                                            .showAnim(new FadeAnimator(true)).dismissAnim(new FadeAnimator(false)).
                                            setClicklistener(new InitMyDialog.ClickListenerInterface() {
                                                @Override
                                                public void doConfirm() {
                                                    FastUtil.startActivity(mContext, RechargeActivity.class);
                                                }
                                            }).show();
                                } else {
                                    TBPay.pay(mActivity, response.getOrdersActivityVo().getOrderNum(), title, response.getOrdersActivityVo().getOrderPrice() + "");
                                }
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.xjq_layout, R.id.submit, R.id.pay_yibao, R.id.pay_tubei, R.id.pay_wx, R.id.pay_ali, R.id.jgyhq_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping a row checks its box, which fires the listener from setRadioCheck and sets
            // payType from there.
            case R.id.pay_yibao:
                payYibao.setCbChecked(true);
                break;
            case R.id.pay_tubei:
                payTubei.setCbChecked(true);
                break;
            case R.id.pay_wx:
                payWx.setCbChecked(true);
                break;
            case R.id.pay_ali:
                payAli.setCbChecked(true);
                break;
            case R.id.submit:
                orderSave();
                break;
            case R.id.xjq_layout:
                if (prePayEntity != null) {
                    // Opens coupon selection with type 1 and the dept id, the same 1/2 split that
                    // Event reads from couponsType. This only runs once the detail has loaded.
                    Bundle bundle = BundleUtil.build().put("type", 1).put("deptId", jgId).put("CouponsVos", ListUtil.getList(prePayEntity.getpTCoupons())).get();
                    FastUtil.startActivity(mContext, CouponSelectActivity.class, bundle);
                }
                break;
            case R.id.jgyhq_layout:
                if (prePayEntity != null) {
                    // Type 2 list comes from the jGCoupons of the loaded detail; the "deptId" key
                    // carries title here.
                    Bundle bundle = BundleUtil.build().put("type", 2).put("deptId", title).put("CouponsVos", ListUtil.getList(prePayEntity.getjGCoupons())).get();
                    FastUtil.startActivity(mContext, CouponSelectActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Parameters shadow the fields of the same names. Each coupon kind has three states: no
     * coupons gives the disabled background and "-￥0.00"; coupons but none applied gives the
     * enabled background and the "去使用" prompt; an applied amount shows "-￥amount" in pink.
     */
    private void setYhq(int xjq, double xjqDouble, int yhq, double yhqDouble) {
        if (xjq == 0) {
            xjqKy.setText(xjq + "张可用");
            xjqKy.setBackgroundResource(R.drawable.bg_pay_yhq_disable);
            xjqPrice.setText("-￥0.00");
            xjqPrice.setTextColor(ContextCompat.getColor(mContext, R.color.themeTextContentSecondary));
        } else {
            if (xjqDouble == 0) {
                xjqKy.setText(xjq + "张可用");
                xjqKy.setBackgroundResource(R.drawable.bg_pay_yhq_enable);
                xjqPrice.setText("去使用");
                xjqPrice.setTextColor(ContextCompat.getColor(mContext, R.color.themeTextContentSecondary));
            } else {
                xjqKy.setText(xjq + "张可用");
                xjqKy.setBackgroundResource(R.drawable.bg_pay_yhq_enable);
                xjqPrice.setText("-￥" + xjqDouble);
                xjqPrice.setTextColor(ContextCompat.getColor(mContext, R.color.themePink));
            }
        }
        if (yhq == 0) {
            jgyhqKy.setText(yhq + "张可用");
            jgyhqKy.setBackgroundResource(R.drawable.bg_pay_yhq_disable);
            jgyhqPrice.setText("-￥0.00");
            jgyhqPrice.setTextColor(ContextCompat.getColor(mContext, R.color.themeTextContentSecondary));
        } else {
            if (yhqDouble == 0) {
                jgyhqKy.setText(yhq + "张可用");
                jgyhqKy.setBackgroundResource(R.drawable.bg_pay_yhq_enable);
                jgyhqPrice.setText("去使用");
                jgyhqPrice.setTextColor(ContextCompat.getColor(mContext, R.color.themeTextContentSecondary));
            } else {
                jgyhqKy.setText(yhq + "张可用");
                jgyhqKy.setBackgroundResource(R.drawable.bg_pay_yhq_enable);
                jgyhqPrice.setText("-￥" + yhqDouble);
                jgyhqPrice.setTextColor(ContextCompat.getColor(mContext, R.color.themePink));
            }
        }
    }

    /**
     * Makes the four options behave as a radio group. For example, select 2 checks payAli and
     * unchecks payYibao, payWx and payTubei.
     */
    private void setRadio(int select) {
        for (int i = 0; i < views.length; i++) {
            if (i == select) {
                views[i].setCbChecked(true);
            } else {
                views[i].setCbChecked(false);
            }
        }
    }

    private void setRadioCheck() {
        for (int i = 0; i < views.length; i++) {
            // Copies the loop index into a final local so each anonymous listener keeps its own
            // position.
            final int finalI = i;
            views[i].setCheckBoxCheckedChangeListener(new SuperTextView.OnCheckBoxCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Ignores unchecked events, which setRadio itself triggers while clearing the
                    // other boxes; handling them would re-enter setRadio.
                    if (b) {
                        setRadio(finalI);
                        // pay type is the position of the checked option, counted from 1
                        payType = finalI + 1;
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the activity receives no coupon events after
        // it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
