/*
 * Shows a six-digit password pad with the local user's avatar and name and the amount prefixed by
 * a minus sign, and checks the entry against the server. Each key press goes through onViewClicked
 * into setPsw, which edits the password string and mirrors it into six boxes via setEdit. The
 * sixth digit triggers checkPsw, which posts the digits. A match sets success and dismisses; a
 * mismatch shakes the hint, then clears the entry. Every dismiss, including one from the close
 * button, cancels a pending request, reports success to the PasswordCheck callback and unbinds the
 * views.
 */
package com.hcl.peipeitu.ui.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.base.BaseDialog;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.retrofit.fast.ApiResultNoData;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

public class PasswordDialog extends BaseDialog<PasswordDialog> {
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.et1)
    RadiusEditText et1;
    @BindView(R.id.et2)
    RadiusEditText et2;
    @BindView(R.id.et3)
    RadiusEditText et3;
    @BindView(R.id.et4)
    RadiusEditText et4;
    @BindView(R.id.et5)
    RadiusEditText et5;
    @BindView(R.id.et6)
    RadiusEditText et6;
    @BindView(R.id.bt1)
    RadiusTextView bt1;
    @BindView(R.id.bt2)
    RadiusTextView bt2;
    @BindView(R.id.bt3)
    RadiusTextView bt3;
    @BindView(R.id.bt4)
    RadiusTextView bt4;
    @BindView(R.id.bt5)
    RadiusTextView bt5;
    @BindView(R.id.bt6)
    RadiusTextView bt6;
    @BindView(R.id.bt7)
    RadiusTextView bt7;
    @BindView(R.id.bt8)
    RadiusTextView bt8;
    @BindView(R.id.bt9)
    RadiusTextView bt9;
    @BindView(R.id.empty)
    RadiusTextView empty;
    @BindView(R.id.bt0)
    RadiusTextView bt0;
    @BindView(R.id.delete)
    RadiusLinearLayout delete;
    Unbinder unbinder;

    /**
     * Digits entered so far, at most six. It is the only state the six boxes are redrawn from.
     */
    String password = "";
    private Context context;
    /**
     * The six boxes in display order, indexed by digit position.
     */
    private RadiusEditText[] editTexts;
    /**
     * Handle of the latest compare request, if any, so that dismiss can cancel it.
     */
    private Disposable disposable;
    private String amount;
    PasswordCheck passwordCheck;
    /**
     * Value reported to passwordCheck on dismiss. It is false unless the server accepted the last
     * six digits.
     */
    boolean success = false;

    public PasswordDialog(Context context, String amount, PasswordCheck passwordCheck) {
        super(context);
        this.context = context;
        this.passwordCheck = passwordCheck;
        this.amount = amount;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.dialog_password, null);
        unbinder = ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind, because et1 to et6 are still null before binding.
        editTexts = new RadiusEditText[]{et1, et2, et3, et4, et5, et6};
        UserEntity localUserEntity = DataUtils.getLocalUserEntity();
        Glide.with(mContext).load(localUserEntity.getAvatar()).into(head);
        name.setText(localUserEntity.getUsername());
        // Shows the amount string as given with a leading minus; for example "9.90" becomes
        // "-9.90".
        price.setText("-" + amount);
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void dismiss() {
        // Disposing the RxJava subscription stops a still-running compare request from delivering
        // its callback once the views are unbound.
        if (disposable != null) {
            disposable.dispose();
        }
        // Reports false when the dialog is closed with the close button or before a successful
        // check.
        passwordCheck.check(success);
        // Nulls every bound view field and detaches the keypad listeners.
        unbinder.unbind();
        super.dismiss();
    }

    private void setEdit() {
        // Box i shows the i-th digit or is blank past the end. For example, password "12" puts 1
        // in et1 and 2 in et2 and clears et3 to et6.
        char[] chars = password.toCharArray();
        for (int i = 0; i < editTexts.length; i++) {
            if (i < chars.length) {
                editTexts[i].setText("" + chars[i]);
            } else {
                editTexts[i].setText("");
            }
        }
    }

    /**
     * i is a digit from 0 to 9, or -1 for delete.
     */
    private void setPsw(int i) {
        if (i == -1) {
            // Drops the last digit, so "123" becomes "12". On an empty password the end index
            // stays 0, which keeps it empty instead of calling substring with -1.
            password = password.substring(0, password.length() > 0 ? password.length() - 1 : password.length());
            setEdit();
        } else {
            // Digits are ignored once six are present. After a network error the six digits stay
            // in place, so only delete frees a slot.
            if (password.length() < 6) {
                password += String.valueOf(i);
                setEdit();
                // Only reaching exactly six sends a check. For example, "12345" plus 6 gives
                // "123456" and calls checkPsw once.
                if (password.length() == 6) {
                    checkPsw();
                }
            }
        }
    }

    private void checkPsw() {
        // Posts the digits under the key oldDealPassword, with DataUtils.getDynamicUrl appended to
        // the path. The Disposable is stored so that dismiss can cancel the request.
        disposable = EasyHttp.post("apiDealPasswordController/compare" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("oldDealPassword", password))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A network or API failure only shows the message; password and success
                        // are left as they were.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ApiResultNoData apiResultNoData = JSON.parseObject(s, ApiResultNoData.class);
                        // Only code 0 counts as a match; any other code is treated as a wrong
                        // password.
                        if (apiResultNoData.getCode() == 0) {
                            success = true;
                            //密码验证成功
                            hint.setTextColor(ContextCompat.getColor(context, android.R.color.holo_green_light));
                            hint.setText("密码验证成功！");
                            // This dismiss delivers true to passwordCheck.
                            dismiss();
                        } else {
                            hint.setText("输入的密码错误！");
                            // Reset so that a later dismiss reports false.
                            success = false;
                            //密码验证失败
                            AnimationListener.Stop stop = new AnimationListener.Stop() {
                                @Override
                                public void onStop() {
                                    // Closed while shaking: the views are unbound, nothing to clear.
                                    if (hint == null) return;
                                    hint.setText("");
                                    password = "";
                                    setEdit();
                                }
                            };
                            // The hint shakes for 1000 ms, then the stop listener clears the hint
                            // and the digits so the user can retry.
                            ViewAnimator.animate(hint)
                                    .duration(1000)
                                    .onStop(stop)
                                    .shake()
                                    .interpolator(new LinearInterpolator())
                                    .start();
                        }
                    }
                });
    }

    @OnClick({R.id.close, R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4, R.id.bt5, R.id.bt6, R.id.bt7, R.id.bt8, R.id.bt9, R.id.empty, R.id.bt0, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.bt1:
                setPsw(1);
                break;
            case R.id.bt2:
                setPsw(2);
                break;
            case R.id.bt3:
                setPsw(3);
                break;
            case R.id.bt4:
                setPsw(4);
                break;
            case R.id.bt5:
                setPsw(5);
                break;
            case R.id.bt6:
                setPsw(6);
                break;
            case R.id.bt7:
                setPsw(7);
                break;
            case R.id.bt8:
                setPsw(8);
                break;
            case R.id.bt9:
                setPsw(9);
                break;
            case R.id.empty:
                break;
            case R.id.bt0:
                setPsw(0);
                break;
            case R.id.delete:
                setPsw(-1);
                break;
        }
    }

    /**
     * Called from dismiss with true only after a server match; every other close passes false.
     */
    public interface PasswordCheck{
        void check(boolean check);
    }
}
