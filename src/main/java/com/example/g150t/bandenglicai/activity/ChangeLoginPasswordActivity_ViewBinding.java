/*
 * Connects a ChangeLoginPasswordActivity to its layout. The constructor looks up the top bar, the
 * three ClearEditText password fields and the next-step TextView by id, stores them in the
 * activity's fields, and routes clicks on the next-step view to onViewClicked. unbind reverses all
 * of this, and it works only once per instance.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.ClearEditText;
import com.example.g150t.bandenglicai.view.TopBar;

public class ChangeLoginPasswordActivity_ViewBinding<T extends ChangeLoginPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.mTvNextStep so unbind can still reach the view to remove its listener.
   */
  private View nextStepView;

  @UiThread
  public ChangeLoginPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", TopBar.class);
    target.mEtPsdOriginal = Utils.findRequiredViewAsType(source, R.id.et_psd_original, "field 'mEtPsdOriginal'", ClearEditText.class);
    target.mEtPsdNew = Utils.findRequiredViewAsType(source, R.id.et_psd_new, "field 'mEtPsdNew'", ClearEditText.class);
    // Looked up as a plain View first because the one result feeds both the typed field and the
    // click listener. A missing id throws here instead of yielding null.
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'mTvNextStep' and method 'onViewClicked'");
    target.mTvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'mTvNextStep'", TextView.class);
    nextStepView = view;
    // A debouncing listener drops a click that arrives while an earlier one is still pending, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPsdNew2 = Utils.findRequiredViewAsType(source, R.id.et_psd_new2, "field 'mEtPsdNew2'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopbar = null;
    target.mEtPsdOriginal = null;
    target.mEtPsdNew = null;
    target.mTvNextStep = null;
    target.mEtPsdNew2 = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    nextStepView.setOnClickListener(null);
    nextStepView = null;

    this.target = null;
  }
}
