/*
 * Binds HomeBean.BorrowNewListBean items into item_home_new rows. Each row shows a rate text in
 * two sizes, a lock-up term in months or days, and a label line.
 */
package com.example.g150t.bandenglicai.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.HomeBean;

import java.text.DecimalFormat;
import java.util.List;

public class NewHomeBorrowAdapter extends BaseQuickAdapter<HomeBean.BorrowNewListBean, BaseViewHolder>{

    private Context context;

    public NewHomeBorrowAdapter(Context context, @Nullable List<HomeBean.BorrowNewListBean> data) {
        super(R.layout.item_home_new, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.BorrowNewListBean item) {
        DecimalFormat df = new DecimalFormat("0.00");
        double apr = item.getApr();
        double showRate1 = item.getShow_rate1();
        double showRate2 = item.getShow_rate2();
        // Both show rates must be above zero to show text like "8.00% + 1.50%"; otherwise apr
        // alone is shown, such as "10.00%". Digits use size 23 and the "%" tail uses size 14.
        if (showRate1 > 0 && showRate2 > 0) {
            helper.setText(R.id.tv_percent,
                    new SpanUtils().append(df.format(showRate1)).setFontSize(23,true)
                            .append("% + " + df.format(showRate2) + "%").setFontSize(14,true).create());
        } else {
            helper.setText(R.id.tv_percent,
                            new SpanUtils().append(df.format(apr)).setFontSize(23,true)
                                    .append("%").setFontSize(14,true).create());
        }

        //是否为天标
        if (item.getIs_day() == 0) {
            helper.setText(R.id.tv_deadline,"锁定期" + item.getTime_limit() + "个月");
        } else {
            helper.setText(R.id.tv_deadline,"锁定期" +item.getTime_limit() + "天");
        }

        // ObjectUtils.isEmpty counts null and "" as empty, so a missing label writes an empty
        // string rather than the text "null". It also clears any label left by a recycled row.
        helper.setText(R.id.tv_borrownewlable, ObjectUtils.isEmpty(item.getBorrowNewLable())?"":item.getBorrowNewLable());
    }
}
