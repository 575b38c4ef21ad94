/*
 * Binds InfoShowActivity's web view and title text by id, and sends clicks on iv_back and
 * iv_finish to the activity's onViewClicked, which tells them apart by view id. unbind clears both
 * fields, removes both listeners and drops the target, so it can run only once.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.ProgressWebview;

public class InfoShowActivity_ViewBinding<T extends InfoShowActivity> implements Unbinder {
    protected T target;

    private View view2131624171;

    private View view2131624183;

    @UiThread
    public InfoShowActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", ProgressWebview.class);
        target.mTvWebviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_webview_title, "field 'mTvWebviewTitle'",
          TextView.class);
        // view2131624171 and view2131624183 keep the clicked views so that unbind can detach their
        // listeners; each listener is a DebouncingOnClickListener, which suppresses rapid repeat
        // clicks.
        view2131624171 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131624171.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners pass on the clicked view itself, and onViewClicked switches on
                // that view's id.
                target.onViewClicked(p0);
            }
        });
        view2131624183 = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        view2131624183.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mWebView = null;
        target.mTvWebviewTitle = null;

        view2131624171.setOnClickListener(null);
        view2131624171 = null;
        view2131624183.setOnClickListener(null);
        view2131624183 = null;

        this.target = null;
    }
}
