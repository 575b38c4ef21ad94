/*
 * Sends every message to Logcat at error level through one shared instance, whatever its
 * importance.
 */
package com.example.g150t.bandenglicai.utils;

import android.util.Log;

/** The app's logger. */
public class LogUtil {

    private static final LogUtil INSTANCE = new LogUtil();

    public static LogUtil getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.e(tag, msg);
    }
}
