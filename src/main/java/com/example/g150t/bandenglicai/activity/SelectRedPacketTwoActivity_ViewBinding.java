/*
 * Connects the views of a SelectRedPacketTwoActivity layout to that activity's fields and sends
 * clicks on the no-selection row to its onViewClicked handler, using ButterKnife's lookup helpers.
 * The constructor looks up each required view under the source view, which fails if the view is
 * absent or of the wrong type. It also keeps the clickable row so unbind can later remove its
 * listener. unbind undoes all of this once; it then clears the target, so a second call throws.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.TopBar;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SelectRedPacketTwoActivity_ViewBinding<T extends SelectRedPacketTwoActivity> implements Unbinder {
  protected T target;

  private View llNoSelectRedView;

  @UiThread
  public SelectRedPacketTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvRedType = Utils.findRequiredViewAsType(source, R.id.tv_red_type, "field 'tvRedType'", TextView.class);
    // The row is found as a plain View and cast separately so the uncast reference can be kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.ll_no_select_red, "field 'llNoSelectRed' and method 'onViewClicked'");
    target.llNoSelectRed = Utils.castView(view, R.id.ll_no_select_red, "field 'llNoSelectRed'", LinearLayout.class);
    llNoSelectRedView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycler_view, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.tvRedType = null;
    target.llNoSelectRed = null;
    target.easyRecyclerView = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    llNoSelectRedView.setOnClickListener(null);
    llNoSelectRedView = null;

    this.target = null;
  }
}
