/*
 * Binds CreateGestureActivity's indicator, message text, pattern view, back icon and skip/redraw
 * text by id. It wires the back icon to onViewClicked and the skip/redraw text to
 * resetLockPattern. unbind nulls each field, removes both click listeners and clears target, so a
 * second call throws.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.LockPatternIndicator;
import com.example.g150t.bandenglicai.view.LockPatternView;

public class CreateGestureActivity_ViewBinding<T extends CreateGestureActivity> implements Unbinder {
  protected T target;

  /**
   * backView and unsetPsdView keep the clickable views so unbind can remove their listeners after
   * the activity's fields are nulled.
   */
  private View backView;

  private View unsetPsdView;

  @UiThread
  public CreateGestureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lockPatternIndicator = Utils.findRequiredViewAsType(source, R.id.lockPatterIndicator, "field 'lockPatternIndicator'", LockPatternIndicator.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'messageTv'", TextView.class);
    target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.lockPatternView, "field 'lockPatternView'", LockPatternView.class);
    // Each required lookup throws if its id is missing, so every bound field is non-null once the
    // constructor returns.
    view = Utils.findRequiredView(source, R.id.iv_risk_back, "field 'mIvRiskBack' and method 'onViewClicked'");
    target.mIvRiskBack = Utils.castView(view, R.id.iv_risk_back, "field 'mIvRiskBack'", ImageView.class);
    backView = view;
    // Debounced, so a rapid second tap that arrives before the first is handled does not call
    // onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unset_psd, "field 'mTvUnsetPsd' and method 'resetLockPattern'");
    target.mTvUnsetPsd = Utils.castView(view, R.id.tv_unset_psd, "field 'mTvUnsetPsd'", TextView.class);
    unsetPsdView = view;
    // resetLockPattern takes no argument, so the clicked view v is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetLockPattern();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lockPatternIndicator = null;
    target.messageTv = null;
    target.lockPatternView = null;
    target.mIvRiskBack = null;
    target.mTvUnsetPsd = null;

    // Detaching both listeners drops their references to the activity before the stored views are
    // released.
    backView.setOnClickListener(null);
    backView = null;
    unsetPsdView.setOnClickListener(null);
    unsetPsdView = null;

    this.target = null;
  }
}
