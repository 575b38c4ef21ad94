/*
 * Fills EnterpriseFeaturesActivity's topbar and activityCompanyProfile fields from the source
 * view, and fails at once if either id is absent or has the wrong view type. unbind nulls both
 * fields and then the target, so a second unbind throws IllegalStateException.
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

public class EnterpriseFeaturesActivity_ViewBinding<T extends EnterpriseFeaturesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EnterpriseFeaturesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.activityCompanyProfile = Utils.findRequiredViewAsType(source, R.id.activity_company_profile, "field 'activityCompanyProfile'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference is cleared at the end of unbind, so reaching this check with null means
    // unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.activityCompanyProfile = null;

    this.target = null;
  }
}
