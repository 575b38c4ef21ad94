// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): wraps one content child; pulling it runs refresh / load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A drag of at least 80dp, released, runs a listener: downward while the content is at its top = refresh,
 * upward while it is at its bottom = load more. Each state lasts until its finish call (finishRefresh, finishLoadmore)
 * has run; no new pull of that kind starts meanwhile.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final float pullDistance;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private boolean dragging;

    private final Runnable endRefresh = new Runnable() {
        @Override
        public void run() {
            refreshing = false;
        }
    };
    private final Runnable endLoadmore = new Runnable() {
        @Override
        public void run() {
            loading = false;
        }
    };

    /**
     * No header or footer view is added and the content does not follow the finger; the library
     * adds default header and footer views, drags the content and triggers once the drag passes
     * their height, not at a fixed 80dp.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 80 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public void finishRefresh(int delayed) {
        removeCallbacks(endRefresh);
        if (delayed > 0) postDelayed(endRefresh, delayed);
        else endRefresh.run();
    }

    @Override
    public void finishRefresh() {
        finishRefresh(0);
    }

    @Override
    public void finishLoadmore(int delayed) {
        removeCallbacks(endLoadmore);
        if (delayed > 0) postDelayed(endLoadmore, delayed);
        else endLoadmore.run();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    private boolean track(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = dragging || Math.abs(dy) > touchSlop && canPull(dy);
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (Math.abs(dy) >= pullDistance && canPull(dy)) {
                    if (dy > 0) {
                        refreshing = true;
                        refreshListener.onRefresh(this);
                    } else {
                        loading = true;
                        loadmoreListener.onLoadmore(this);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    private boolean canPull(float dy) {
        View content = getChildAt(0);
        if (dy > 0) {
            return enableRefresh && refreshListener != null && !refreshing && !content.canScrollVertically(-1);
        }
        return enableLoadmore && loadmoreListener != null && !loading && !content.canScrollVertically(1);
    }
}
