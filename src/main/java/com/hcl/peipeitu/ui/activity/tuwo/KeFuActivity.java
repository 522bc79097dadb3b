/*
 * Lets the user send a feedback message. A click on submit reads the trimmed text of content and
 * rejects an empty message with a toast; otherwise it posts the text as JSON under the key
 * "content". The response string is parsed into ApiResultNoData. Only a code equal to
 * ResponseCode.HTTP_SUCCESS shows a success toast and closes the screen; any other code shows the
 * server's msg. A transport error shows the exception message and keeps the screen open with the
 * text intact.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aries.ui.view.radius.RadiusEditText;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.retrofit.fast.ApiResultNoData;
import com.hcl.peipeitu.retrofit.fast.ResponseCode;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 我的客服：反馈建议
 */
public class KeFuActivity extends BaseActivity {
    @BindView(R.id.content)
    RadiusEditText content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_fu);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("我的客服");
    }

    /**
     * Nothing is loaded for this screen; it only sends.
     */
    @Override
    protected void initData() {

    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // Trimming makes input of only spaces count as empty; for example "   " becomes "" and is
        // rejected before any request.
        String text = content.getText().toString().trim();
        if (text.equals("")) {
            ToastUtil.show("反馈内容不能为空");
            return;
        }
        EasyHttp.post("apiAdviseController/save" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("content", text))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showFailed(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The body is parsed by hand into ApiResultNoData so that its code and msg
                        // decide between closing the screen and showing the error.
                        ApiResultNoData back = JSON.parseObject(response, ApiResultNoData.class);
                        if (back.getCode() == ResponseCode.HTTP_SUCCESS) {
                            ToastUtil.showSuccess("提交成功，感谢您的反馈");
                            finish();
                        } else {
                            ToastUtil.showFailed(back.getMsg());
                        }
                    }
                });
    }
}
