/*
 * Builds a title bar in code from three TextViews inside a RelativeLayout. The title and the
 * right-button text are read from the standard text and hint attributes of the layout tag. Both
 * buttons start GONE and forward clicks to a single topbarClickListener. Setting that listener
 * also shows the back button, while the right button is switched on and off separately. setTitle
 * replaces the title read from the layout.
 */
package com.example.g150t.bandenglicai.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: back button on the left, title in the middle, an optional text button on the right.
 * The layout gives the title as {@code android:text} and the right button's text as
 * {@code android:hint} (default "限额"). The back button shows once a click listener is set; the
 * right button shows after {@link #setRightButton(boolean)}.
 */
public class TopBar extends RelativeLayout {

    public interface topbarClickListener {
        void leftClick();

        void rightClick();
    }

    private final TextView leftButton;
    private final TextView titleView;
    private final TextView rightButton;
    private topbarClickListener listener;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // sorted by attribute id, as obtainStyledAttributes needs
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        // In the array above, index 0 is text and index 1 is hint; either can be null when the
        // layout leaves it out.
        CharSequence title = a.getText(0);
        CharSequence rightText = a.getText(1);
        // Recycled right after the two reads, before any child view is built.
        a.recycle();
        // A background set in the layout is kept; only a missing one becomes white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // Horizontal padding on both buttons widens their tap area.
        int pad = dp(12);
        // Only a minimum, so a taller height from the layout still applies.
        setMinimumHeight(dp(48));

        leftButton = new TextView(context);
        leftButton.setText("‹");
        leftButton.setContentDescription("返回");
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        leftButton.setTextColor(Color.parseColor("#2C3036"));
        leftButton.setGravity(Gravity.CENTER);
        leftButton.setPadding(pad, 0, pad, 0);
        leftButton.setVisibility(GONE);
        // Matches the bar's full height, so the whole left strip can be tapped.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(leftButton, lp);

        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.parseColor("#2C3036"));
        titleView.setSingleLine(true);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the whole bar rather than in the space between the buttons.
        lp.addRule(CENTER_IN_PARENT);
        addView(titleView, lp);

        rightButton = new TextView(context);
        // Without a hint in the layout, the button reads 限额.
        rightButton.setText(rightText == null ? "限额" : rightText);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightButton.setTextColor(Color.parseColor("#2C3036"));
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setPadding(pad, 0, pad, 0);
        rightButton.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightButton, lp);

        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks with no listener set are dropped; this matters for the right button,
                // which setRightButton can show before any listener exists.
                if (listener != null) {
                    listener.leftClick();
                }
            }
        });
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.rightClick();
                }
            }
        });
    }

    private int dp(int v) {
        // Rounds to the nearest pixel: 48 dp at density 1.33 is 63.84, and adding 0.5 truncates to
        // 64.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Passing null still shows the back button; its clicks are then dropped.
     */
    public void setOnTopbarClickListener(topbarClickListener listener) {
        this.listener = listener;
        leftButton.setVisibility(VISIBLE);
    }

    public void setRightButton(boolean show) {
        rightButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
