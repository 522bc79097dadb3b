/*
 * Sets a six-digit transaction password after an SMS code check. The user types the password
 * twice, a phone number and a code, and "next" is enabled once both the password pair and the code
 * pass. Each of the four text watchers reruns the same check after every edit. contrastPassWord
 * compares the two password fields and sets passwordFlag. Once the code has 6 characters and the
 * phone has 11, the watcher posts them to the verification endpoint, whose reply sets codeFlag and
 * enables or disables "next". Requesting a code starts a 60-second countdown on the code button,
 * and "next" posts to the save endpoint, then shows a dialog that closes the screen.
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

public class MidiPayPassWordActivity extends BaseActivity {

    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.configPassword)
    EditText configPassword;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.yzm)
    EditText yzm;
    @BindView(R.id.getCode)
    RadiusTextView getCode;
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
     * Time in milliseconds of the last successful code request, read by setButton for the
     * 60-second lockout; being static, it is shared by every instance of this screen and survives
     * it, and its default of 0 leaves the button enabled.
     */
    private static long countDown;
    /**
     * Result of the latest verification reply; one of the two flags that must both be true before
     * "next" is enabled.
     */
    private boolean codeFlag =false;
    /**
     * Set by contrastPassWord: true after both fields matched at six characters, false after a
     * mismatch or a wrong length, and left as it was while either field is empty.
     */
    private boolean passwordFlag =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_midi_pay_pass_word);
        // Binding must happen before initView, which attaches listeners to these fields; before
        // binding they are null.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("设置交易密码");
        // All four watchers run the same recheck, so the state of "next" follows whichever field
        // changed last; with the phone at 11 digits and the code at 6, each extra password
        // keystroke sends a new verification request, while deleting a code digit disables "next"
        // with no request.
        password.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                contrastPassWord();
                // Verification goes to the server only when the code is exactly 6 characters and
                // the phone exactly 11; any other length disables "next" straight away, without a
                // request.
                if (yzm.getText().toString().length() == 6 &&
                    phone.getText().toString().length() == 11) {
                    validationCode();
                }else {
                    next.setEnabled(false);
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
        // Same recheck as for the first password field, so editing the confirmation also refreshes
        // the match message and may send a verification request.
        configPassword.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                contrastPassWord();
                if (yzm.getText().toString().length() == 6 &&
                    phone.getText().toString().length() == 11) {
                    validationCode();
                } else {
                    next.setEnabled(false);
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
        // Phone edits rerun the recheck too, so changing the number after a successful check sends
        // a new request or disables "next".
        phone.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                contrastPassWord();
                if (yzm.getText().toString().length() == 6 &&
                    phone.getText().toString().length() == 11) {
                    validationCode();
                }else {
                    next.setEnabled(false);
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
        // Code edits drive verification: the sixth character, with an 11-digit phone, sends the
        // request.
        yzm.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                contrastPassWord();
                if (yzm.getText().toString().length() == 6 &&
                    phone.getText().toString().length() == 11) {
                    validationCode();
                }else {
                    next.setEnabled(false);
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The code request is blocked locally unless the phone field holds exactly 11 characters;
     * "next" calls saveDealPassword, which posts without rechecking the fields.
     */
    @OnClick({R.id.getCode, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCode:
                if (getLength(phone) != 11) {
                    ToastUtil.show("请输入正确的手机号码");
                } else {
                    getCode();
                }
                break;
            case R.id.next:
                saveDealPassword();
                break;
            default:
                break;

        }
    }

    /**
     * 比较两次密码是否一致
     */
    public boolean contrastPassWord() {
        // While either field is empty this returns false with no message and no flag change, so an
        // earlier warning stays visible. The mismatch test runs before the length test: "12345"
        // against "123456" reports a mismatch, while "12345" in both fields reports the six-digit
        // rule.
        if (StringUtil.notEmpty(getString(password)) && StringUtil.notEmpty(getString(configPassword))) {
            if (!password.getText().toString().equals(configPassword.getText().toString())) {
                badOldView("两次密码不一致,请重新输入");
                passwordFlag =false;
                return false;
            } else if (password.getText().toString().length() != 6) {
                badOldView("请输入六位密码");
                passwordFlag =false;
                return false;
            }
            passwordFlag =true;
            okOldView("密码相同");
            return true;
        }
        return false;
    }

    /**
     * The warn/warnImage pair carries code-check and server messages, in pink with a warning icon;
     * okView is the green success form of the same pair.
     */
    private void badView(String msg) {
        warnImage.setVisibility(View.VISIBLE);
        warn.setText(msg);
        warn.setTextColor(ContextCompat.getColor(mContext, R.color.themePink));
        warnImage.setBackgroundResource(R.drawable.ic_worning);
    }

    private void okView(String msg) {
        warnImage.setVisibility(View.VISIBLE);
        warn.setText(msg);
        warn.setTextColor(ContextCompat.getColor(mContext, R.color.Green));
        warnImage.setBackgroundResource(R.drawable.ic_chenggong);
    }

    /**
     * badOldView and okOldView drive a second pair, warnOld/warnOldImg, used by contrastPassWord
     * for password-match feedback, so those messages don't overwrite the code-check line.
     */
    private void badOldView(String msg) {
        warnOldImg.setVisibility(View.VISIBLE);
        warnOld.setText(msg);
        warnOld.setTextColor(ContextCompat.getColor(mContext, R.color.themePink));
        warnOldImg.setBackgroundResource(R.drawable.ic_worning);
    }

    private void okOldView(String msg) {
        warnOldImg.setVisibility(View.VISIBLE);
        warnOld.setText(msg);
        warnOld.setTextColor(ContextCompat.getColor(mContext, R.color.Green));
        warnOldImg.setBackgroundResource(R.drawable.ic_chenggong);
    }

    /**
     * Shows a one-button dialog; confirming dismisses it and finishes this activity through back.
     */
    public void Success(Context context) {
        InitMyDialog dialog = new InitMyDialog(context, "密码设置成功", "确定");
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
     * Requests an SMS code for the phone with type 3, the same type later sent for verification. A
     * success code records the time and starts the countdown, and any other code puts the server
     * message into the warn line. setButton runs for either outcome.
     */
    private void getCode() {
        EasyHttp.post("apiVerificationCodeController/getVerCode"+ DataUtils.getDynamicUrl())
            .upJson(JsonUtil.getJson("mobile",phone.getText().toString(),
                "type",3))
            .execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    ToastUtil.show(e.getMessage());
                }

                @Override
                public void onSuccess(String s) {
                    ApiResultNoData data = JSON.parseObject(s, ApiResultNoData.class);
                    if (data.getCode() == ResponseCode.HTTP_SUCCESS) {
                        countDown = System.currentTimeMillis();
                        startCountDown();
                        ToastUtil.show("获取验证码成功!");
                    } else {
                        warn.setText(data.getMsg());
                        warnImage.setVisibility(View.VISIBLE);
                    }
                    setButton();
                }
            });
    }

    /**
     * Every qualifying edit sends its own request, and each reply is applied when it arrives
     * against the field values at that moment. A success code sets codeFlag and the green message.
     * A failure clears codeFlag, disables "next" and shows the server message.
     */
    private void validationCode() {
        EasyHttp.post("apiDealPasswordController/verification"+ DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("mobile",phone.getText().toString(),
                        "verCode",yzm.getText().toString(),
                        "type",3))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ApiResultNoData data = JSON.parseObject(s, ApiResultNoData.class);
                        if (data.getCode() == ResponseCode.HTTP_SUCCESS) {
                            codeFlag =true;
                            okView("当前验证码验证成功");
                            // The lengths are checked again because the fields may have changed
                            // while the request was in flight; passwordFlag must also still hold
                            // from the last comparison.
                            if (password.getText().toString().length() == 6 &&
                                configPassword.getText().toString().length() == 6 &&
                                phone.getText().toString().length() == 11 &&
                                yzm.getText().toString().length() == 6 &&
                                codeFlag && passwordFlag){
                                next.setEnabled(true);
                            }else {
                                next.setEnabled(false);
                            }
                        } else {
                            codeFlag =false;
                            next.setEnabled(false);
                            badView(data.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the first password field only, not the confirmation, together with the phone and code.
     * Success opens the confirmation dialog, and failure writes the server message into the warn
     * line.
     */
    private void saveDealPassword() {
        EasyHttp.post("apiDealPasswordController/save"+ DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("dealPassword",password.getText().toString(),
                        "mobile",phone.getText().toString(),
                        "verCode",yzm.getText().toString()))
                .execute(new SimpleCallBack<String>() {
                    @Override public void onError(ApiException e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override public void onSuccess(String s) {
                        ApiResultNoData data = new ApiResultNoData();
                        data = JSON.parseObject(s, ApiResultNoData.class);
                        if (data.getCode() == ResponseCode.HTTP_SUCCESS) {
                            Success(mContext);
                        } else {
                            warn.setText(data.getMsg());
                            warnImage.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /**
     * An overload beside the inherited getString(int) resource lookup; it takes a field and
     * returns its current text.
     */
    private String getString(EditText editText) {
        return editText.getText().toString();
    }

    private int getLength(EditText editText) {
        return editText.getText().toString().length();
    }

    /**
     * Keeps the code button disabled for 60000 ms after countDown: set at t, a call at t+0
     * disables it and a call at t+61000 enables it; after a failed request with no earlier
     * success, countDown is 0 and the button is enabled.
     */
    private void setButton() {
        if (System.currentTimeMillis() - countDown <= 60000) {
            getCode.setEnabled(false);
        } else {
            getCode.setEnabled(true);
        }
    }

    /**
     * Countdown subscription, kept so that onDestroy can dispose it.
     */
    private Disposable mdDisposable;

    private void startCountDown() {
        countDown = System.currentTimeMillis();
        //开始倒计时
        int countTime = 60;//倒计时60s
        // intervalRange(0, 60, 0, 1 s) emits 0 to 59 with the first value at once, so the label
        // runs from 60s down to 1s. Completion follows the last tick at about 59 s and re-enables
        // the button with its original text.
        mdDisposable = Flowable.intervalRange(0, countTime, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getCode.setText("重新获取(" + (countTime - aLong) + "s)");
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

    @Override
    protected void onDestroy() {
        // Disposing stops ticks that would otherwise keep updating the button after the activity
        // is destroyed; the field stays null when no code was ever requested.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        super.onDestroy();
    }
}
