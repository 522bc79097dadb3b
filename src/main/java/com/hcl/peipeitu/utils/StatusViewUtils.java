package com.hcl.peipeitu.utils;

import android.view.View;

import com.obvovio.easystatelibrary.EasyStatusView;

/**
 * 状态页工具：空、错误、无网络页点击重试
 */
public class StatusViewUtils {

    public static EasyStatusView setClick(EasyStatusView statusView, final ClickListener listener) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        };
        statusView.getEmptyView().setOnClickListener(onClickListener);
        statusView.getErrorView().setOnClickListener(onClickListener);
        statusView.getNoNetworkView().setOnClickListener(onClickListener);
        return statusView;
    }

    public interface ClickListener {
        void onClick();
    }
}
