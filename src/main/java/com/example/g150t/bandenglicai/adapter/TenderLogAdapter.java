/*
 * Binds investment records into item_tender_log rows: a masked user name, the amount with two
 * decimals, the date, and an optional contract number.
 */
package com.example.g150t.bandenglicai.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.InvestDetailBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 投资记录适配器
 */
public class TenderLogAdapter extends BaseQuickAdapter<InvestDetailBean.TendersBean, BaseViewHolder> {

    public TenderLogAdapter( @Nullable List<InvestDetailBean.TendersBean> data) {
        super(R.layout.item_tender_log, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvestDetailBean.TendersBean item) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        // The 0.00 pattern always prints two decimals, e.g. 1000 becomes 1000.00 and 2.5 becomes
        // 2.50.
        DecimalFormat df=new DecimalFormat("0.00");

        // addtime is a string of seconds since the epoch; it is parsed, scaled to milliseconds for
        // Date, and then formatted as year-month-day in the device time zone.
        Date date = new Date(Long.valueOf(item.getAddtime()) * 1000l);
        String time = sf.format(date);
        // The user name is masked to characters 0-2, "****", then characters 7-10, e.g.
        // "abcdefghijk" becomes "abc****hijk"; a shorter name keeps those of its characters that
        // exist, e.g. "abcde" becomes "abc****".
        String userName = item.getUserName();
        // Math.min bounds every substring index by the length, so no name goes out of range; an
        // empty name gives just ****.
        int length = userName.length();
        helper.setText(R.id.tv_user_name,userName.substring(0,Math.min(3,length))+"****"+userName.substring(Math.min(7,length),Math.min(11,length)))
                .setText(R.id.tv_invest_money,df.format(item.getAccount()))
                .setText(R.id.tv_date,time);
        TextView tv_discount = helper.getView(R.id.tv_discount);
        // An empty or null contract number hides tv_discount with INVISIBLE, which keeps its
        // space; otherwise the number itself is shown as the row's text.
        if(ObjectUtils.isEmpty(item.getContract_no())){ //代表为空
            tv_discount.setVisibility(View.INVISIBLE);
        }else{
            tv_discount.setVisibility(View.VISIBLE);
            tv_discount.setText(item.getContract_no());
        }

    }
}
