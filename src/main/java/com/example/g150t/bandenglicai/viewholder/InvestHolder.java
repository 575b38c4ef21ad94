/*
 * Binds one product to its row. It chooses between a split rate and a single rate, and between a
 * term in days and one in months.
 */
package com.example.g150t.bandenglicai.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.Invest;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.text.DecimalFormat;

/** One product row, read like the sale lists: name, rate, term (days or months) and amount left. */
public class InvestHolder extends BaseViewHolder<Invest.BorrowsBean> {

    private final TextView nameView;
    private final TextView aprView;
    private final TextView termView;
    private final TextView remainView;

    public InvestHolder(ViewGroup parent) {
        super(parent, R.layout.item_invest_list);
        nameView = $(R.id.tv_invest_name);
        aprView = $(R.id.tv_invest_apr);
        termView = $(R.id.tv_invest_term);
        remainView = $(R.id.tv_invest_remain);
    }

    @Override
    public void setData(Invest.BorrowsBean data) {
        // Always two decimals: 8 becomes 8.00.
        DecimalFormat df = new DecimalFormat("0.00");
        nameView.setText(data.getName());
        // Both parts must be above zero for the split form, for example 7.50% + 1.00%; otherwise
        // apr alone is shown.
        if (data.getShow_rate1() > 0 && data.getShow_rate2() > 0) {
            aprView.setText(df.format(data.getShow_rate1()) + "% + " + df.format(data.getShow_rate2()) + "%");
        } else {
            aprView.setText(df.format(data.getApr()) + "%");
        }
        // Only is_day 1 means days; any other value reads as months.
        termView.setText(data.getIs_day() == 1 ? data.getTime_limit() + "天" : data.getTime_limit() + "个月");
        // Remaining amount is the total minus the part already taken, cut to whole units: 10000
        // minus 2500.6 is 7499.4, shown as 7499.
        remainView.setText("剩余" + (int) (data.getAccount() - data.getAccount_yes()) + "元");
    }
}
