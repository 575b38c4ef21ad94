/*
 * Backs the investment list with a RecyclerArrayAdapter of Invest.BorrowsBean items. Every row,
 * whatever its view type, is created as an InvestHolder on the given parent.
 */
package com.example.g150t.bandenglicai.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.example.g150t.bandenglicai.model.Invest;
import com.example.g150t.bandenglicai.viewholder.InvestHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class InvestListAdapter extends RecyclerArrayAdapter<Invest.BorrowsBean> {

    public InvestListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new InvestHolder(parent);
    }
}
