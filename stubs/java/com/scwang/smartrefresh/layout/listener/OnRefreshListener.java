// Stand-in for the outside library SmartRefreshLayout (com.scwang.smartrefresh, not served by any registry
// here): hears a pull-to-refresh.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
