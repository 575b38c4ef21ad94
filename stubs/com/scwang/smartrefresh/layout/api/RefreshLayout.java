// Stand-in for SmartRefreshLayout 1.0.x api.RefreshLayout (the handle given to the refresh and load-more listeners).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh(int delayed);

    void finishLoadmore(int delayed);

    void finishRefresh();
}
