/*
 * Shows the user's 兔贝 balance and points, and converts points into 兔贝. The account is fetched on
 * each onResume and stored in account, which the all button reads to fill in the full point total.
 * The change button checks the entered number and posts an exchange request. On success it clears
 * the input, fetches the account again and posts an AccountEntity on EventBus's default bus. The
 * recharge button opens RechargeActivity.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.model.entity.AccountEntity;
import com.hcl.peipeitu.model.entity.ExcPriceEntity;
import com.hcl.peipeitu.ui.activity.pay.RechargeActivity;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.ToastUtil;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的账户：兔贝余额、积分，积分兑换兔贝
 */
public class MyAccountActivity extends BaseActivity {
    @BindView(R.id.tubei)
    TextView tubei;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.editText)
    RadiusEditText editText;
    @BindView(R.id.change)
    RadiusTextView change;
    @BindView(R.id.all)
    RadiusTextView all;
    /**
     * Last account response; "all" does nothing until it has arrived.
     */
    private AccountEntity account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);
        // initData is left to onResume, which follows onCreate, so calling it here as well would
        // send the request twice.
        initView();
    }

    @Override
    protected void initView() {
        initTitle("我的账户");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a recharge made meanwhile shows at once.
        initData();
    }

    @Override
    protected void initData() {
        EasyHttp.post("apiUserController/getUserAccount" + DataUtils.getDynamicUrl())
                .execute(new SimpleCallBack<AccountEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(AccountEntity accountEntity) {
                        // Replaced on each successful load, so onAllClicked copies the latest
                        // integral value.
                        account = accountEntity;
                        // Balance and points are read from the nested UserAccountVo and shown as
                        // returned, with no formatting.
                        tubei.setText("兔贝余额：" + accountEntity.getUserAccountVo().getPrice());
                        jifen.setText("可用积分：" + accountEntity.getUserAccountVo().getIntegral());
                    }
                });
    }

    @OnClick(R.id.change)
    public void onChangeClicked() {
        String text = editText.getText().toString();
        // The empty check comes first, so parseInt never sees an empty string; zero or a negative
        // amount such as "-5" gets the same prompt.
        if (text.equals("") || Integer.parseInt(text) <= 0) {
            ToastUtil.show("请输入兑换的积分");
            return;
        }
        // Sends the parsed int under the key "integral", so input "50" sends 50; the response
        // carries the 兔贝 amount shown in the success toast.
        EasyHttp.post("apiUserAccountController/exchange" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("integral", Integer.parseInt(text)))
                .execute(new SimpleCallBack<ExcPriceEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showFailed(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ExcPriceEntity response) {
                        ToastUtil.showSuccess("兑换成功，获得" + response.getExcPrice() + "兔贝");
                        // Clearing the input and calling initData again show the new totals
                        // without leaving the screen.
                        editText.setText("");
                        initData();
                        // Lets the personal centre refresh its balance line.
                        EventBus.getDefault().post(new AccountEntity());
                    }
                });
    }

    @OnClick(R.id.all)
    public void onAllClicked() {
        if (account != null) {
            // Fills in the whole point total, so one tap on change then exchanges all points.
            editText.setText(String.valueOf(account.getUserAccountVo().getIntegral()));
        }
    }

    @OnClick(R.id.goRecharge)
    public void onClicked() {
        FastUtil.startActivity(mContext, RechargeActivity.class);
    }
}
