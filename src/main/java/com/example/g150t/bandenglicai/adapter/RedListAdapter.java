/*
 * Red packet list adapter for EasyRecyclerView whose rows are all created and bound by
 * StaleRedViewHolder, with items managed by the RecyclerArrayAdapter base class.
 */
package com.example.g150t.bandenglicai.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.example.g150t.bandenglicai.model.RedBean;
import com.example.g150t.bandenglicai.viewholder.StaleRedViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 红包列表适配器
 */
public class RedListAdapter extends RecyclerArrayAdapter<RedBean> {

    public RedListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder type.
        return new StaleRedViewHolder(parent);
    }
}
