/*
 * Binds one RedBean coupon to a row in the item_tobe_use_blue layout. Each row gets a background
 * and amount text chosen by coupon type, plus the title, day limit and validity dates.
 */
package com.example.g150t.bandenglicai.viewholder;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.RedBean;

public class UsableRedViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<RedBean> {
    private TextView titleView;
    private TextView typeView;
    private TextView dayView;
    private TextView moneyView;
    private TextView limitDayView;
    private RelativeLayout backgroundLayout;

    public UsableRedViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_tobe_use_blue);

        titleView = $(R.id.tv_apr);

        typeView = $(R.id.tv_type);
        dayView = $(R.id.tv_day);
        moneyView = $(R.id.tv_money);
        limitDayView = $(R.id.tv_limit_day);
        backgroundLayout = $(R.id.rl_background);

    }

    @Override
    public void setData(RedBean data) {
        super.setData(data);
//        1：加息；2：抵扣
        switch (data.getRed_type_id()) {
            case 1:
                // The background is set on every type-1 and type-2 bind so that a row reused
                // across types shows the right color.
                backgroundLayout.setBackgroundResource(R.mipmap.coupon_leftbg_blue);
                typeView.setText("加息券");
                moneyView.setText("投资金额: ≥100元");
                break;
            case 2:
                backgroundLayout.setBackgroundResource(R.mipmap.coupon_leftbg_red);
                typeView.setText("抵扣券");
                moneyView.setText("投资金额: ≥" + data.getLowest_account() + "元");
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
