/*
 * Lets the user pick one of six fixed top-up amounts and one of three payment channels. It then
 * asks the server to open a recharge record and hands that record to the chosen channel's payment
 * helper. initData shows the current balance, checkNew indexes the amount tiers in idView and
 * moneyPay, and payType records the channel, with 0 meaning none is chosen yet. onViewClicked
 * sends tier taps to setCheckNew, channel taps to the row's checkbox and submit taps to intoTB,
 * while checkbox listeners from setRadioCheck keep the channels mutually exclusive. The progress
 * dialog opened by intoTB is closed on request failure or by the payment helper's callback.
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.widget.progress.UIProgressDialog;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.config.constant.PayTypeConstant;
import com.hcl.peipeitu.model.entity.AccountEntity;
import com.hcl.peipeitu.model.vo.AccountRecordVo;
import com.hcl.peipeitu.pay.Alipay;
import com.hcl.peipeitu.pay.EBaoPay;
import com.hcl.peipeitu.pay.PayListener;
import com.hcl.peipeitu.pay.WXpay;
import com.hcl.peipeitu.ui.animation.FadeAnimator;
import com.hcl.peipeitu.ui.dialog.InitMyDialog;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.DialogUtils;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.ToastUtil;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.top_up_1)
    RadiusLinearLayout top_up_1;
    @BindView(R.id.top_up_2)
    RadiusLinearLayout top_up_2;
    @BindView(R.id.top_up_3)
    RadiusLinearLayout top_up_3;
    @BindView(R.id.top_up_4)
    RadiusLinearLayout top_up_4;
    @BindView(R.id.top_up_5)
    RadiusLinearLayout top_up_5;
    @BindView(R.id.top_up_6)
    RadiusLinearLayout top_up_6;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.actually_price)
    TextView actually_price;
    @BindView(R.id.tubei)
    TextView tubei;
    @BindView(R.id.pay_yibao)
    SuperTextView payYibao;
    @BindView(R.id.pay_wx)
    SuperTextView payWx;
    @BindView(R.id.pay_ali)
    SuperTextView payAli;
    /**
     * 0 means no channel is picked. setRadioCheck sets it to the checked row's position plus one,
     * so payYibao gives 1, payWx gives 2 and payAli gives 3.
     */
    int payType = 0;
    private UIProgressDialog dialog;

    /**
     * Tier rows are kept in the same order as moneyPay, so one index selects both the highlighted
     * row and the amount.
     */
    private RadiusLinearLayout[] idView = new RadiusLinearLayout[6];
    private SuperTextView[] views;
    private int[] money = new int[]{
            105,
            210,
            525,
            1050,
            2100,
            5250
    };

    /**
     * These amounts are sent to the server and the payment helpers, read at checkNew. For example,
     * tier index 3 sends 1000.
     */
    private int[] moneyPay = new int[]{
            100,
            200,
            500,
            1000,
            2000,
            5000
    };

    /**
     * Starts at 0, so the first tier (100) is the default; initView highlights idView[0] to match.
     */
    private int checkNew = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        // Binding must come before initView, which copies the bound fields into idView and views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("充值兔贝");
        idView[0] = top_up_1;
        idView[1] = top_up_2;
        idView[2] = top_up_3;
        idView[3] = top_up_4;
        idView[4] = top_up_5;
        idView[5] = top_up_6;
        // The order of this array fixes the payType value each row produces.
        views = new SuperTextView[]{payYibao, payWx, payAli};
        actually_price.setText("￥" + moneyPay[checkNew]);
        idView[0].setSelected(true);
        // Must run after views is filled above, since it iterates over that array.
        setRadioCheck();
        // Created here and reused by intoTB, so submit depends on initView having run first.
        dialog = DialogUtils.getEasyProgressDialog(mContext);
    }

    @Override
    protected void initData() {
        // Balance request. On failure the label keeps its layout text and the error is only
        // logged.
        EasyHttp.post("apiUserController/getUserAccount" + DataUtils.getDynamicUrl())
                .execute(new SimpleCallBack<AccountEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(AccountEntity accountEntity) {
                        tubei.setText("余额：" + accountEntity.getUserAccountVo().getPrice() + " 兔贝");
                    }
                });
    }

    private void intoTB() {
        // Without a chosen channel nothing is sent and only a toast appears.
        if (payType == 0) {
            ToastUtil.show("请选择支付类型");
            return;
        }
        dialog.show();
        // Posts JSON whose intoPrice is the selected tier, for example 500 after tapping top_up_3.
        // The returned record's getAccountSn value, the amount as a string and a description built
        // from it are then passed to the payment helper.
        EasyHttp.post("apiUserAccountController/intoTB" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson(
                        "intoPrice", Integer.valueOf(moneyPay[checkNew])
                ))
                .execute(new SimpleCallBack<AccountRecordVo>() {
                    @Override
                    public void onError(ApiException e) {
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                        // The progress dialog is closed before the failure dialog appears, and the
                        // server's message is shown inside it.
                        dialog.cancel();
                        new InitMyDialog(mContext, e.getMessage() + ",充值失败~", "完成", R.drawable.dialog_failpay)
                                .showAnim(new FadeAnimator(true))
                                .dismissAnim(new FadeAnimator(false))
                                .show();
                    }

                    @Override
                    public void onSuccess(AccountRecordVo accountRecordVo) {
                        // Each channel receives the same arguments. Each helper's done callback is
                        // what closes the progress dialog.
                        if (payType == PayTypeConstant.EbaoPayType) {
                            EBaoPay.pay(false, mActivity, accountRecordVo.getAccountSn() + "",
                                    "兔贝充值：" + moneyPay[checkNew], moneyPay[checkNew] + "", "2", new PayListener() {
                                        @Override
                                        public void done() {
                                            dialog.cancel();
                                        }
                                    });
                        } else if (payType == PayTypeConstant.WXPayType) {
                            WXpay.pay(false, mActivity, accountRecordVo.getAccountSn() + "",
                                    "兔贝充值：" + moneyPay[checkNew], moneyPay[checkNew] + "", "2", new PayListener() {
                                        @Override
                                        public void done() {
                                            dialog.cancel();
                                        }
                                    });
                        } else if (payType == PayTypeConstant.AliPayType) {
                            Alipay.pay(false, mActivity, accountRecordVo.getAccountSn() + "",
                                    "兔贝充值：" + moneyPay[checkNew], moneyPay[checkNew] + "", "2", new PayListener() {
                                        @Override
                                        public void done() {
                                            dialog.cancel();
                                        }
                                    });
                        }
                    }
                });
    }

    @OnClick({R.id.top_up_1, R.id.top_up_2, R.id.top_up_3, R.id.top_up_4, R.id.top_up_5, R.id.top_up_6, R.id.submit,
            R.id.pay_yibao, R.id.pay_wx, R.id.pay_ali})
    public void onViewClicked(View view) {
        // Tier taps select by position. Channel taps only check the row's box; the listener from
        // setRadioCheck then sets payType and unchecks the other rows.
        switch (view.getId()) {
            case R.id.top_up_1:
                setCheckNew(0);
                break;
            case R.id.top_up_2:
                setCheckNew(1);
                break;
            case R.id.top_up_3:
                setCheckNew(2);
                break;
            case R.id.top_up_4:
                setCheckNew(3);
                break;
            case R.id.top_up_5:
                setCheckNew(4);
                break;
            case R.id.top_up_6:
                setCheckNew(5);
                break;
            case R.id.submit:
                intoTB();
                break;
            case R.id.pay_yibao:
                payYibao.setCbChecked(true);
                break;
            case R.id.pay_wx:
                payWx.setCbChecked(true);
                break;
            case R.id.pay_ali:
                payAli.setCbChecked(true);
                break;
        }
    }

    /**
     * Selects one tier row, updates checkNew and shows the price. An index outside 0..5 deselects
     * every row and leaves checkNew unchanged. For example, index 4 highlights top_up_5 and shows
     * ￥2000.
     */
    public void setCheckNew(int index) {
        for (int i = 0; i < 6; i++) {
            if (index == i) {
                idView[i].setSelected(true);
                checkNew = i;
                actually_price.setText("￥" + moneyPay[checkNew]);
            } else {
                idView[i].setSelected(false);
            }
        }
    }

    /**
     * Checks the row at index and unchecks the rest. If unchecking fires a row's listener, it
     * arrives with isChecked false, which that listener ignores.
     */
    private void setRadio(int index) {
        for (int i = 0; i < views.length; i++) {
            if (i == index) {
                views[i].setCbChecked(true);
            } else {
                views[i].setCbChecked(false);
            }
        }
    }

    /**
     * finalI captures each row's position for its listener, and only a change to checked updates
     * payType.
     */
    private void setRadioCheck() {
        for (int i = 0; i < views.length; i++) {
            final int finalI = i;
            views[i].setCheckBoxCheckedChangeListener(new SuperTextView.OnCheckBoxCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        setRadio(finalI);
                        payType = finalI + 1;
                    }
                }
            });
        }
    }
}
