// Stand-in for the outside library SmartRefreshLayout (com.scwang.smartrefresh, not served by any registry
// here): hears that the list was scrolled to its end and wants the next page.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
