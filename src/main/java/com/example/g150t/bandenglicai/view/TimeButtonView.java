/*
 * Wraps its own click handling around the listener that callers set. The constructor registers the
 * view itself as the real listener, and setOnClickListener only stores the caller's one. onClick
 * forwards the click and then starts a main-thread tick that counts secondsLeft down once a
 * second.
 */
package com.example.g150t.bandenglicai.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * SMS-code button. A click is passed to the listener set from outside (which sends the code) and
 * starts a 60 s countdown ("60s后重新获取" ... ), during which further clicks are ignored; then it
 * reads "重新获取" and can be clicked again. Calling {@link #onClick(View)} directly does the same.
 */
public class TimeButtonView extends AppCompatTextView implements View.OnClickListener {

    private static final int SECONDS = 60;

    /**
     * Bound to the main looper, so ticks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnClickListener outerListener;
    /**
     * Zero when idle and above zero while counting; onClick uses this to tell that a countdown is
     * running.
     */
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Decrements before showing: the label reads 60 at the click and 59 after one second,
            // and the button is enabled again after 60 ticks.
            secondsLeft--;
            if (secondsLeft > 0) {
                setText(secondsLeft + "s后重新获取");
                handler.postDelayed(this, 1000);
            } else {
                setText("重新获取");
                setEnabled(true);
            }
        }
    };

    public TimeButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText("获取验证码");
        }
        // Calls super because this class's own setOnClickListener only stores the listener.
        super.setOnClickListener(this);
    }

    /** Keeps the listener; this view stays its own click listener and forwards each click. */
    @Override
    public void setOnClickListener(OnClickListener l) {
        outerListener = l;
    }

    @Override
    public void onClick(View v) {
        if (secondsLeft > 0) {
            return;
        }
        if (outerListener != null) {
            outerListener.onClick(this);
        }
        // The countdown starts even when no listener is set.
        secondsLeft = SECONDS;
        setEnabled(false);
        setText(secondsLeft + "s后重新获取");
        handler.postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending tick so it stops running once the view leaves the window.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
