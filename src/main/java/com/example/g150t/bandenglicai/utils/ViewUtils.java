/*
 * Helpers that detect and hide the soft keyboard for an activity's window.
 */
package com.example.g150t.bandenglicai.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ViewUtils {

    /** True when the visible window is at least 100 dp shorter than the root view (soft keyboard up). */
    public static boolean isKeyboardShown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect r = new Rect();
        root.getWindowVisibleDisplayFrame(r);
        float density = activity.getResources().getDisplayMetrics().density;
        // Compares the decor view's bottom with the visible frame's bottom. At density 2.75 the
        // limit is 275 px, so 2000 against 1200 reports the keyboard as shown.
        return root.getBottom() - r.bottom > 100 * density;
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Any view attached to the keyboard's window can supply the token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
