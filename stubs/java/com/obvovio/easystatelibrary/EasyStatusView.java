// Stand-in for the outside library EasyStatusView (com.obvovio.easystatelibrary, not served by any registry
// here): a FrameLayout whose XML children are the content; loading, empty, error and no-network each show their
// state view over the content (the layout from app:esv_loading / esv_empty / esv_error / esv_noNet, else
// esv_layout_default with a spinner or the state's text), content() hides them again.
package com.obvovio.easystatelibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class EasyStatusView extends FrameLayout {

    private final View loadingView;
    private final View emptyView;
    private final View errorView;
    private final View noNetworkView;

    public EasyStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, com.hcl.peipeitu.R.styleable.EasyStatusView);
        loadingView = stateView(a.getResourceId(com.hcl.peipeitu.R.styleable.EasyStatusView_esv_loading, 0), "加载中…", true);
        emptyView = stateView(a.getResourceId(com.hcl.peipeitu.R.styleable.EasyStatusView_esv_empty, 0), "暂无数据", false);
        errorView = stateView(a.getResourceId(com.hcl.peipeitu.R.styleable.EasyStatusView_esv_error, 0), "加载失败，点击重试", false);
        noNetworkView = stateView(a.getResourceId(com.hcl.peipeitu.R.styleable.EasyStatusView_esv_noNet, 0), "网络不可用，点击重试", false);
        a.recycle();
    }

    private View stateView(int layoutId, String text, boolean spinner) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId != 0 ? layoutId : R.layout.esv_layout_default, this, false);
        if (layoutId == 0) {
            view.findViewById(com.hcl.peipeitu.R.id.esv_progress).setVisibility(spinner ? VISIBLE : GONE);
            ((TextView) view.findViewById(com.hcl.peipeitu.R.id.esv_text)).setText(text);
        }
        view.setVisibility(GONE);
        addView(view);
        return view;
    }

    private void show(View state) {
        for (View view : new View[]{loadingView, emptyView, errorView, noNetworkView}) {
            view.setVisibility(view == state ? VISIBLE : GONE);
        }
        if (state != null) {
            state.bringToFront();
        }
    }

    public void loading() {
        show(loadingView);
    }

    public void empty() {
        show(emptyView);
    }

    public void error() {
        show(errorView);
    }

    public void noNet() {
        show(noNetworkView);
    }

    public void content() {
        show(null);
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getErrorView() {
        return errorView;
    }

    public View getNoNetworkView() {
        return noNetworkView;
    }
}
