/*
 * Gates a ViewPager's touch handling on one flag and swallows the exception its intercept step can
 * throw on a bad pointer index.
 */
package com.example.g150t.bandenglicai.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** ViewPager whose swiping can be turned off, so pages change only through setCurrentItem. */
public class ViewPagerFix extends ViewPager {

    private boolean scrollable = true;

    public ViewPagerFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When switched off, touches are reported as unhandled and never reach the paging logic.
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            // Not intercepting leaves every touch to the child pages, so their own scrolling and
            // clicks keep working.
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // multi-touch "pointerIndex out of range"
            return false;
        }
    }
}
