// Stand-in for SmartRefreshLayout 1.0.x listener.OnLoadmoreListener under its obfuscated name.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

public interface b_2 {
    /** onLoadmore */
    void a(h refreshLayout);
}
