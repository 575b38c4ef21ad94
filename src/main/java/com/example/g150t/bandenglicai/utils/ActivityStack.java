/*
 * Keeps weak references to the app's activities in one list behind a single shared instance, so an
 * activity that is finished or garbage-collected drops out without any removal call. Every query
 * goes through alive(), which prunes dead entries and returns a snapshot list. Finishing always
 * runs on the main thread.
 */
package com.example.g150t.bandenglicai.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The app's open activities, oldest first. Finished ones are skipped, so nothing has to remove them. */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();
    /**
     * Weak references, so this list never keeps a closed activity in memory.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    private synchronized List<Activity> alive() {
        List<Activity> list = new ArrayList<>();
        // Walks backwards so that removing index i never shifts an entry still to be visited.
        // add(0, a) restores oldest-first order, e.g. [A, B finished, C] gives [A, C].
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null || a.isFinishing() || a.isDestroyed()) {
                activities.remove(i);
            } else {
                list.add(0, a);
            }
        }
        return list;
    }

    /** The most recently added activity that is still open, or null. */
    public Activity currentActivity() {
        List<Activity> list = alive();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public void finishActivity(Class<?> cls) {
        for (Activity a : alive()) {
            // The class must match exactly, so a subclass of cls is not finished.
            if (a.getClass().equals(cls)) {
                finishOnMain(a);
            }
        }
    }

    /** Finishes every open activity; safe to call from any thread. */
    public void finishAllActivity() {
        for (Activity a : alive()) {
            finishOnMain(a);
        }
    }

    private static void finishOnMain(final Activity a) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            a.finish();
        } else {
            new Handler(Looper.getMainLooper()).post(a::finish);
        }
    }
}
