/*
 * Binds one RedBean coupon to a row in the item_stale layout, filling its title, type label, day
 * limit and validity dates. The minimum-amount line is shown only for type 2.
 */
package com.example.g150t.bandenglicai.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.RedBean;

public class StaleRedViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<RedBean> {
    private TextView titleView;
    private TextView typeView;
    private TextView dayView;
    private TextView moneyView;
    private TextView limitDayView;

    public StaleRedViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_stale);

        titleView = $(R.id.tv_apr);

        typeView = $(R.id.tv_type);
        dayView = $(R.id.tv_day);
        moneyView = $(R.id.tv_money);
        limitDayView = $(R.id.tv_limit_day);

    }

    @Override
    public void setData(RedBean data) {
        super.setData(data);
//        1：加息；2：抵扣
        switch (data.getRed_type_id()) {
            case 1:
                typeView.setText("加息券");
                moneyView.setVisibility(View.GONE);
                break;
            case 2:
                typeView.setText("抵扣券");
                moneyView.setVisibility(View.VISIBLE);
                moneyView.setText("投资金额 ≥" + data.getLowest_account() + "元");
                break;
            default:
                break;
        }
        titleView.setText(data.getRed_title());
        dayView.setText(data.getDay_limit());
        // The validity text joins the start and end dates around the "至" separator.
        limitDayView.setText("有效期: " + data.getStart_date() + "至" + data.getEnd_date());
    }
}
