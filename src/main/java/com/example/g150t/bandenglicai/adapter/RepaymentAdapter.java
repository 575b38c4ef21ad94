/*
 * Binds each borrow item to a row of the repayment list, showing its title, rate, term and an
 * optional bonus note. The library calls convert once for each row it displays, and each call sets
 * every view it touches, so a reused row keeps no values from an earlier item.
 */
package com.example.g150t.bandenglicai.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.Invest;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 还款列表适配器
 */
public class RepaymentAdapter extends BaseQuickAdapter<Invest.BorrowsBean, BaseViewHolder> {

    public RepaymentAdapter( @Nullable List<Invest.BorrowsBean> data) {
        super(R.layout.item_repayment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Invest.BorrowsBean item) {
        // Always two decimals, e.g. 8.5 becomes "8.50".
        DecimalFormat df=new DecimalFormat("0.00");
        // A null name becomes the text "null" through string concatenation. Is_day 1 gives days,
        // e.g. 30 becomes "30天"; any other value gives months.
        helper.setText(R.id.tv_title,item.getName()+"")
                .setText(R.id.tv_apr,df.format(item.getApr())+"%")
                .setText(R.id.tv_day,item.getIs_day()==1?item.getTime_limit()+"天":item.getTime_limit()+"个月");
        TextView tv_tward =  helper.getView(R.id.tv_tward);
        // At most one note is shown. Funds 0 shows the yuan reduction; otherwise the added rate is
        // shown, also when both are non-zero.
        if(item.getFunds() == 0 && item.getPart_account() == 0){
            // GONE frees the note's space, unlike INVISIBLE.
            tv_tward.setVisibility(View.GONE);
        }else if(item.getFunds() == 0){
            tv_tward.setVisibility(View.VISIBLE);
            tv_tward.setText("已减 "+item.getPart_account()+"元");
        }else{
            // Reached whenever funds is non-zero, whatever part_account holds.
            tv_tward.setVisibility(View.VISIBLE);
            tv_tward.setText("已加 "+item.getFunds()+"%");
        }
    }
}
