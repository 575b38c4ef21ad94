/*
 * Binds one fund-flow log to its row, formatting the time and colouring the amount by its sign.
 */
package com.example.g150t.bandenglicai.viewholder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.MoneyRecordDetail;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** One fund-flow row: type, time and signed amount (income red, expense green). */
public class GenericHolder extends BaseViewHolder<MoneyRecordDetail.LogsBean> {

    private final TextView typeView;
    private final TextView timeView;
    private final TextView moneyView;

    public GenericHolder(ViewGroup parent) {
        super(parent, R.layout.item_money_record_detail);
        typeView = $(R.id.tv_record_type);
        timeView = $(R.id.tv_record_time);
        moneyView = $(R.id.tv_record_money);
    }

    @Override
    public void setData(MoneyRecordDetail.LogsBean data) {
        typeView.setText(data.getTypeName());
        // The time is passed to Date as milliseconds, without scaling.
        timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(data.getAddtime())));
        // A null amount shows as empty text.
        String money = data.getMoney() == null ? "" : data.getMoney();
        moneyView.setText(money);
        // Only a leading minus counts as expense, so empty or unsigned amounts are red. Example:
        // "-50.00" is green and "50.00" is red.
        moneyView.setTextColor(Color.parseColor(money.startsWith("-") ? "#22AC38" : "#EF1917"));
    }
}
