/*
 * Lists the content entries of a software update, one item_update_soft_content row per entry. Each
 * row sets only tv_content to that entry's text, so nothing else in the layout changes between
 * items.
 */
package com.example.g150t.bandenglicai.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.UpdateContentBean;

import java.util.List;

/**
 * 软件更新内容适配器
 */
public class UpdateContentAdapter extends BaseQuickAdapter<UpdateContentBean, BaseViewHolder> {

    public UpdateContentAdapter(@Nullable List<UpdateContentBean> data) {
        super(R.layout.item_update_soft_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpdateContentBean item) {
        helper.setText(R.id.tv_content,item.getContent());
    }
}
