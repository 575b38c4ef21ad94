/*
 * Binds invite log entries into item_invite_recorder rows. Each row shows the invitee phone, the
 * add time as a yyyy-MM-dd date and the reward description, on a row background color taken from
 * the item.
 */
package com.example.g150t.bandenglicai.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.InviteRecorderBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InviteRecordAdapter extends BaseQuickAdapter<InviteRecorderBean.LogListBean,BaseViewHolder> {

    /**
     * One formatter per adapter, reused on every bind; it formats dates in the device's default
     * time zone.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    public InviteRecordAdapter(@Nullable List<InviteRecorderBean.LogListBean> data) {
        super(R.layout.item_invite_recorder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRecorderBean.LogListBean item) {
        // getAddtime is in seconds since the epoch.
        String date = format.format(new Date(item.getAddtime() * 1000L));
        LinearLayout mLinear = helper.getView(R.id.ll_item);
        // The color arrives without its "#", so "FF6600" becomes "#FF6600". A value that
        // parseColor rejects throws IllegalArgumentException.
        mLinear.setBackgroundColor(Color.parseColor("#" + item.getColor()));
        helper.setText(R.id.tv_phone, item.getInvites_mobile())
                .setText(R.id.tv_date, date)
                .setText(R.id.tv_award, item.getDesc());
    }
}
