/*
 * Shows repayment detail rows as label and value pairs, with the label drawn in a color string
 * that each item supplies.
 */
package com.example.g150t.bandenglicai.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.RentDetailBean;

import java.util.List;

/**
 * 还款详情列表
 */

public class PaymentAdapter extends BaseQuickAdapter<RentDetailBean.TenderInfoBean.RepayListBean, BaseViewHolder> {

    public PaymentAdapter(@Nullable List<RentDetailBean.TenderInfoBean.RepayListBean> data) {
        super(R.layout.item_payment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentDetailBean.TenderInfoBean.RepayListBean item) {
        TextView tv_earn_money_key = helper.getView(R.id.tv_earn_money_key);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as
        // one without the leading #, so each item must carry a valid color like #RRGGBB.
        tv_earn_money_key.setTextColor(Color.parseColor(item.getColor()));

        helper.setText(R.id.tv_earn_money_key,item.getLabel())
                .setText(R.id.tv_earn_money_value,item.getValue());

    }
}
