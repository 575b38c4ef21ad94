/*
 * Draws a thin horizontal bar with the percentage text placed right after its filled part,
 * followed by a grey unfilled remainder. setProgress clamps the value and invalidates. onMeasure
 * sets the height to one line of text plus padding. onDraw lays out the bar, the text and the
 * remainder from left to right.
 */
package com.example.g150t.bandenglicai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/** Horizontal progress bar (0..100) with the percentage written at the end of the reached part. */
public class NumberProgressBar extends View {

    private int progress;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bar thickness and the space on each side of the text, both converted from dp to pixels.
     */
    private final float barHeight;
    private final float gap;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        gap = 3 * density;
        textPaint.setColor(Color.parseColor("#FF6B3D"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wanted height is the text's line height plus vertical padding; resolveSize lets an exact
        // or smaller parent limit win.
        int wanted = (int) (textPaint.descent() - textPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The reached part is scaled over the width left after the text and both gaps, so at 100
        // the text still fits before the right edge. Example: 300 px inner width, 40 px text, 6 px
        // gaps and progress 50 give left + 124.
        float reachedEnd = left + (right - left - textWidth - gap * 2) * progress / 100f;
        barPaint.setColor(Color.parseColor("#FF6B3D"));
        if (progress > 0) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, barPaint);
        }
        // At 0 no bar is drawn and the text starts at the left padding.
        float textStart = progress > 0 ? reachedEnd + gap : left;
        // Centres the text vertically: ascent is negative, so this moves the baseline below
        // centerY by half the text's height.
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + gap;
        // The grey remainder is skipped when the text already reaches the right edge.
        if (unreachedStart < right) {
            barPaint.setColor(Color.parseColor("#E5E5E5"));
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, barPaint);
        }
    }
}
