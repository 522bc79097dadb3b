/*
 * Phone verification screen. The user types a phone number and a code into yzm, asks the server to
 * send a code, then submits both to phoneAuth. Two text watchers enable next only when the phone
 * text is 11 characters and yzm is 6. Tapping getCode starts a 60-second Rx countdown that
 * relabels the button each second and fires the code request. The static countDown timestamp is
 * reset by the request callbacks and read by setButton to decide whether getCode stays locked; the
 * countdown subscription is disposed on error and on destroy.
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aries.ui.view.radius.RadiusTextView;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.retrofit.fast.ApiResultNoData;
import com.hcl.peipeitu.retrofit.fast.ApiResultString;
import com.hcl.peipeitu.retrofit.fast.ResponseCode;
import com.hcl.peipeitu.ui.activity.tuwo.PersonalMessageActivity;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.JsonUtil;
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

public class AuthenticationPhoneActivity extends BaseActivity {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.yzm)
    EditText yzm;
    @BindView(R.id.getCode)
    RadiusTextView getCode;
    @BindView(R.id.next)
    RadiusTextView next;
    /**
     * Filled with the data string of a successful code request; the shown code only writes it.
     */
    private String phoneStr = "";
    /**
     * Set on each getCode tap, replacing any earlier subscription; it is null until the first tap,
     * hence the null checks before disposing.
     */
    private Disposable mdDisposable;//倒计时管理

    /**
     * Epoch millis marking the start of the current 60-second lock, or 0 for none. Because it is
     * static, it outlives a recreated activity and is shared by every instance.
     */
    private static long countDown = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_phone);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("手机认证");
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the phone text after the edit, so both lengths are current. For example, 11
                // phone characters with a 5-character yzm leaves next disabled. Only lengths are
                // checked, not digits.
                if (s.length() == 11 && yzm.getText().toString().length() == 6) {
                    next.setEnabled(true);
                } else {
                    next.setEnabled(false);
                }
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
                // Mirror of the phone watcher, with the roles swapped: here s is yzm and phone is
                // read from its field.
                if (s.length() == 6 && phone.getText().toString().length() == 11) {
                    next.setEnabled(true);
                } else {
                    next.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 倒计时
     */
    private void startCountDown() {
        // Locked before the interval starts; only doOnComplete or setButton turn it back on.
        getCode.setEnabled(false);
        countDown = System.currentTimeMillis();
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 to 59, the first at once and then one per
        // second, so the label counts 60s down to 1s and completes right after the last value,
        // about 59 s after the tap. observeOn moves callbacks to the main thread because the
        // interval ticks on a background scheduler and views may only be touched on the UI thread.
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
                }).subscribe();
    }

    /**
     * Posts {mobile, type: 2} as JSON and parses the raw string with fastjson. Both callbacks end
     * in setButton.
     */
    private void getCode() {
        EasyHttp.post("apiVerificationCodeController/getVerCode")
                .upJson(JsonUtil.getJson("mobile", phone.getText().toString(), "type", 2))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        ApiResultString back = JSON.parseObject(response, ApiResultString.class);
                        if (back.getCode() == ResponseCode.HTTP_SUCCESS) {
                            // Restarts the 60-second window from the moment the server accepted
                            // the request.
                            countDown = System.currentTimeMillis();
                            ToastUtil.showSuccess(back.getMsg());
                            phoneStr = back.getData();
                        } else {
                            ToastUtil.showFailed(back.getMsg());
                        }
                        // On a failure code countDown still holds the tap time set by
                        // startCountDown, so setButton keeps the button locked while the Rx
                        // countdown runs on.
                        setButton();
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showFailed("网络连接错误");
                        // Zeroing countDown and disposing the countdown make setButton see more
                        // than 60000 ms elapsed. It then re-enables the button and restores the
                        // label itself, because doOnComplete never runs after dispose.
                        countDown = 0;
                        if (mdDisposable != null) {
                            mdDisposable.dispose();
                        }
                        setButton();
                    }
                });
    }

    private void setButton() {
        // Examples: countDown set 10 s ago gives 10000 <= 60000, so the button stays disabled and
        // the countdown keeps its label. countDown of 0 gives the full epoch time, so the button
        // is enabled and relabelled.
        if (System.currentTimeMillis() - countDown <= 60000) {
            getCode.setEnabled(false);
        } else {
            getCode.setEnabled(true);
            getCode.setText("获取验证码");
        }
    }

    @OnClick({R.id.getCode, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCode:
                // The countdown starts before the request, so the button locks immediately rather
                // than after the network round trip.
                startCountDown();
                getCode();
                break;
            case R.id.next:
                // Sends the field values as they are at tap time. Next is only enabled while the
                // lengths match, but nothing here checks them again.
                EasyHttp.post("apiUserCardController/phoneAuth")
                        .upJson(JsonUtil.getJson("verCode", yzm.getText().toString(), "mobile", phone.getText().toString()))
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String response) {
                                ApiResultNoData back = JSON.parseObject(response, ApiResultNoData.class);
                                if (back.getCode() == ResponseCode.HTTP_SUCCESS) {
                                    ToastUtil.showSuccess("实名认证通过");
                                    FastUtil.startActivity(mContext, PersonalMessageActivity.class);
                                } else {
                                    ToastUtil.showFailed(back.getMsg());
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                                ToastUtil.showFailed("网络连接错误");
                            }
                        });

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from writing to getCode after the activity is gone.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        super.onDestroy();
    }
}
