/*
 * Runs a payment page inside AgentWeb, loaded from the url extra, and exposes a JavaScript object
 * named android to it. Pause, resume and destroy are forwarded to AgentWeb's web lifecycle. When
 * the screen is destroyed for good, it queries the payment result for the orderId extra. A
 * non-null result opens PayResultActivity with the result under "data".
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.model.vo.PayInfoVo;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.ErrorControlUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.ToastUtil;
import com.just.agentweb.AgentWeb;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class EbaoPayActivity extends BaseActivity {
    @BindView(R.id.parent)
    LinearLayout parent;
    AgentWeb mAgentWeb;
    /**
     * Stays empty when the orderId extra is absent.
     */
    String orderId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebao_pay);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("易宝支付");
        // Assumes the activity was started with extras; the url extra is loaded as given.
        String url = getIntent().getExtras().getString("url");
        orderId= getIntent().getExtras().getString("orderId","");
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(parent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        // Page scripts can call window.android.showToast(...), since only @JavascriptInterface
        // methods are visible to JavaScript.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new JavaScriptinterface());

    }

    /**
     * Sends orderId as requestid. A null result does nothing; otherwise the PayInfoVo is bundled
     * under "data" for PayResultActivity.
     */
    private void check(String orderId) {
        EasyHttp.post("apiPayController/queryPayResult" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("requestid", orderId))
                .execute(new SimpleCallBack<PayInfoVo>() {
                    @Override
                    public void onError(ApiException e) {
                        ErrorControlUtils.set(e);
                    }

                    @Override
                    public void onSuccess(PayInfoVo response) {
                        if (response!=null){
                            FastUtil.startActivity(mContext, PayResultActivity.class, BundleUtil.build()
                                    .put("data", response).get());
                        }
                    }
                });
    }

    /**
     * Exposes only showToast, which shows a fixed message whatever string the page passes.
     */
    public class JavaScriptinterface {
        @JavascriptInterface
        public void showToast(String toast) {
            ToastUtil.show("tttt");
        }
    }

    @Override
    protected void onPause() {
        // Lets AgentWeb pause its WebView along with the activity; onResume mirrors this.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down first; the result query below does not depend on it.
        mAgentWeb.getWebLifeCycle().onDestroy();
        // Queries when the user leaves, not when a configuration change recreates the page. The
        // request still goes out with an empty orderId when none was passed.
        if (!isChangingConfigurations()) {
            check(orderId);
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }
}
