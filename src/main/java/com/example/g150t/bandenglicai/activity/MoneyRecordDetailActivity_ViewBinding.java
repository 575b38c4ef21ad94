/*
 * Binds MoneyRecordDetailActivity's topbar and easyRecyclerView fields to the views with those ids
 * inside the given source view, failing if either is missing or has another type. unbind clears
 * both fields and throws if it is called a second time.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.TopBar;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class MoneyRecordDetailActivity_ViewBinding<T extends MoneyRecordDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MoneyRecordDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycler_view, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.easyRecyclerView = null;

    this.target = null;
  }
}
