/*
 * ButterKnife view binding for the forget-password screen. The constructor looks up each view by
 * id in the source view and stores it in the activity's fields. It wires the back, countdown and
 * next-step views to the activity's single onViewClicked handler. unbind reverses this: it nulls
 * the activity fields, detaches the three listeners and drops the target, after which a second
 * call throws.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.ClearEditText;
import com.example.g150t.bandenglicai.view.TimeButtonView;

public class ForgetDealPasswordActivity_ViewBinding<T extends ForgetDealPasswordActivity> implements Unbinder {
  /**
   * Activity receiving the views; it is null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Clickable views are kept here so unbind can still detach their listeners after the activity
   * fields are cleared.
   */
  private View viewIvBack;

  private View viewTimeButton;

  private View viewTvNextStep;

  @UiThread
  public ForgetDealPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the layout lacks this id, so the
    // layout and the activity must stay in step.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener drops a tap that arrives while a previous one is still
    // pending, then forwards the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.time_button, "field 'mTimeButton' and method 'onViewClicked'");
    target.mTimeButton = Utils.castView(view, R.id.time_button, "field 'mTimeButton'", TimeButtonView.class);
    viewTimeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'mEtPsd'", ClearEditText.class);
    target.mEtPsdAgain = Utils.findRequiredViewAsType(source, R.id.et_psd_again, "field 'mEtPsdAgain'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'mTvNextStep' and method 'onViewClicked'");
    target.mTvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'mTvNextStep'", TextView.class);
    viewTvNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvPhone = null;
    target.mEtCode = null;
    target.mTimeButton = null;
    target.mEtPsd = null;
    target.mEtPsdAgain = null;
    target.mTvNextStep = null;

    // Each listener is removed before its reference is dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTimeButton.setOnClickListener(null);
    viewTimeButton = null;
    viewTvNextStep.setOnClickListener(null);
    viewTvNextStep = null;

    this.target = null;
  }
}
