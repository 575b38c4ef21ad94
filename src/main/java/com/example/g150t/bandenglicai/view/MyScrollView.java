package com.example.g150t.bandenglicai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The invest tab's outer scroll view (callers use ScrollView's own API). */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
