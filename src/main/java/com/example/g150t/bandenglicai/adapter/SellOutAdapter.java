/*
 * Binds Invest.BorrowsBean items into item_sell_out rows showing the title, term, remaining
 * amount, a rate text and up to three tag labels. These rows have no countdown, and tags get only
 * their label text, with no per-tag color or border.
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

public class SellOutAdapter extends BaseQuickAdapter<Invest.BorrowsBean, BaseViewHolder>{

    public SellOutAdapter(@Nullable List<Invest.BorrowsBean> data) {
        super(R.layout.item_sell_out, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Invest.BorrowsBean item) {
        DecimalFormat df = new DecimalFormat("0.00");
        // is_day 1 means days and any other value means months. The amount is account minus
        // account_yes truncated to int, so 10000 and 2500.75 give "7499".
        helper.setText(R.id.tv_title, "" + item.getName())
                .setText(R.id.tv_day, item.getIs_day() == 1 ?
                        item.getTime_limit() + "天" : item.getTime_limit() + "个月")
                .setText(R.id.tv_money, "" + (int) (item.getAccount() - item.getAccount_yes()));
        final TextView tv_apr = helper.getView(R.id.tv_apr);
        double apr = item.getApr();
        double showRate1 = item.getShow_rate1();
        double showRate2 = item.getShow_rate2();
        // When both show rates are above zero, the text splits into "8.00%" at size 20 and " +
        // 1.50%" at size 12, so here the first "%" stays in the large part.
        if (showRate1 > 0 && showRate2 > 0) {
            tv_apr.setText(
                    new SpanUtils().append(df.format(showRate1) + "%").setFontSize(20,true)
                            .append(" + " + df.format(showRate2) + "%").setFontSize(12,true).create());
        } else {
            // The single-rate case is plain text with no size spans, such as "10.00%".
            tv_apr.setText(df.format(apr) + "%");
        }

        final TextView tagLabel1 = helper.getView(R.id.tv_tward1);
        final TextView tagLabel2 = helper.getView(R.id.tv_tward2);
        final TextView tagLabel3 = helper.getView(R.id.tv_tward3);

        // getTagslist must not return null, because size() is called on it right away.
        final List<Invest.BorrowsBean.TagListBean> tagList = item.getTagslist();
        // Each case sets all three visibilities, so a recycled row does not keep extra slots from
        // its previous item.
        switch (tagList.size()) {
            case 0:
                tagLabel1.setVisibility(View.GONE);
                tagLabel2.setVisibility(View.GONE);
                tagLabel3.setVisibility(View.GONE);
                break;
            case 1:
                tagLabel1.setVisibility(View.VISIBLE);
                tagLabel2.setVisibility(View.GONE);
                tagLabel3.setVisibility(View.GONE);
                tagLabel1.setText(tagList.get(0).getLabel());
                break;
            case 2:
                tagLabel1.setVisibility(View.VISIBLE);
                tagLabel2.setVisibility(View.VISIBLE);
                tagLabel3.setVisibility(View.GONE);
                tagLabel1.setText(tagList.get(0).getLabel());
                tagLabel2.setText(tagList.get(1).getLabel());
                break;
            case 3:
                tagLabel1.setVisibility(View.VISIBLE);
                tagLabel2.setVisibility(View.VISIBLE);
                tagLabel3.setVisibility(View.VISIBLE);
                tagLabel1.setText(tagList.get(0).getLabel());
                tagLabel2.setText(tagList.get(1).getLabel());
                tagLabel3.setText(tagList.get(2).getLabel());
                break;
        }
    }

}
