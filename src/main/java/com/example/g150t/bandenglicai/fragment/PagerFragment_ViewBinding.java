/*
 * Finds the title TextView and the answer RecyclerView by id in the inflated view, assigns them to
 * the fragment's fields, and nulls both in unbind, which throws once the binding is already
 * cleared.
 */
package com.example.g150t.bandenglicai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;

public class PagerFragment_ViewBinding<T extends PagerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PagerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with IllegalStateException naming the field if the layout lacks the id or uses a
    // different view type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTvTitle = null;

    this.target = null;
  }
}
