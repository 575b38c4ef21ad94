/*
 * Shows a list of prebuilt views in a ViewPager. Each page's key object is the view itself, which
 * is added to the container when the page is created and removed when it is destroyed; a null list
 * gives zero pages.
 */
package com.example.g150t.bandenglicai.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 适用于ViewPager + View
 */
public class ViewListPagerAdapter extends PagerAdapter {

    private List<View> views;

    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views != null ? views.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A View can have only one parent, so a view from the list must not already be attached
        // elsewhere when its page is created.
        container.addView(views.get(position), 0);
        return views.get(position);
    }
}
