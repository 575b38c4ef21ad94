// Stand-in for VerticalBannerView (com.taobao.library): shows one adapter item at a time, moving to the next every 4 s once started.
package com.taobao.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class VerticalBannerView extends FrameLayout {
    private static final int GAP = 4000;
    private BaseBannerAdapter adapter;
    private View itemView;
    private int position;
    private boolean started;

    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            if (adapter.getCount() > 1) {
                position = (position + 1) % adapter.getCount();
                // The next item replaces the current one at once in this stub, whereas
                // VerticalBannerView slides it up into place.
                show();
            }
            postDelayed(this, GAP);
        }
    };

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseBannerAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        removeAllViews();
        itemView = adapter.getView(this);
        addView(itemView);
        reset();
    }

    public void start() {
        if (!started) {
            started = true;
            postDelayed(flip, GAP);
        }
    }

    void reset() {
        position = 0;
        show();
    }

    @SuppressWarnings("unchecked")
    private void show() {
        boolean any = adapter.getCount() > 0;
        itemView.setVisibility(any ? VISIBLE : INVISIBLE);
        if (any) adapter.setItem(itemView, adapter.getItem(position));
    }
}
