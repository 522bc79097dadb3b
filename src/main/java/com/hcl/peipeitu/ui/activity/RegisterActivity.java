/*
 * Registers a phone number using an SMS code and a password, sending along the WeChat openid and
 * QQ id of the locally stored user. Requesting a code checks for an 11-character number, starts a
 * 60-second countdown on the button and asks the server to send the SMS. On success the server's
 * number is kept in phone, and register only proceeds when the entered number matches it.
 * countDown is a static timestamp of the last send, so an activity opened again within that minute
 * keeps the button disabled through setButton's timer. A successful registration stores the
 * returned user and opens InterestActivity.
 */
package com.hcl.peipeitu.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperButton;
import com.aries.ui.view.radius.RadiusCheckBox;
import com.aries.ui.view.radius.RadiusTextView;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.config.SPConfig;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.retrofit.fast.ApiResultString;
import com.hcl.peipeitu.retrofit.fast.ResponseCode;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.SPUtil;
import com.hcl.peipeitu.utils.StringUtil;
import com.hcl.peipeitu.utils.ToastUtil;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.getCode)
    SuperButton getCode;
    @BindView(R.id.edit_pass1)
    EditText editPass1;
    @BindView(R.id.eye_1)
    RadiusCheckBox eye1;
    @BindView(R.id.edit_pass2)
    EditText editPass2;
    @BindView(R.id.eye_2)
    RadiusCheckBox eye2;
    @BindView(R.id.register)
    RadiusTextView register;
    /**
     * Epoch milliseconds of the last code request; 0 means no cooldown. Being static, it outlives
     * this activity instance.
     */
    private static long countDown;
    /**
     * Holds whichever timer is running, either startCountDown's per-second ticks or setButton's
     * one-shot timer; onDestroy and a failed code request dispose it.
     */
    private Disposable mdDisposable;

    /**
     * Number the server returned for the last successful send; empty means no code has been sent.
     */
    String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        // Runs first so a cooldown started by an earlier instance carries over to this one.
        setButton();
        eye1.setOnCheckedChangeListener((CompoundButton buttonView, boolean bChecked) -> {
            if (bChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                editPass1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                editPass1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });
        eye2.setOnCheckedChangeListener((CompoundButton buttonView, boolean bChecked) -> {
            if (bChecked) {
                editPass2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                editPass2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.eye_1, R.id.eye_2, R.id.register, R.id.getCode, R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCode:
                // Only the length is checked: exactly 11 characters of any kind pass.
                if (getLength(editMobile) != 11) {
                    ToastUtil.show("请输入正确的手机号码");
                    return;
                }
                // The countdown starts before the request answers; getCode's callbacks reset it if
                // the send fails.
                startCountDown();
                getCode();
                break;
            case R.id.register:
                if (getLength(editMobile) != 11) {
                    ToastUtil.show("请输入正确的手机号码");
                    return;
                }
                if (getLength(editCode) == 0) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                // Both passwords must be 6 to 18 characters inclusive: 5 is rejected, 6 and 18
                // pass, 19 is rejected.
                if (getLength(editPass1) < 6 || getLength(editPass2) < 6) {
                    ToastUtil.show("密码长度不足6位");
                    return;
                }
                if (getLength(editPass1) > 18 || getLength(editPass2) > 18) {
                    ToastUtil.show("密码长度超过18位");
                    return;
                }
                if (!getString(editPass1).equals(getString(editPass2))) {
                    ToastUtil.show("两遍密码不一致");
                    return;
                }
                if (StringUtil.isEmpty(phone)) {
                    ToastUtil.show("发送验证码未成功");
                    return;
                }
                // The code must have been sent to the number entered now
                if (!getString(editMobile).equals(phone)) {
                    ToastUtil.show("发送验证码手机号和输入手机号不一致");
                    return;
                }
                register();
                break;
            case R.id.xieyi:
                // Opens the service agreement page in WebViewActivity, passing its title and URL
                // in the bundle.
                FastUtil.startActivity(mContext, WebViewActivity.class,
                        BundleUtil.build().put("title", "服务协议")
                        .put("url", "http://www.app-site.example/home/p_software_user_agreement.html").get());
                break;
        }
    }

    private String getString(EditText editText) {
        return editText.getText().toString();
    }

    private int getLength(EditText editText) {
        // Counts UTF-16 chars of the current text, so an empty field gives 0.
        return editText.getText().toString().length();
    }

    private void setButton() {
        // Example: a code sent at 1,000,000 ms, checked at 1,030,000 ms, gives a difference of
        // 30,000, which is not over 60,000, so the button stays disabled. The timer below then
        // waits 1,000,000 + 60,000 − 1,030,000 = 30,000 ms.
        if (System.currentTimeMillis() - countDown > 60 * 1000) {
            getCode.setEnabled(true);
            getCode.setText("获取验证码");
        } else {
            getCode.setEnabled(false);
            if (mdDisposable == null) { // opened again within a minute of the last code: enable it when that minute ends
                // Setting countDown to 0 before calling setButton again makes the check above
                // pass, so the button is enabled.
                mdDisposable = Flowable.timer(countDown + 60 * 1000 - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(t -> { countDown = 0; setButton(); });
            }
        }
    }

    private void startCountDown() {
        getCode.setEnabled(false);
        // Stored so that setButton in a later instance can work out how much of the minute is
        // left.
        countDown = System.currentTimeMillis();
        // Emits 0 to 59 once per second, starting at once, so the label runs from 60s down to 1s,
        // e.g. aLong 0 shows 60. Completion after the last tick re-enables the button.
        mdDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getCode.setText("重新获取(" + (60 - aLong) + "s)");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        getCode.setEnabled(true);
                        getCode.setText("获取验证码");
                    }
                }).subscribe();
    }


    private void register() {
        // The local user's openid and QQ id are sent with the form.
        UserEntity userEntity = DataUtils.getLocalUserEntity();
        ViseLog.d(userEntity.toString());
        EasyHttp.post("app/register").params("mobile", getString(editMobile))
                .params("openid", userEntity.getWeixin_openid())
                .params("qq_user_id", userEntity.getQq_user_id())
                .params("verificationCode", getString(editCode))
                .params("password", getString(editPass1)).execute(new SimpleCallBack<UserEntity>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onSuccess(UserEntity response) {
                ToastUtil.show("绑定手机成功");
                // Saved under the SPConfig keys so later reads of the local user see the account
                // the server returned.
                SPUtil.putT(mContext,SPConfig.AppInfoName,SPConfig.UserEntity,response);
                FastUtil.startActivity(mContext,InterestActivity.class);
            }

        });
    }

    private void getCode() {
        // The reply is read as a plain String and parsed into ApiResultString by hand, so a
        // non-success code arrives in onSuccess and is handled there.
        EasyHttp.get("app/smscode").params("mobile", getString(editMobile)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.show(e.getMessage());
                // Clears the cooldown, stops any running timer and forgets the number, so
                // setButton re-enables the button at once.
                countDown = 0;
                if (mdDisposable != null) {
                    mdDisposable.dispose();
                }
                phone = "";
                setButton();
            }

            @Override
            public void onSuccess(String response) {
                ApiResultString s = JSON.parseObject(response, ApiResultString.class);
                // On a success code the cooldown restarts from now and the number is kept.
                // Otherwise it resets just as onError does. setButton then leaves the button
                // disabled on success, and because mdDisposable is still set it starts no second
                // timer.
                if (s.getCode() == ResponseCode.HTTP_SUCCESS) {
                    countDown = System.currentTimeMillis();
                    phone = s.getData();
                } else {
                    countDown = 0;
                    if (mdDisposable != null) {
                        mdDisposable.dispose();
                    }
                    phone = "";
                }
                setButton();
                // The server's message is shown whether or not the send succeeded.
                ToastUtil.show(s.getMsg());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the active timer so it no longer touches this activity's views after destruction.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        super.onDestroy();
    }
}
