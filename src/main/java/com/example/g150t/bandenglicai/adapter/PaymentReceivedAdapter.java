/*
 * Binds collected-payment entries into item_payment_received rows showing the name, invested
 * amount, rate and collected interest.
 */
package com.example.g150t.bandenglicai.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.Collection;

import java.util.List;

/**
 * 已收账款
 */

public class PaymentReceivedAdapter extends BaseQuickAdapter<Collection.CollectionsBean, BaseViewHolder> {

    public PaymentReceivedAdapter(@Nullable List<Collection.CollectionsBean> data) {
        super(R.layout.item_payment_received, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Collection.CollectionsBean item) {
        View line_top = helper.getView(R.id.line_top);
        // Only adapter position 0 shows the top divider; every other row sets it GONE so a
        // recycled row drops a line shown earlier.
        if(helper.getAdapterPosition() == 0){
            line_top.setVisibility(View.VISIBLE);
        }else{
            line_top.setVisibility(View.GONE);
        }
        // Appending an empty string turns each value into text, so a null reference would show as
        // the word null; the rate gets a trailing percent sign.
        helper.setText(R.id.tv_invest_title,item.getB_name()+"")
                .setText(R.id.tv_invest_money,item.getBt_account()+"")
                .setText(R.id.tv_apr,item.getB_apr()+"%")
                .setText(R.id.tv_collected_money,item.getInterest()+"");
    }
}
