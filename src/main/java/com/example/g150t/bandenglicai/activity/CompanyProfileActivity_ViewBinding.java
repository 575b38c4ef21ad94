/*
 * Fills CompanyProfileActivity's two view fields from the layout by id, and unbind clears them
 * again. There are no click handlers, so unbind only nulls fields and drops the target.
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

public class CompanyProfileActivity_ViewBinding<T extends CompanyProfileActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyProfileActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TopBar, so a layout mismatch shows up at
    // bind time, not on first use.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.activityCompanyProfile = Utils.findRequiredViewAsType(source, R.id.activity_company_profile, "field 'activityCompanyProfile'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is null, a further unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.activityCompanyProfile = null;

    this.target = null;
  }
}
