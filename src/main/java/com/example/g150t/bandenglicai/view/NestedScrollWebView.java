/*
 * Passes vertical finger drags to a nested-scrolling parent both before and after the WebView
 * scrolls itself, so the parent can take part of each drag. onTouchEvent keeps lastY and
 * nestedOffsetY across one gesture. It feeds the WebView a copy of each event, shifted by how far
 * this view has moved on screen, so the page sees steady coordinates while the view moves.
 */
package com.example.g150t.bandenglicai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.smtt.sdk.WebView;

/** X5 WebView that takes part in nested scrolling, so a CoordinatorLayout's app bar scrolls with it. */
public class NestedScrollWebView extends WebView {

    /**
     * Out-parameters filled by dispatchNestedPreScroll and dispatchNestedScroll; index 1 holds the
     * vertical value.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];
    private int lastY;
    /**
     * Total on-screen shift of this view during the current gesture; reset on ACTION_DOWN and
     * added to every copied event.
     */
    private int nestedOffsetY;

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Works on a copy so the caller's event stays unchanged; the copy is recycled before
        // returning.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        int y = (int) ev.getY();
        event.offsetLocation(0, nestedOffsetY);
        boolean result;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = lastY - y;
                // Example: the finger moves up 30 px, so dy is 30; if the parent consumes 20, only
                // 10 is left for the page.
                if (dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffset)) {
                    dy -= scrollConsumed[1];
                    event.offsetLocation(0, -scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                // Takes the view's own movement out of the finger position, so the next dy is
                // measured relative to the shifted view.
                lastY = y - scrollOffset[1];
                int oldScrollY = getScrollY();
                result = super.onTouchEvent(event);
                int scrolled = getScrollY() - oldScrollY;
                // Whatever the page did not scroll (dy minus scrolled) is offered to the parent as
                // unconsumed distance.
                if (dispatchNestedScroll(0, scrolled, 0, dy - scrolled, scrollOffset)) {
                    event.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                    lastY -= scrollOffset[1];
                }
                break;
            // UP, CANCEL and every other action end the nested scroll before normal handling.
            default:
                stopNestedScroll();
                result = super.onTouchEvent(event);
                break;
        }
        event.recycle();
        return result;
    }
}
