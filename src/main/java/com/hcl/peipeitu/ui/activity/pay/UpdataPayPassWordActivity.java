/*
 * Lets the user set a new six-digit transaction password, proving identity either with the current
 * password or, after tapping the forgot link, with a code sent to an 11-digit phone number. All
 * five inputs feed valiAll on every text change. It checks the two new-password fields locally
 * and, once the needed inputs are long enough, posts the old password or the code to the server.
 * The async replies then enable next only when the lengths and the static flags agree. Pressing
 * next posts the new password, and a success dialog finishes the activity.
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aries.ui.view.radius.RadiusTextView;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.retrofit.fast.ApiResultNoData;
import com.hcl.peipeitu.retrofit.fast.ResponseCode;
import com.hcl.peipeitu.ui.dialog.InitMyDialog;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.StringUtil;
import com.hcl.peipeitu.utils.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class UpdataPayPassWordActivity extends BaseActivity {

    /**
     * Second entry of the new password; contrastPassWord requires it to equal password.
     */
    @BindView(R.id.configPassword)
    EditText configPassword;

    /**
     * Row holding the old-password input and the forgot link; hidden once the forgot path is
     * chosen.
     */
    @BindView(R.id.forgot_layout)
    LinearLayout forgotLayout;

    @BindView(R.id.old_password)
    EditText oldPassword;
    @BindView(R.id.forgot_password)
    TextView forgotPassword;
    @BindView(R.id.next)
    RadiusTextView next;

    @BindView(R.id.warnImage)
    ImageView warnImage;
    @BindView(R.id.warn)
    TextView warn;
    @BindView(R.id.warn_old_img)
    ImageView warnOldImg;
    @BindView(R.id.warn_old)
    TextView warnOld;

    /**
     * Phone and code inputs, shown only after the forgot link is tapped.
     */
    @BindView(R.id.mobile_layout)
    LinearLayout mobileLayout;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.yzm)
    EditText yzm;
    /**
     * Code request button; it stays disabled while a countdown runs and its label shows the
     * seconds left.
     */
    @BindView(R.id.getCode)
    RadiusTextView getCode;
    /**
     * Countdown subscription; null until a code has been requested successfully, and disposed in
     * onDestroy so ticks stop touching getCode.
     */
    private Disposable mdDisposable;

    @BindView(R.id.password)
    EditText password;

    /**
     * Selects which branch valiAll and the old-password handlers follow: false means old-password
     * mode, true means phone-and-code mode. Being static, it outlives the activity, so initView
     * resets it.
     */
    private static boolean isForgetPassWord;
    /**
     * Time in milliseconds of the last successful code request, or 0 if none; setButton measures
     * the 60-second window from it.
     */
    private static long countDown;
    /**
     * Set from the code verification reply; read when deciding whether next is enabled in forgot
     * mode.
     */
    private static boolean codeFlag;
    /**
     * Set from the old-password compare reply, and cleared locally when the input is not six
     * characters.
     */
    private static boolean oldPasswordFlag;
    private static boolean passwordFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_pay_pass_word);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Static state survives from earlier instances, so mode and countdown start are cleared on
        // every creation.
        isForgetPassWord =false;
        countDown =0;
        initTitle("更改交易密码");
        // Both warning icons stay hidden until a check writes a message.
        warnImage.setVisibility(View.GONE);
        warnOldImg.setVisibility(View.GONE);


        //验证原密码
        oldPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(isForgetPassWord == false){
                    if(!hasFocus && !oldPassword.getText().toString().equals("")){
                        compareDealPassword();
                    }
                }

            }
        });

        // Every watcher only calls valiAll, so each keystroke in any of the five fields
        // re-evaluates the whole form; onTextChanged runs after the edit, so the fields already
        // hold the new text.
        oldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                valiAll();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                valiAll();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        yzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                valiAll();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                valiAll();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        configPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                valiAll();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Returns true only when both new-password fields are non-empty, equal and six characters
     * long. For example, "123456"/"123456" returns true, "12345"/"12345" fails the length rule,
     * and "123456"/"123457" fails the match rule. If either field is empty, it returns false
     * without changing passwordFlag or the warning, so a previous message stays visible.
     */
    public boolean contrastPassWord() {
        if (StringUtil.notEmpty(getString(password)) && StringUtil.notEmpty(getString(configPassword))) {
            if (!password.getText().toString().equals(configPassword.getText().toString())) {
                badView("两次密码不一致,请重新输入");
                passwordFlag = false;
                return false;
            }
            // Length is tested only after equality, so a mismatch message takes precedence over
            // the length message.
            if (password.getText().toString().length() != 6) {
                badView("请输入六位密码");
                passwordFlag = false;
                return false;
            }
            passwordFlag = true;
            okView("密码相同");
            return true;
        }
        return false;
    }


    @OnClick({R.id.getCode, R.id.next,R.id.forgot_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Switches to forgot mode: hides the old-password row, clears its warning and disables
            // next. With isForgetPassWord true, later focus events and compare replies are
            // ignored.
            case R.id.forgot_password:
                mobileLayout.setVisibility(View.VISIBLE);
                forgotLayout.setVisibility(View.GONE);
                warnOldImg.setVisibility(View.GONE);
                warnOld.setText("");
                next.setEnabled(false);
                isForgetPassWord = true;
                break;

            case R.id.getCode:
                // The only phone check before requesting is a length of 11. Other lengths show a
                // warning in the warnOld row, which the code verification result also uses.
                if (getLength(phone) == 11) {
                    getCode();
                } else {
                    badOldView("请输入正确的手机号");

                }
                break;
            case R.id.next:
                // No checks run here; submission depends on next having been disabled whenever the
                // form is not valid.
                updataDealPassword();
                break;
        }
    }

    /**
     * Shows a confirmation dialog; confirming dismisses it and then finishes the activity.
     */
    public void Success( Context mContext) {
        final InitMyDialog dialog = new InitMyDialog(mContext, "密码修改成功", "确定");
        dialog.show();
        dialog.setClicklistener(new InitMyDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                dialog.dismiss();
                back();

            }
        });
    }

    private void back() {
        finish();
    }

    /**
     * warnOld row helpers, used for old-password, phone and code results: pink text with the
     * warning icon for failure, green text with the success icon below for success.
     */
    private void badOldView(String s) {
        warnOldImg.setVisibility(View.VISIBLE);
        warnOld.setText(s);
        warnOld.setTextColor(ContextCompat.getColor(mContext, R.color.themePink));
        warnOldImg.setBackgroundResource(R.drawable.ic_worning);
    }

    private void okOldView(String s) {
        warnOldImg.setVisibility(View.VISIBLE);
        warnOld.setText(s);
        warnOld.setTextColor(ContextCompat.getColor(mContext, R.color.Green));
        warnOldImg.setBackgroundResource(R.drawable.ic_chenggong);
    }

    /**
     * warn row helpers, used for new-password checks, the old-password length check and the update
     * result.
     */
    private void badView(String s) {
        warnImage.setVisibility(View.VISIBLE);
        warn.setText(s);
        warn.setTextColor(ContextCompat.getColor(mContext, R.color.themePink));
        warnImage.setBackgroundResource(R.drawable.ic_worning);
    }

    private void okView(String s) {
        warnImage.setVisibility(View.VISIBLE);
        warn.setText(s);
        warn.setTextColor(ContextCompat.getColor(mContext, R.color.Green));
        warnImage.setBackgroundResource(R.drawable.ic_chenggong);
    }

    //获取验证码
    private void getCode() {
        EasyHttp.post("apiVerificationCodeController/getVerCode" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("mobile", phone.getText().toString(),
                        "type", 4))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (JSON.parseObject(s, ApiResultNoData.class).getCode() == ResponseCode.HTTP_SUCCESS) {
                            countDown = System.currentTimeMillis();
                            startCountDown();
                            ToastUtil.show("获取验证码成功!");
                        } else {
                            ToastUtil.show("获取验证码失败!");
                        }
                        setButton();

                    }
                });


    }

    /**
     * Posts phone, yzm as verCode and type 4. Next is enabled only if the reply succeeds, all four
     * lengths are complete, and passwordFlag, set by contrastPassWord during the same valiAll
     * call, is true. A failure shows the server's message.
     */
    private void validationCode() {
        warnOldImg.setVisibility(View.VISIBLE);
        EasyHttp.post("apiDealPasswordController/verification" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("mobile", phone.getText().toString(),
                        "verCode", yzm.getText().toString(), "type", 4))
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ApiResultNoData apiResultNoData = JSON.parseObject(s, ApiResultNoData.class);
                        if (apiResultNoData.getCode() == ResponseCode.HTTP_SUCCESS) {
                            codeFlag = true;
                            okOldView("当前验证码验证成功");
                            if (password.getText().toString().length() == 6 && configPassword.getText().toString().length() == 6
                                    && phone.getText().toString().length() == 11 && yzm.getText().toString().length() == 6
                                    && codeFlag && passwordFlag) {
                                next.setEnabled(true);
                            } else {
                                next.setEnabled(false);
                            }
                        } else {
                            next.setEnabled(false);
                            codeFlag = false;
                            badOldView(apiResultNoData.getMsg());

                        }
                    }
                });
    }


    //验证密码
    private void compareDealPassword() {
        // A length other than six is rejected locally without a request, and the message goes to
        // the warn row rather than warnOld.
        if (oldPassword.getText().toString().length() != 6) {
            badView("请输入6位密码!");
            oldPasswordFlag = false;
            next.setEnabled(false);
            return;
        }

        EasyHttp.post("apiDealPasswordController/compare" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("oldDealPassword", oldPassword.getText().toString()))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ApiResultNoData apiResultNoData = JSON.parseObject(s, ApiResultNoData.class);
                        // A reply arriving after the switch to forgot mode is dropped, so it
                        // cannot overwrite next's state on the phone-and-code path.
                        if (isForgetPassWord == false) {
                            if (apiResultNoData.getCode() == ResponseCode.HTTP_SUCCESS) {
                                okOldView("当前密码验证成功!");
                                oldPasswordFlag = true;
                                // Lengths are re-read at reply time, because the fields may have
                                // changed while the request was in flight.
                                if (oldPassword.getText().toString().length() == 6 && password.getText().toString().length() == 6
                                        && configPassword.getText().toString().length() == 6 && oldPasswordFlag && passwordFlag) {
                                    next.setEnabled(true);
                                } else {
                                    next.setEnabled(false);
                                }
                            } else {
                                badOldView("当前密码不正确!");

                                oldPasswordFlag = false;
                                next.setEnabled(false);
                            }
                        }
                    }
                });

    }

    //修改密码
    private void updataDealPassword() {
        // Sends only the new password; it relies on next having been enabled by a successful
        // compare or code check.
        EasyHttp.post("apiDealPasswordController/update" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("dealPassword", password.getText().toString()))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ApiResultNoData apiResultNoData = new ApiResultNoData();
                        apiResultNoData = JSON.parseObject(s, ApiResultNoData.class);
                        if (apiResultNoData.getCode() == ResponseCode.HTTP_SUCCESS) {
                            okView("修改成功!");
                            Success(mContext);
                        } else {
                            badView("修改失败!");
                        }
                    }
                });
    }

    private String getString(EditText editText) {
        return editText.getText().toString();
    }

    private int getLength(EditText editText) {
        return editText.getText().toString().length();
    }


    //按钮状态
    private void setButton() {
        if (System.currentTimeMillis() - countDown <= 60000) {
            getCode.setEnabled(false);

        } else {
            getCode.setEnabled(true);
        }
    }

    //倒计时
    private void startCountDown() {
        countDown = System.currentTimeMillis();
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 to 59, the first at once and then one per
        // second. The label therefore counts 60s down to 1s, and completion after the last tick
        // re-enables the button with its default label.
        mdDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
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
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever requested successfully in this instance.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        super.onDestroy();
    }


    /**
     * In old-password mode, an old password of exactly six characters triggers a server compare,
     * otherwise next is disabled. In forgot mode, a six-character yzm plus an 11-digit phone
     * triggers code verification. Because each keystroke re-runs this, typing the new password
     * with complete credentials sends a new request every time, and the latest reply sets next.
     */
    private void valiAll() {
        if(!isForgetPassWord){
            contrastPassWord();
            if (oldPassword.getText().toString().length() == 6) {
                compareDealPassword();
            }else{
                next.setEnabled(false);
            }
        }else {
            contrastPassWord();
            if (yzm.getText().toString().length() == 6 && phone.getText().toString().length() == 11) {
                validationCode();
            }else{
                next.setEnabled(false);
            }
        }

    }


}
