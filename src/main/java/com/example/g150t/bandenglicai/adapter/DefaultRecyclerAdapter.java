/*
 * A RecyclerArrayAdapter with a raw item type, so nothing here checks what objects are added.
 * Every row, whatever its view type, is built as a GenericHolder.
 */
package com.example.g150t.bandenglicai.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.example.g150t.bandenglicai.viewholder.GenericHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class DefaultRecyclerAdapter extends RecyclerArrayAdapter {

    public DefaultRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GenericHolder(parent);
    }
}
