// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter: the behaviour lives in its obfuscated name c_2.
package com.chad.library.adapter.base;

import com.chad.library.a.a.c_2;

import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends c_2<T, K> {

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
