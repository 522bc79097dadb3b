// Stand-in for the outside library SmartRefreshLayout (com.scwang.smartrefresh, not served by any registry
// here): the type under which the refresh layout reaches its listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
