/*
 * Binds platform announcements into item_platform_announcement rows with title, issue date and
 * summary, and marks unread ones. The issue date arrives as a string of seconds since the epoch
 * and is shown as a year-month-day date. The read flag decides whether the riv_head indicator is
 * visible.
 */
package com.example.g150t.bandenglicai.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.PlatformAnnouncement;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 平台公告
 */

public class PlatformAnnouncementAdapter extends BaseQuickAdapter<PlatformAnnouncement.AnnouncementBean, BaseViewHolder> {

    private Activity activity;

    public PlatformAnnouncementAdapter(Activity activity, @Nullable List<PlatformAnnouncement.AnnouncementBean> data) {
        super(R.layout.item_platform_announcement, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformAnnouncement.AnnouncementBean item) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        // Long.valueOf parses the seconds string and multiplying by 1000 gives the milliseconds
        // Date expects, e.g. 1000000000 becomes 1000000000000; a non-numeric string throws
        // NumberFormatException.
        Date date = new Date(Long.valueOf(item.getIssueDate()) * 1000l);
        // SimpleDateFormat uses the device's default time zone, so the same timestamp can show a
        // different day in another zone.
        String time = sf.format(date);
        //布局赋值
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_day, time)
                .setText(R.id.tv_content, item.getSummary());
        final ImageView riv_head = helper.getView(R.id.riv_head);
        ImageView iv_tips = helper.getView(R.id.iv_tips);
        // An empty or null flag hides the indicator, "0" shows it and "1" hides it; any other
        // non-empty value leaves the visibility the recycled row last had.
        if (ObjectUtils.isNotEmpty(item.getIs_read())) {
            if ("0".equals(item.getIs_read())) { //未读
                riv_head.setVisibility(View.VISIBLE);
            } else if ("1".equals(item.getIs_read())) {   //已读
                riv_head.setVisibility(View.INVISIBLE);
            }
        } else {
            riv_head.setVisibility(View.INVISIBLE);
        }
    }
}
