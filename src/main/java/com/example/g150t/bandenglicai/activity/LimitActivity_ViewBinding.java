/*
 * Finds the three views LimitActivity declares, checks their types and stores them in its fields.
 * unbind sets those fields back to null and clears the target, so calling it a second time throws
 * IllegalStateException. No click listeners are attached, unlike the invite screen's binding.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.TopBar;

public class LimitActivity_ViewBinding<T extends LimitActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LimitActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing from the layout or the
    // view has another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.activityLimit = Utils.findRequiredViewAsType(source, R.id.activity_limit, "field 'activityLimit'", LinearLayout.class);
    target.mIvLimitMoney = Utils.findRequiredViewAsType(source, R.id.iv_limit_money, "field 'mIvLimitMoney'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.activityLimit = null;
    target.mIvLimitMoney = null;

    this.target = null;
  }
}
