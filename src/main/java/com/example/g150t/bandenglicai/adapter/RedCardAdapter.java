/*
 * Red packet list adapter for EasyRecyclerView whose rows are all created and bound by
 * UsableRedViewHolder, with items managed by the RecyclerArrayAdapter base class.
 */
package com.example.g150t.bandenglicai.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.example.g150t.bandenglicai.model.RedBean;
import com.example.g150t.bandenglicai.viewholder.UsableRedViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 红包适配器
 */
public class RedCardAdapter extends RecyclerArrayAdapter<RedBean> {

    public RedCardAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder type.
        return new UsableRedViewHolder(parent);
    }
}
