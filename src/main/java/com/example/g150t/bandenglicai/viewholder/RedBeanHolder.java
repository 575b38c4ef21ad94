/*
 * Binds one coupon to its row; the coupon type decides both the label and the minimum-investment
 * text.
 */
package com.example.g150t.bandenglicai.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.RedBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/** One coupon: type (1 加息券, 2 抵扣券), title, term limit, minimum investment and validity. */
public class RedBeanHolder extends BaseViewHolder<RedBean> {

    private final TextView typeView;
    private final TextView titleView;
    private final TextView dayView;
    private final TextView moneyView;
    private final TextView validView;

    public RedBeanHolder(ViewGroup parent) {
        super(parent, R.layout.item_red_bean);
        typeView = $(R.id.tv_red_type);
        titleView = $(R.id.tv_red_title);
        dayView = $(R.id.tv_red_day);
        moneyView = $(R.id.tv_red_money);
        validView = $(R.id.tv_red_valid);
    }

    @Override
    public void setData(RedBean data) {
        // Type 1 always shows a fixed minimum of 100; every other type is labelled 抵扣券 and uses
        // lowest_account.
        if (data.getRed_type_id() == 1) {
            typeView.setText("加息券");
            moneyView.setText("投资金额: ≥100元");
        } else {
            typeView.setText("抵扣券");
            moneyView.setText("投资金额: ≥" + data.getLowest_account() + "元");
        }
        titleView.setText(data.getRed_title());
        dayView.setText(data.getDay_limit());
        // Start and end are joined as received, without reformatting.
        validView.setText("有效期: " + data.getStart_date() + "至" + data.getEnd_date());
    }
}
