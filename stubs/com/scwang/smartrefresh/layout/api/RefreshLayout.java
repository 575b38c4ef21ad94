// Stand-in for SmartRefreshLayout 1.0.x api.RefreshLayout (the handle given to the real-named refresh listener).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh(int delayed);
}
