/*
 * Draws nine circles from a 3x3 boolean grid, which setIndicator fills from a pattern and
 * setDefaultIndicator empties. Each call clears the grid first and then redraws. The order of the
 * pattern is ignored, so only which cells were used is shown.
 */
package com.example.g150t.bandenglicai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;
import java.util.List;

/** Small 3x3 preview of a gesture: the cells of the given pattern are filled. */
public class LockPatternIndicator extends View {

    private final boolean[][] selected = new boolean[3][3];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicator(List<LockPatternView.Cell> pattern) {
        clear();
        for (LockPatternView.Cell cell : pattern) {
            selected[cell.getRow()][cell.getColumn()] = true;
        }
        invalidate();
    }

    public void setDefaultIndicator() {
        clear();
        invalidate();
    }

    private void clear() {
        for (boolean[] row : selected) {
            Arrays.fill(row, false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each cell is a square one third of the shorter padded side, measured from the top-left
        // padding. A 90 px view gives cells of 30, centres at 15, 45 and 75, and a radius of 9.
        float cell = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
        float radius = cell * 0.3f;
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                float x = getPaddingLeft() + cell * (c + 0.5f);
                float y = getPaddingTop() + cell * (r + 0.5f);
                if (selected[r][c]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.parseColor("#3D7EFF"));
                } else {
                    paint.setStyle(Paint.Style.STROKE);
                    // Selected cells are filled discs. The others are outlines one fifteenth of a
                    // cell wide, 2 px in that example.
                    paint.setStrokeWidth(cell / 15);
                    paint.setColor(Color.parseColor("#C8CDD5"));
                }
                canvas.drawCircle(x, y, radius, paint);
            }
        }
    }
}
