/*
 * Binds VertifyDialog's views from the layout and connects the refresh and close images to its
 * onViewClicked. The constructor looks up each id in source and fails if a view is missing or of
 * the wrong type. unbind reverses this by nulling the fields and removing the two click listeners,
 * and it may run only once.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;

public class VertifyDialog_ViewBinding<T extends VertifyDialog> implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View viewRefresh;

  private View viewClose;

  @UiThread
  public VertifyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvMax = Utils.findRequiredViewAsType(source, R.id.iv_max, "field 'mIvMax'", ImageView.class);
    target.mIvMin = Utils.findRequiredViewAsType(source, R.id.iv_min, "field 'mIvMin'", ImageView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    // Looked up as a plain View first because the same view is both a field and a click source;
    // the cast to ImageView follows.
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", ImageView.class);
    viewRefresh = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onViewClicked'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAccessRight = Utils.findRequiredViewAsType(source, R.id.accessRight, "field 'mAccessRight'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvMax = null;
    target.mIvMin = null;
    target.mSeekbar = null;
    target.mTvError = null;
    target.mRefresh = null;
    target.mClose = null;
    target.mAccessRight = null;

    // Listeners are removed before the references are dropped, so the views no longer hold on to
    // the activity.
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewClose.setOnClickListener(null);
    viewClose = null;

    this.target = null;
  }
}
