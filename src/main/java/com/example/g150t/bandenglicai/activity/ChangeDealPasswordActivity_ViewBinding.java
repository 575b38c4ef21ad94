/*
 * Attaches the change-deal-password screen's views and clicks to a ChangeDealPasswordActivity. The
 * constructor looks up each required view in source, stores it in the target's fields, and routes
 * clicks on the next-step and forget-password views to target.onViewClicked through debouncing
 * listeners. unbind reverses this: it nulls the fields, detaches both listeners and drops the
 * target, so it can run only once.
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

public class ChangeDealPasswordActivity_ViewBinding<T extends ChangeDealPasswordActivity> implements Unbinder {
  protected T target;

  private View viewNextStep;

  private View viewForgetDealPassword;

  @UiThread
  public ChangeDealPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", TopBar.class);
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", ClearEditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", ClearEditText.class);
    target.mEtNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_new_password_again, "field 'mEtNewPasswordAgain'", ClearEditText.class);
    // The view is kept in viewNextStep as well as in the target's field so that unbind can still
    // remove its listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'mTvNextStep' and method 'onViewClicked'");
    target.mTvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'mTvNextStep'", TextView.class);
    viewNextStep = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The forget-password view is bound only for its click, so the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.tv_forget_deal_password, "method 'onViewClicked'");
    viewForgetDealPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target at the end, so a second call fails here instead of
    // dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopbar = null;
    target.mEtOldPassword = null;
    target.mEtNewPassword = null;
    target.mEtNewPasswordAgain = null;
    target.mTvNextStep = null;

    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewForgetDealPassword.setOnClickListener(null);
    viewForgetDealPassword = null;

    this.target = null;
  }
}
