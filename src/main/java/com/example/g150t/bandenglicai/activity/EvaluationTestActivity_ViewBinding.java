/*
 * Binds EvaluationTestActivity's pager and four text views, and sends clicks on previous, next,
 * submit and the back icon to its onViewClicked. Each clickable view is kept in a private field so
 * unbind can remove its listener. unbind nulls the target's fields, the listeners, the stored
 * views and the target, in that order, and a second call throws.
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
import com.example.g150t.bandenglicai.view.ViewPagerFix;

public class EvaluationTestActivity_ViewBinding<T extends EvaluationTestActivity> implements Unbinder {
  protected T target;

  private View previousView;

  private View nextView;

  private View submitResultView;

  private View riskBackView;

  @UiThread
  public EvaluationTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPagerFix.class);
    // The view is looked up once and then cast, so the same instance serves as both the
    // mTvPrevious field and the click source. The description names the field and the method for a
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'mTvPrevious' and method 'onViewClicked'");
    target.mTvPrevious = Utils.castView(view, R.id.tv_previous, "field 'mTvPrevious'", TextView.class);
    previousView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its reset runs on the
    // main thread. A quick double tap therefore calls onViewClicked once and moves back only one
    // page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'mTvCurrentPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_result, "field 'mTvSubmitResult' and method 'onViewClicked'");
    target.mTvSubmitResult = Utils.castView(view, R.id.tv_submit_result, "field 'mTvSubmitResult'", TextView.class);
    submitResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon has no field in the activity, so only its listener and the stored view are set
    // up here.
    view = Utils.findRequiredView(source, R.id.iv_risk_back, "method 'onViewClicked'");
    riskBackView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mTvPrevious = null;
    target.mTvCurrentPage = null;
    target.mTvNext = null;
    target.mTvSubmitResult = null;

    // The listeners capture target, so they are detached before the stored views are released, and
    // the views then stop holding the activity.
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    submitResultView.setOnClickListener(null);
    submitResultView = null;
    riskBackView.setOnClickListener(null);
    riskBackView = null;

    this.target = null;
  }
}
