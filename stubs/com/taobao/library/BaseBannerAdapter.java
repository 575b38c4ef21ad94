// Stand-in for VerticalBannerView's BaseBannerAdapter<T> (com.taobao.library): the items and how one is shown.
package com.taobao.library;

import android.view.View;

import java.util.List;

public abstract class BaseBannerAdapter<T> {
    private List<T> data;
    private VerticalBannerView bannerView;

    public BaseBannerAdapter(List<T> data) {
        this.data = data;
    }

    /** Replaces the items; the banner shows the first of them again. */
    public void setData(List<T> data) {
        this.data = data;
        if (bannerView != null) bannerView.reset();
    }

    public abstract View getView(VerticalBannerView parent);

    public abstract void setItem(View view, T data);

    void attach(VerticalBannerView view) {
        bannerView = view;
    }

    int getCount() {
        return data == null ? 0 : data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }
}
