/*
 * Backs a list of RedBean items with a RecyclerArrayAdapter. Every row, whatever its view type, is
 * created as a RedBeanHolder on the given parent.
 */
package com.example.g150t.bandenglicai.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.example.g150t.bandenglicai.model.RedBean;
import com.example.g150t.bandenglicai.viewholder.RedBeanHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class RedBeanAdapter extends RecyclerArrayAdapter<RedBean> {

    public RedBeanAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RedBeanHolder(parent);
    }
}
