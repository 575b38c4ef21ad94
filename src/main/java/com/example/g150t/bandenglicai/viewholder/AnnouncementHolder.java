/*
 * Binds one announcement bean to its row layout. The four views are looked up once in the
 * constructor and filled in setData each time the row is reused.
 */
package com.example.g150t.bandenglicai.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.model.PlatformAnnouncement;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** One announcement: title, issue date (seconds), summary and a dot while unread (is_read "0"). */
public class AnnouncementHolder extends BaseViewHolder<PlatformAnnouncement.AnnouncementBean> {

    private final TextView titleView;
    private final TextView dateView;
    private final TextView summaryView;
    private final View unreadDot;

    public AnnouncementHolder(ViewGroup parent) {
        super(parent, R.layout.item_announcement);
        titleView = $(R.id.tv_announcement_title);
        dateView = $(R.id.tv_announcement_date);
        summaryView = $(R.id.tv_announcement_summary);
        unreadDot = $(R.id.v_announcement_unread);
    }

    @Override
    public void setData(PlatformAnnouncement.AnnouncementBean data) {
        titleView.setText(data.getTitle());
        // Stays empty unless the date parses; a null date also ends in NumberFormatException, so
        // the field is simply blank.
        String date = "";
        try {
            // The issue date is in epoch seconds, so it is scaled to milliseconds: 1500000000
            // becomes 1500000000000 before formatting.
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(data.getIssueDate()) * 1000L));
        } catch (NumberFormatException e) {
            // no date given
        }
        dateView.setText(date);
        summaryView.setText(data.getSummary());
        // Only the exact string "0" shows the dot; null or any other value hides it with
        // INVISIBLE, which keeps its space in the row.
        unreadDot.setVisibility("0".equals(data.getIs_read()) ? View.VISIBLE : View.INVISIBLE);
    }
}
