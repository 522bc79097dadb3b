/*
 * Shows a titled web page inside this screen. onCreate sets the layout and binds the parent
 * container. initView then reads the title and address from the intent extras and has AgentWeb
 * fill parent with a full-size web view that starts loading at once. The pause, resume and destroy
 * callbacks forward to AgentWeb's web life cycle, so the page follows the activity.
 */
package com.hcl.peipeitu.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.just.agentweb.AgentWeb;

import java.util.Objects;

/**
 * 协议等网页：extras "title" 标题, "url" 地址
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.parent)
    LinearLayout parent;
    AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        // Throws if the activity was started without extras; a missing title falls back to an
        // empty string.
        Bundle extras = Objects.requireNonNull(getIntent().getExtras());
        initTitle(extras.getString("title", ""));
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(parent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(extras.getString("url"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own onPause runs.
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
        // The web view is released before the activity's own teardown.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
