/*
 * Tracks a finger over nine cells, building an ordered pattern list and a drawn grid that mirror
 * each other, and reports start and completion to one listener. Touch events feed addHit, which
 * maps points to cells through cellSize, centerX and centerY and appends them. onDraw paints from
 * the same state. setPattern(DEFAULT) is the one reset of list and grid; it runs when a new
 * drawing starts, on cancel and from the delayed clear runnable. ERROR only recolours what is
 * shown.
 */
package com.example.g150t.bandenglicai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture lock. A drawing starts when the finger first touches a cell
 * ({@link OnPatternListener#onPatternStart()}, called before that cell is added), collects each cell
 * the finger passes (a cell jumped over on a straight line joins too) and ends on ACTION_UP
 * ({@link OnPatternListener#onPatternComplete(List)} with a new list of the cells in order).
 * The view is square; cell (row, column) is centred at ((column + 0.5) * side / 3,
 * (row + 0.5) * side / 3) inside the padding and counts as touched within side / 9 of its centre.
 */
public class LockPatternView extends View {

    public enum DisplayMode {
        /** normal colours; setting it clears the shown pattern */
        DEFAULT,
        /** shows the current pattern in the error colour */
        ERROR
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternComplete(List<Cell> pattern);
    }

    /** One of the nine cells; there is one instance per position, so cells compare by identity. */
    public static class Cell {
        /**
         * A fixed 3x3 table built once, so Cell.of returns a shared instance and never creates
         * one. row and column must each be 0 to 2.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int r = 0; r < 3; r++) {
                for (int c = 0; c < 3; c++) {
                    CELLS[r][c] = new Cell(r, c);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public String toString() {
            return "(" + row + "," + column + ")";
        }
    }

    private static final int COLOR_NORMAL = Color.parseColor("#C8CDD5");
    private static final int COLOR_SELECTED = Color.parseColor("#3D7EFF");
    private static final int COLOR_ERROR = Color.parseColor("#EF1917");

    /**
     * Cells in drawing order. drawn holds the same cells as a grid for quick repeat checks, and
     * add and setPattern always change the two together.
     */
    private final List<Cell> pattern = new ArrayList<>();
    private final boolean[][] drawn = new boolean[3][3];
    private DisplayMode mode = DisplayMode.DEFAULT;
    /**
     * True from the first cell hit until ACTION_UP or ACTION_CANCEL. While it is true, onDraw
     * extends the line to the finger.
     */
    private boolean inProgress;
    /**
     * The last touch point, used only for that trailing line.
     */
    private float touchX;
    private float touchY;
    private OnPatternListener listener;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    /**
     * A single instance, so that removeCallbacks can find and cancel a pending clear.
     */
    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            setPattern(DisplayMode.DEFAULT);
        }
    };

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    /** DEFAULT clears the pattern and shows normal colours; ERROR shows the pattern in red. */
    public void setPattern(DisplayMode mode) {
        this.mode = mode;
        if (mode == DisplayMode.DEFAULT) {
            pattern.clear();
            // Each row is replaced with a fresh all-false array, which clears the grid.
            drawn[0] = new boolean[3];
            drawn[1] = new boolean[3];
            drawn[2] = new boolean[3];
        }
        invalidate();
    }

    /** Clears the pattern after the delay, unless a new drawing cancels it first. */
    public void postClearPatternRunnable(long delayMs) {
        removeCallbacks(clearRunnable);
        postDelayed(clearRunnable, delayMs);
    }

    public void removePostClearPatternRunnable() {
        removeCallbacks(clearRunnable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // An UNSPECIFIED side takes the other side's size, and then the smaller side wins: an
        // offer of 1080 by 800 gives an 800 px square.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = height;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = width;
        }
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    private float cellSize() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        // Extra space on the longer axis is split evenly, so the grid stays centred when the view
        // is not square.
        float free = getWidth() - getPaddingLeft() - getPaddingRight() - cellSize() * 3;
        return getPaddingLeft() + free / 2 + cellSize() * (column + 0.5f);
    }

    private float centerY(int row) {
        float free = getHeight() - getPaddingTop() - getPaddingBottom() - cellSize() * 3;
        return getPaddingTop() + free / 2 + cellSize() * (row + 0.5f);
    }

    private Cell hit(float x, float y) {
        // A third of a cell, so the touch circles of neighbouring cells never overlap and a point
        // hits at most one cell.
        float radius = cellSize() / 3;
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                if (Math.hypot(x - centerX(c), y - centerY(r)) <= radius) {
                    return Cell.of(r, c);
                }
            }
        }
        return null;
    }

    private void add(Cell cell) {
        drawn[cell.row][cell.column] = true;
        pattern.add(cell);
    }

    private void addHit(float x, float y) {
        Cell cell = hit(x, y);
        // A new drawing may start on a cell of the pattern still shown (error); that pattern is cleared below.
        if (cell == null || inProgress && drawn[cell.row][cell.column]) {
            return;
        }
        // Only the first hit of a drawing resets the view and notifies the listener. An
        // ACTION_DOWN away from every cell starts nothing until the finger reaches one.
        if (!inProgress) {
            setPattern(DisplayMode.DEFAULT);
            inProgress = true;
            if (listener != null) {
                listener.onPatternStart();
            }
        } else if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int dr = cell.row - last.row;
            int dc = cell.column - last.column;
            // A jump of two in a row or column passes over a cell: (0,0) to (2,2) adds (1,1) and
            // (0,0) to (0,2) adds (0,1), but (0,0) to (2,1) adds nothing.
            if (Math.abs(dr) != 1 && Math.abs(dc) != 1) {
                int mr = last.row + dr / 2;
                int mc = last.column + dc / 2;
                // A passed-over cell already in the pattern is not added again.
                if (!drawn[mr][mc]) {
                    add(Cell.of(mr, mc));
                }
            }
        }
        add(cell);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Historical points are replayed first, so a fast swipe still hits every cell it
                // crossed between two events.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addHit(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addHit(event.getX(), event.getY());
                touchX = event.getX();
                touchY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // An ACTION_UP without any cell hit does not call the listener.
                if (inProgress) {
                    inProgress = false;
                    invalidate();
                    if (listener != null) {
                        // The listener gets a copy, so later resets of the view do not change the
                        // list it keeps.
                        listener.onPatternComplete(new ArrayList<>(pattern));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (inProgress) {
                    inProgress = false;
                    // A cancelled drawing is cleared without any listener call.
                    setPattern(DisplayMode.DEFAULT);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = cellSize();
        int selectedColor = mode == DisplayMode.ERROR ? COLOR_ERROR : COLOR_SELECTED;
        if (!pattern.isEmpty()) {
            // The path is drawn before the circles, so the white circle fills drawn afterwards
            // hide the line inside each cell.
            path.reset();
            for (int i = 0; i < pattern.size(); i++) {
                Cell cell = pattern.get(i);
                if (i == 0) {
                    path.moveTo(centerX(cell.column), centerY(cell.row));
                } else {
                    path.lineTo(centerX(cell.column), centerY(cell.row));
                }
            }
            if (inProgress) {
                // While drawing, the line runs on from the last cell to the finger.
                path.lineTo(touchX, touchY);
            }
            linePaint.setColor(selectedColor);
            linePaint.setStrokeWidth(size / 30);
            canvas.drawPath(path, linePaint);
        }
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                boolean on = drawn[r][c];
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setColor(Color.WHITE);
                canvas.drawCircle(centerX(c), centerY(r), size * 0.3f, circlePaint);
                circlePaint.setStyle(Paint.Style.STROKE);
                // Each cell is a white disc with a ring one fortieth of a cell wide. A selected
                // cell also gets a dot one third of the disc's radius, in the ring's colour.
                circlePaint.setStrokeWidth(size / 40);
                circlePaint.setColor(on ? selectedColor : COLOR_NORMAL);
                canvas.drawCircle(centerX(c), centerY(r), size * 0.3f, circlePaint);
                if (on) {
                    circlePaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(centerX(c), centerY(r), size * 0.1f, circlePaint);
                }
            }
        }
    }
}
