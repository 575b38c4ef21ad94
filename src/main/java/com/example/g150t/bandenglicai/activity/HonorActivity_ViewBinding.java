/*
 * Binds HonorActivity's topbar and activityCompanyProfile fields to views found by id in the
 * source view, and clears them again in unbind.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.TopBar;

public class HonorActivity_ViewBinding<T extends HonorActivity> implements Unbinder {
    protected T target;

    @UiThread
    public HonorActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or if the view has
        // another type.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.activityCompanyProfile = Utils.findRequiredViewAsType(source, R.id.activity_company_profile,
          "field 'activityCompanyProfile'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind can run only once: after it, target is null and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topbar = null;
        target.activityCompanyProfile = null;

        this.target = null;
    }
}
