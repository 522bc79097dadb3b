/*
 * Handles sign-in by phone with a password or SMS code, or by QQ or WeChat authorization through
 * ShareSDK. Every path ends in loginCallBack, which saves the returned UserEntity and adds the
 * token as a common header for later EasyHttp calls. It then opens RegisterActivity or
 * MainActivity. The SMS button runs a 60-second Rx countdown held in mdDisposable, which getCode's
 * failure paths and onDestroy dispose.
 */
package com.hcl.peipeitu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.aries.ui.view.radius.RadiusTextView;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.config.SPConfig;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.retrofit.fast.ApiResultString;
import com.hcl.peipeitu.retrofit.fast.ResponseCode;
import com.hcl.peipeitu.ui.activity.main.MainActivity;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.SPUtil;
import com.hcl.peipeitu.utils.StringUtil;
import com.hcl.peipeitu.utils.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 登录：手机号加密码或短信验证码，或QQ、微信授权登录。
 * The user is stored and the token header set as GuideActivity does; a user without a mobile
 * goes on to RegisterActivity to bind one.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_pass)
    EditText editPass;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.getCode)
    RadiusTextView getCode;
    /**
     * Set by each startCountDown. The button stays disabled while a countdown runs, so the button
     * can start only one at a time.
     */
    private Disposable mdDisposable;//倒计时管理

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binds the @BindView fields; it must follow setContentView and precede any use of those
        // views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("登录");
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler for all four buttons, dispatched on the view id.
     */
    @OnClick({R.id.getCode, R.id.login, R.id.qq, R.id.wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCode:
                // Only the length is checked: exactly 11 characters, digits or not.
                if (getString(editMobile).length() != 11) {
                    ToastUtil.show("请输入正确的手机号码");
                    return;
                }
                // The countdown starts before the request so the button is disabled at once;
                // getCode stops it again if the request fails.
                startCountDown();
                getCode();
                break;
            case R.id.login:
                if (getString(editMobile).length() != 11) {
                    ToastUtil.show("请输入正确的手机号码");
                    return;
                }
                // Either the password or the SMS code is enough; the empty one is sent as "".
                if (StringUtil.isEmpty(getString(editPass)) && StringUtil.isEmpty(getString(editCode))) {
                    ToastUtil.show("请输入密码或验证码");
                    return;
                }
                // All three fields go as query parameters of one GET, and loginCallBack handles
                // the reply.
                EasyHttp.get("app/login")
                        .params("mobile", getString(editMobile))
                        .params("password", getString(editPass))
                        .params("verificationCode", getString(editCode))
                        .execute(loginCallBack());
                break;
            case R.id.qq:
                otherLogin(QQ.NAME);
                break;
            case R.id.wx:
                otherLogin(Wechat.NAME);
                break;
        }
    }

    /**
     * QQ、微信授权后用平台账号登录
     */
    private void otherLogin(final String name) {
        // ShareSDK platform for QQ.NAME or Wechat.NAME. The listener set here receives the outcome
        // of the showUser call below.
        Platform platform = ShareSDK.getPlatform(mContext, name);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The platform's user id goes under openid for WeChat and under qq_user_id for QQ.
                PlatformDb db = platform.getDb();
                boolean qq = QQ.NAME.equals(name);
                // Alongside the id, the icon, gender and nickname from the platform's stored user
                // data are sent.
                EasyHttp.get("app/otherLogin")
                        .params("openid", qq ? "" : StringUtil.getString(db.getUserId()))
                        .params("qq_user_id", qq ? StringUtil.getString(db.getUserId()) : "")
                        .params("figureurl_2", StringUtil.getString(db.getUserIcon()))
                        .params("gender", StringUtil.getString(db.getUserGender()))
                        .params("nickname", StringUtil.getString(db.getUserName()))
                        .execute(loginCallBack());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.show("授权失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.show("取消授权");
            }
        });
        // Starts the platform request; completion, error or cancel comes back through the listener
        // above.
        platform.showUser(null);
    }

    /**
     * Shared by phone, QQ and WeChat login, so every path stores the user and navigates the same
     * way.
     */
    private SimpleCallBack<UserEntity> loginCallBack() {
        return new SimpleCallBack<UserEntity>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.show("登录失败" + e.getMessage());
            }

            @Override
            public void onSuccess(UserEntity entity) {
                // Persists the returned user; the next line then makes every later EasyHttp
                // request carry the token header.
                SPUtil.putT(mContext, SPConfig.AppInfoName, SPConfig.UserEntity, entity);
                EasyHttp.getInstance().addCommonHeaders(new HttpHeaders("X-Nideshop-Token", DataUtils.getLocalToken()));
                // Without a mobile the user binds one first; this screen stays below for back.
                if (StringUtil.isEmpty(entity.getMobile())) {
                    FastUtil.startActivity(mContext, RegisterActivity.class);
                } else {
                    FastUtil.startActivity(mContext, MainActivity.class);
                    // Finishes only on this branch, so pressing back in MainActivity does not
                    // return to login.
                    finish();
                }
            }
        };
    }

    private void getCode() {
        // The reply is taken as a raw String and parsed into ApiResultString, so its code can be
        // checked by hand.
        EasyHttp.get("app/smscode").params("mobile", getString(editMobile)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.show(e.getMessage());
                // Re-enables the button at once so the user can retry.
                stopCountDown();
            }

            @Override
            public void onSuccess(String response) {
                ApiResultString s = JSON.parseObject(response, ApiResultString.class);
                // Any code other than ResponseCode.HTTP_SUCCESS stops the countdown; the server's
                // msg is shown in both cases.
                if (s.getCode() != ResponseCode.HTTP_SUCCESS) {
                    stopCountDown();
                }
                ToastUtil.show(s.getMsg());
            }
        });
    }

    /**
     * 倒计时
     */
    private void startCountDown() {
        getCode.setEnabled(false);
        // Emits 0 to 59, one per second, starting immediately, so the label counts from 60s down
        // to 1s before doOnComplete restores the button. Example: the tenth tick, 9, shows 51s.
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
     * Disposing cancels the pending ticks, so doOnComplete never runs; that is why the label and
     * enabled state are reset by hand below.
     */
    private void stopCountDown() {
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        getCode.setEnabled(true);
        getCode.setText("获取验证码");
    }

    private String getString(EditText editText) {
        // Returns the raw, untrimmed text, so spaces count toward the 11-character check.
        return editText.getText().toString();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick touches the views after the activity is destroyed.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        super.onDestroy();
    }
}
