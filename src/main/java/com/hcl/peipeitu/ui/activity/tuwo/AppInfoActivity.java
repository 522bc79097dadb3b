/*
 * Requests the about-page text once the screen is created and renders it in content, loading any
 * embedded images through GlideImageGetter. The reply is parsed into ApiResultString. A success
 * code shows the data, any other code toasts the server's message, and transport errors are only
 * logged.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.os.Bundle;
import android.text.Html;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.retrofit.fast.ApiResultString;
import com.hcl.peipeitu.retrofit.fast.ResponseCode;
import com.hcl.peipeitu.ui.weight.GlideImageGetter;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.StringUtil;
import com.hcl.peipeitu.utils.ToastUtil;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 关于：app信息，服务器返回的 data 为 HTML 文本
 */
public class AppInfoActivity extends BaseActivity {
    @BindView(R.id.content)
    HtmlTextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("关于我们");
    }

    @Override
    protected void initData() {
        // No body is sent; the dynamic suffix from DataUtils is appended to the path.
        EasyHttp.post("apiSoftwareController/info" + DataUtils.getDynamicUrl())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The error is only logged, so the page stays blank and the user sees no
                        // message.
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        // Parsing here, rather than through the callback's type, lets a
                        // non-success code reach the else branch instead of onError.
                        ApiResultString back = JSON.parseObject(response, ApiResultString.class);
                        if (back.getCode() == ResponseCode.HTTP_SUCCESS) {
                            content.setText(Html.fromHtml(StringUtil.getString(back.getData()),
                                    new GlideImageGetter(content, mContext), null));
                        } else {
                            ToastUtil.show(back.getMsg());
                        }
                    }
                });
    }
}
