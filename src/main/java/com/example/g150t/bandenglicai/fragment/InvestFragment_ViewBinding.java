/*
 * Binds InvestFragment's five view fields from a source hierarchy and clears them again in unbind.
 * The constructor looks up each id and fails if it is missing or of the wrong type. It also gives
 * tv_more_one a debouncing listener that calls target.onViewClicked. moreOneView keeps that view
 * so unbind can remove the listener. unbind nulls the fields, detaches the listener and clears
 * target, so a second call throws IllegalStateException.
 */
package com.example.g150t.bandenglicai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvestFragment_ViewBinding<T extends InvestFragment> implements Unbinder {
  protected T target;

  private View moreOneView;

  @UiThread
  public InvestFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Looked up once as a plain View so the same object is cast into tvMoreOne, kept in
    // moreOneView and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_more_one, "field 'tvMoreOne' and method 'onViewClicked'");
    target.tvMoreOne = Utils.castView(view, R.id.tv_more_one, "field 'tvMoreOne'", TextView.class);
    moreOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.easy_recycler_view_two, "field 'recyclerViewTwo'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mMyscroll = Utils.findRequiredViewAsType(source, R.id.myscroll, "field 'mMyscroll'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvMoreOne = null;
    target.recyclerViewTwo = null;
    target.mRefresh = null;
    target.mMyscroll = null;

    moreOneView.setOnClickListener(null);
    moreOneView = null;

    this.target = null;
  }
}
