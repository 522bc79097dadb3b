/*
 * Shows a weekly check-in screen. initData fetches the record, fills the streak and today's-points
 * text, styles seven day cells and sets the check-in button from today's entry. A click posts a
 * save request; on success it reloads through initData and posts an AccountEntity on the EventBus.
 * The button's enabled flag doubles as the guard against sending a second request.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.model.entity.AccountEntity;
import com.hcl.peipeitu.model.entity.SignInEntity;
import com.hcl.peipeitu.retrofit.fast.ApiResultNoData;
import com.hcl.peipeitu.retrofit.fast.ResponseCode;
import com.hcl.peipeitu.utils.CalendarUtils;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.ToastUtil;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

public class SignInActivity extends BaseActivity {
    @BindView(R.id.qiandao)
    TextView qiandao;
    @BindView(R.id.lianxu)
    TextView lianxu;
    @BindView(R.id.jinri)
    TextView jinri;
    @BindView(R.id.day1)
    TextView day1;
    @BindView(R.id.day2)
    TextView day2;
    @BindView(R.id.day3)
    TextView day3;
    @BindView(R.id.day4)
    TextView day4;
    @BindView(R.id.day5)
    TextView day5;
    @BindView(R.id.day6)
    TextView day6;
    @BindView(R.id.day7)
    TextView day7;
    /**
     * Cells in order day1 to day7; index i pairs with index i of the server's number list.
     */
    TextView[] day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("");
        // Built after binding; before ButterKnife.bind the fields are null and the array would
        // hold nulls.
        day = new TextView[]{day1, day2, day3, day4, day5, day6, day7};
    }

    @Override
    protected void initData() {
        EasyHttp.post("apiIntegralRecordController/info" + DataUtils.getDynamicUrl())
                .execute(new SimpleCallBack<SignInEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(SignInEntity response) {
                        lianxu.setText("您已经连续签到" + response.getDay() + "天");
                        jinri.setText("今日签到+" + response.getNum() + "积分");
                        // The cells and button are touched only for a list of exactly seven
                        // entries; otherwise only the two text lines change and the button keeps
                        // its previous text and state.
                        if (response.getNumList() != null && response.getNumList().size() == 7) {
                            for (int i = 0; i < response.getNumList().size(); i++) {
                                // A zero entry gives a gray cell and a non-zero one the signed-in
                                // icon; the text is always "+n". For example, with 5 then 0 as the
                                // first two entries, day1 shows "+5" as signed and day2 shows "+0"
                                // in gray.
                                setText(day[i], response.getNumList().get(i) == 0 ? false : true, "+" + String.valueOf(response.getNumList().get(i)));
                            }
                            // Today's entry is read at getWeekDay() minus one; a weekday value of
                            // 3 reads index 2, the entry shown in day3. Non-zero means today is
                            // already signed.
                            if (response.getNumList().get(CalendarUtils.getWeekDay() - 1) != 0) {
                                qiandao.setText("已签到");
                                qiandao.setEnabled(false);
                                // Replaces the earlier jinri text with the already-signed wording.
                                jinri.setText("今日已签到，获得" + response.getNum() + "积分");
                            } else {
                                // Shows the points to be gained; the enabled state is left as it
                                // was.
                                qiandao.setText("+" + response.getNum());
                            }
                        }
                    }
                });
    }

    /**
     * Styles one day cell: gray circle with title-colored text when not selected, signed-in icon
     * with white text when selected.
     */
    private void setText(TextView textView, boolean isSelect, String num) {
        textView.setText(num);
        if (!isSelect) {
            textView.setBackgroundResource(R.drawable.bg_gray_circle);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.themeTextTitle));
        } else {
            textView.setBackgroundResource(R.drawable.ic_signed_in);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }


    @OnClick(R.id.qiandao)
    public void onViewClicked() {
        // A disabled button means today is already signed or a sign-in is on its way, so the click sends nothing.
        if (qiandao.isEnabled()) {
            // Disabled before the request is sent, so clicks during the request fail the isEnabled
            // check above.
            qiandao.setEnabled(false);
            EasyHttp.post("apiIntegralRecordController/save" + DataUtils.getDynamicUrl())
                    .upJson(JsonUtil.getJson("integralType", 0))
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                            // Re-enabled so the user can retry; unlike initData's error path,
                            // nothing is toasted here.
                            qiandao.setEnabled(true);
                        }

                        @Override
                        public void onSuccess(String response) {
                            // The raw string is parsed here rather than by the callback type, so
                            // the code and message can be read directly.
                            ApiResultNoData entity=JSON.parseObject(response, ApiResultNoData.class);
                            // Code 0 is success: disable the button, reload the week and post an
                            // AccountEntity event; else enable it again. The server message is toasted
                            // either way.
                            if (entity.getCode() == ResponseCode.HTTP_SUCCESS) {
                                qiandao.setEnabled(false);
                                qiandao.setText("已签到");
                                // The reload rewrites the week cells and may set the button text
                                // again from the fresh data.
                                initData();
                                // Posts a new AccountEntity instance to whatever subscribers are
                                // registered on the default bus.
                                EventBus.getDefault().post(new AccountEntity());
                            } else {
                                qiandao.setEnabled(true);
                            }
                            ToastUtil.show(entity.getMsg());
                        }
                    });
        }
    }
}
