/*
 * Binds sold-out loan entries into item_sell_out rows showing the title, term, remaining amount, a
 * rate in two font sizes, and up to three tag labels. The rate is shown as two parts when both
 * show rates are positive and as the base apr otherwise. The three tag views are filled in order
 * from the start of the item's tag list.
 */
package com.example.g150t.bandenglicai.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.Invest;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 已售罄列表
 */

public class SellOutAdapter2 extends BaseQuickAdapter<Invest.BorrowsBean, BaseViewHolder> {

    public SellOutAdapter2(@Nullable List<Invest.BorrowsBean> data) {
        super(R.layout.item_sell_out, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Invest.BorrowsBean item) {
        DecimalFormat df=new DecimalFormat("0.00");
        // The term reads in days when is_day is 1 and in months for any other value. The amount is
        // account minus account_yes cast to int, so the fraction is dropped, e.g. 10000.0 - 2500.5
        // gives 7499.
        helper.setText(R.id.tv_title, item.getName() + "")
                .setText(R.id.tv_day, item.getIs_day() == 1 ? item.getTime_limit() + "天" : item.getTime_limit() + "个月")
                .setText(R.id.tv_money, (int) (item.getAccount() - item.getAccount_yes()) + "");
        TextView tv_apr = helper.getView(R.id.tv_apr);

        //计算利率
        double apr = item.getApr();
        double show_rate1 = item.getShow_rate1();
        double show_rate2 = item.getShow_rate2();
        // Both show rates must be above zero for the split form, e.g. 8 and 1.5 show 8.00 at 23 sp
        // followed by "% + 1.50%" at 14 sp. A zero in either falls back to apr, e.g. 9 shows 9.00
        // and then % in the smaller size.
        if (show_rate1 > 0 && show_rate2 > 0) {
            tv_apr.setText(new SpanUtils()
                    .append(df.format(show_rate1)).setFontSize(23,true)
                    .append("% + " + df.format(show_rate2) + "%").setFontSize(14,true)
                    .create());
        } else {
            tv_apr.setText(new SpanUtils()
                    .append(df.format(apr)).setFontSize(23,true)
                    .append("%").setFontSize(14,true)
                    .create());
        }
        TextView tv_tward1 = helper.getView(R.id.tv_tward1);
        TextView tv_tward2 = helper.getView(R.id.tv_tward2);
        TextView tv_tward3 = helper.getView(R.id.tv_tward3);
        java.util.List<Invest.BorrowsBean.TagListBean> tagslist = item.getTagslist();
        // Each case sets all three tag views' visibility because rows are recycled. A list with
        // more than three tags matches no case and leaves the views as the previous item set them.
        switch (tagslist.size()){
            case 0:
                tv_tward1.setVisibility(View.GONE);
                tv_tward2.setVisibility(View.GONE);
                tv_tward3.setVisibility(View.GONE);
                break;
            case 1:
                tv_tward1.setVisibility(View.VISIBLE);
                tv_tward2.setVisibility(View.GONE);
                tv_tward3.setVisibility(View.GONE);
                tv_tward1.setText(tagslist.get(0).getLabel());
                break;
            case 2:
                tv_tward1.setVisibility(View.VISIBLE);
                tv_tward2.setVisibility(View.VISIBLE);
                tv_tward3.setVisibility(View.GONE);
                tv_tward1.setText(tagslist.get(0).getLabel());
                tv_tward2.setText(tagslist.get(1).getLabel());
                break;
            case 3:
                tv_tward1.setVisibility(View.VISIBLE);
                tv_tward2.setVisibility(View.VISIBLE);
                tv_tward3.setVisibility(View.VISIBLE);
                tv_tward1.setText(tagslist.get(0).getLabel());
                tv_tward2.setText(tagslist.get(1).getLabel());
                tv_tward3.setText(tagslist.get(2).getLabel());
                break;
        }
    }
}
