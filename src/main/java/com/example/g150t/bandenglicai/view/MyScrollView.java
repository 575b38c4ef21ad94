/*
 * A ScrollView whose only override changes how its child is measured: the height is left open, so
 * the child takes its full natural height.
 */
package com.example.g150t.bandenglicai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/** The invest tab's outer scroll view (callers use ScrollView's own API). */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The content is measured without a height hint (as NestedScrollView does); with the screen height as
     * hint, the first list inside would lay out only the rows that fit one screen.
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        // Width is resolved as ScrollView does, from padding, margins and used width. The height
        // spec and heightUsed are ignored; a size of 0 with UNSPECIFIED lets the child choose any
        // height.
        int widthSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width);
        child.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }
}
