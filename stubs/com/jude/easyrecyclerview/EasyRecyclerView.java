// Stand-in for EasyRecyclerView 4.x (com.jude.easyrecyclerview): a FrameLayout holding a RecyclerView, with pull-down refresh.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A downward drag of at least 80dp that starts while the list is at its top runs the refresh listener
 * when the finger lifts. The refresh state ends at the adapter's next notifyDataSetChanged.
 */
public class EasyRecyclerView extends FrameLayout {
    private final RecyclerView recyclerView;
    private final FrameLayout errorView;
    private final int touchSlop;
    private final float pullDistance;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private boolean refreshing;
    private float downY;
    private boolean dragging;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            refreshing = false;
        }
    };

    /**
     * Only the list and a hidden error layer are built; the library's view also holds a
     * SwipeRefreshLayout with its spinner and progress and empty layers, and offers showError,
     * showEmpty and showProgress, none of which exist here.
     */
    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        errorView = new FrameLayout(context);
        errorView.setVisibility(GONE);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 80 * getResources().getDisplayMetrics().density;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = recyclerView.getAdapter();
        if (old != null) old.unregisterAdapterDataObserver(observer);
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(observer);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** The error layout is kept hidden (nothing calls showError). */
    public void setErrorView(int layoutRes) {
        errorView.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, errorView, true);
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

    /**
     * The pull is tracked by hand and draws no spinner and moves nothing; the library leaves this
     * to its SwipeRefreshLayout.
     */
    private boolean track(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = dragging || dy > touchSlop && canPull();
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (dy >= pullDistance && canPull()) {
                    refreshing = true;
                    refreshListener.onRefresh();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    private boolean canPull() {
        return refreshListener != null && !refreshing && !recyclerView.canScrollVertically(-1);
    }
}
