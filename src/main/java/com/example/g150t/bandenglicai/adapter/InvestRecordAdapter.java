/*
 * Binds investment record items into item_invest_record rows. Each row shows the title, the
 * amount, the interest plus added interest, the rate, and a due-date text derived from left_days.
 */
package com.example.g150t.bandenglicai.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.InvestRecord;

import java.text.DecimalFormat;
import java.util.List;

public class InvestRecordAdapter extends BaseQuickAdapter<InvestRecord.BorrowsBean, BaseViewHolder> {

    public InvestRecordAdapter(@Nullable List<InvestRecord.BorrowsBean> data) {
        super(R.layout.item_invest_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvestRecord.BorrowsBean item) {
        View line_top = helper.getView(R.id.line_top);
        int pos = helper.getAdapterPosition();
        // Only the first row shows the top line. The else branch is needed because a recycled view
        // may have been row 0 before.
        if (pos == 0) {
            line_top.setVisibility(View.VISIBLE);
        } else {
            line_top.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_invest_title, "" + item.getB_name())
                .setText(R.id.tv_invest_money, "" + item.getAccount())
                .setText(R.id.tv_collected_money, item.getInterest() + "+" + item.getAdd_interest_account())
                .setText(R.id.tv_apr, item.getB_apr() + "%");

        DecimalFormat df = new DecimalFormat("0");
        String days = item.getLeft_days().toString();
        TextView tv_deadline = helper.getView(R.id.tv_time_limit_day);
        // Any text other than "未满标" must parse as a number, or parseDouble throws
        // NumberFormatException.
        if ("未满标".equals(days)) {
            tv_deadline.setText("未满标");
        }else {
            // The cast truncates toward zero: "3.7" gives 3, and "-0.5" gives 0, which shows as
            // due today.
            long day = (long) Double.parseDouble(days);
            if(0 == day){
                tv_deadline.setText("今日到期");
            }
            else if(day > 0){
                tv_deadline.setText(day + "天后到期");
            }
            else{
                // Negative day counts are shown as overdue: -2 becomes "已逾期2天".
                day = Math.abs(day);
                tv_deadline.setText("已逾期" + day + "天");
            }
        }
    }
}
