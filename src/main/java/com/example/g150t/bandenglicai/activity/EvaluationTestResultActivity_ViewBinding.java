/*
 * Connects EvaluationTestResultActivity's fields and click handler to the views in a source view.
 * The constructor looks up each required view by id, stores it in the activity's field, and routes
 * clicks on three views to onViewClicked through debouncing listeners. The clickable views are
 * also kept here so that unbind can detach their listeners after clearing the activity's fields.
 * unbind can run only once.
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

public class EvaluationTestResultActivity_ViewBinding<T extends EvaluationTestResultActivity> implements Unbinder {
  protected T target;

  private View viewReTest;

  private View viewFinishTest;

  private View viewRiskBack;

  @UiThread
  public EvaluationTestResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mTvEvaResult = Utils.findRequiredViewAsType(source, R.id.tv_eva_result, "field 'mTvEvaResult'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_re_test, "field 'mTvReTest' and method 'onViewClicked'");
    target.mTvReTest = Utils.castView(view, R.id.tv_re_test, "field 'mTvReTest'", TextView.class);
    // The view is kept here as well as in the activity so unbind can remove its listener after the
    // activity's field is cleared.
    viewReTest = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap cannot start the retest
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish_test, "field 'mTvFinishTest' and method 'onViewClicked'");
    target.mTvFinishTest = Utils.castView(view, R.id.tv_finish_test, "field 'mTvFinishTest'", TextView.class);
    viewFinishTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMaxTender = Utils.findRequiredViewAsType(source, R.id.tv_maxTender, "field 'mTvMaxTender'", TextView.class);
    // The back icon has no field in the activity; it is bound only for its click, so only this
    // class holds it.
    view = Utils.findRequiredView(source, R.id.iv_risk_back, "method 'onViewClicked'");
    viewRiskBack = view;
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
    // The target is set to null at the end of unbind, so a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvEvaResult = null;
    target.mTvContent = null;
    target.mTvReTest = null;
    target.mTvFinishTest = null;
    target.mTvMaxTender = null;

    viewReTest.setOnClickListener(null);
    viewReTest = null;
    viewFinishTest.setOnClickListener(null);
    viewFinishTest = null;
    viewRiskBack.setOnClickListener(null);
    viewRiskBack = null;

    this.target = null;
  }
}
