/*
 * Looks up the top bar in the given view and assigns it to TotalAssetsActivity.topbar, failing at
 * construction if the id or type does not match; unbind clears the field.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.TopBar;

public class TotalAssetsActivity_ViewBinding<T extends TotalAssetsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TotalAssetsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is nulled by the first unbind, so this check makes any later call throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;

    this.target = null;
  }
}
