/*
 * Throttles taps with one shared timestamp, so a tap on any view blocks every other guarded tap
 * for a second.
 */
package com.example.g150t.bandenglicai.utils;

import android.os.SystemClock;

/** Guards against repeated taps. */
public class ClickUtils {

    private static final long MIN_INTERVAL_MS = 1000;
    private static long lastClickTime;

    /** True when this click comes less than a second after the last accepted one. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A rejected tap leaves the time unchanged: after a tap accepted at 5000 ms, one at 5600
        // is rejected and one at 6000 is accepted.
        if (lastClickTime > 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
