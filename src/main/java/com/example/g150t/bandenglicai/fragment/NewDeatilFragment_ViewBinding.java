/*
 * Finds the fragment's RecyclerView and refresh layout by id in the inflated view and stores them
 * in its annotated fields. unbind clears them and throws if it runs twice.
 */
package com.example.g150t.bandenglicai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewDeatilFragment_ViewBinding<T extends NewDeatilFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewDeatilFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing from source or the view
    // is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;

    this.target = null;
  }
}
