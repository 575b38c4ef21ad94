// Stand-in for EasyRecyclerView 4.x BaseViewHolder under its obfuscated name: a(int) = $(id), a(M) = setData.
package com.jude.easyrecyclerview.a;

import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public abstract class a_2<M> extends BaseViewHolder<M> {

    public a_2(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void setData(M data) {
        a(data);
    }

    /** setData; subclasses override it. */
    public void a(M data) {
    }

    protected <V extends View> V a(int id) {
        return $(id);
    }
}
