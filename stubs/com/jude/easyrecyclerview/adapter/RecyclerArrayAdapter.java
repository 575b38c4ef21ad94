// Stand-in for EasyRecyclerView 4.x RecyclerArrayAdapter<T>: the behaviour lives in its obfuscated name a.d_2.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;

import com.jude.easyrecyclerview.a.d_2;

public abstract class RecyclerArrayAdapter<T> extends d_2<T> {

    public RecyclerArrayAdapter(Context context) {
        super(context);
    }
}
