/*
 * Binds a MoreSellOutActivity's top bar, list and SmartRefreshLayout from the source view by id,
 * and unbind clears all three fields and the target. The activity's setup code uses these fields,
 * so the binding has to be in place first, and unbind can run only once before it throws.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreSellOutActivity_ViewBinding<T extends MoreSellOutActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MoreSellOutActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    // The easy_recycler_view id is cast to a plain RecyclerView here, matching the type the
    // activity declares for this field.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycler_view, "field 'easyRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.easyRecyclerView = null;
    target.mSwipeRefresh = null;

    this.target = null;
  }
}
