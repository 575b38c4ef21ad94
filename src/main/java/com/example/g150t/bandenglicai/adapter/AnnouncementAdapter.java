/*
 * Backs a list of platform announcements with a RecyclerArrayAdapter that holds the items. Every
 * row, whatever its view type, is created as an AnnouncementHolder on the given parent.
 */
package com.example.g150t.bandenglicai.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.example.g150t.bandenglicai.model.PlatformAnnouncement;
import com.example.g150t.bandenglicai.viewholder.AnnouncementHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class AnnouncementAdapter extends RecyclerArrayAdapter<PlatformAnnouncement.AnnouncementBean> {

    public AnnouncementAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnnouncementHolder(parent);
    }
}
