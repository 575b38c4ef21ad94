// Stands in for gittjy's LoadingDailog (obfuscated names): a small dialog with a spinner and a message.
package com.android.tu.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class b_2 extends Dialog {

    public b_2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** LoadingDailog.Builder */
    public static class a_2 {
        private final Context context;
        private String message;
        private boolean cancelable = true;
        private boolean cancelOutside;

        public a_2(Context context) {
            this.context = context;
        }

        /** setMessage */
        public a_2 a(String message) {
            this.message = message;
            return this;
        }

        /** setCancelable */
        public a_2 b(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** setCancelOutside */
        public a_2 c(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        /** create */
        public b_2 a() {
            b_2 dialog = new b_2(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(pad, pad, pad, pad);
            layout.addView(new ProgressBar(context));
            if (message != null) {
                TextView text = new TextView(context);
                text.setText(message);
                layout.addView(text);
            }
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
