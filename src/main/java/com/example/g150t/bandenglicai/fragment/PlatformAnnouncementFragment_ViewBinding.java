/*
 * Fills the fragment's mRecyclerView and mRefreshLayout fields from the inflated layout by view id
 * and sets them to null on unbind.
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

public class PlatformAnnouncementFragment_ViewBinding<T extends PlatformAnnouncementFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PlatformAnnouncementFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here at bind time instead of leaving the field
    // null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
