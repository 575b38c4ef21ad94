// Stand-in for SmartRefreshLayout 1.0.x api.RefreshLayout under its obfuscated name (handle given to d.d_2 / d.b_2).
package com.scwang.smartrefresh.layout.a;

public interface h {
    /** finishRefresh(int delayed) */
    void l(int delayed);

    /** finishLoadmore(int delayed) */
    void k(int delayed);

    /** finishRefresh() */
    void E();
}
