/*
 * Assigns the fragment's one EasyRecyclerView field from the inflated view by id and required
 * type, and clears it on unbind. unbind also drops its target reference, so a second call throws
 * IllegalStateException rather than doing nothing.
 */
package com.example.g150t.bandenglicai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class TobeUseFragment_ViewBinding<T extends TobeUseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TobeUseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycler_view, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;

    this.target = null;
  }
}
