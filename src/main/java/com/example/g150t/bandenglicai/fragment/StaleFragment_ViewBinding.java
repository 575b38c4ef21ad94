/*
 * Binds the fragment's easyRecyclerView field to the EasyRecyclerView with id easy_recycler_view
 * and sets it to null on unbind.
 */
package com.example.g150t.bandenglicai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class StaleFragment_ViewBinding<T extends StaleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StaleFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing or the view is of another type.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycler_view, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;

    this.target = null;
  }
}
