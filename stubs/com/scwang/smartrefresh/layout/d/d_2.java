// Stand-in for SmartRefreshLayout 1.0.x listener.OnRefreshListener under its obfuscated name.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

public interface d_2 {
    /** onRefresh */
    void a_(h refreshLayout);
}
