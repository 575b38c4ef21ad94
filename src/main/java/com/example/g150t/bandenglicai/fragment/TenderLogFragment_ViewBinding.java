/*
 * Assigns the fragment's two bound view fields from the inflated view and clears them again. The
 * constructor looks up each view by id and required type and fails if one is missing or of another
 * type. unbind nulls both fields and its own target reference, so a second unbind throws
 * IllegalStateException.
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

public class TenderLogFragment_ViewBinding<T extends TenderLogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TenderLogFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycler_view, "field 'easyRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
