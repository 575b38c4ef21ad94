/*
 * Binds a RiskEvaluationActivity to its layout. The back icon and the evaluation text are each
 * found by id, stored in the activity's fields and given a listener that passes the clicked view
 * to onViewClicked. Both views are also kept here so unbind can clear the activity's fields and
 * detach the listeners; unbind throws once the target has been cleared.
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

public class RiskEvaluationActivity_ViewBinding<T extends RiskEvaluationActivity> implements Unbinder {
  protected T target;

  /**
   * Back icon view, held so unbind can remove its listener.
   */
  private View view2131624150;

  /**
   * Evaluation button view, held for the same reason.
   */
  private View view2131624281;

  @UiThread
  public RiskEvaluationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, findRequiredView throws with this description in its
    // message.
    view = Utils.findRequiredView(source, R.id.iv_risk_back, "field 'mIvRiskBack' and method 'onViewClicked'");
    target.mIvRiskBack = Utils.castView(view, R.id.iv_risk_back, "field 'mIvRiskBack'", ImageView.class);
    view2131624150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_risk_eva, "field 'mTvRiskEva' and method 'onViewClicked'");
    target.mTvRiskEva = Utils.castView(view, R.id.tv_risk_eva, "field 'mTvRiskEva'", TextView.class);
    view2131624281 = view;
    // The clicked view is passed through so onViewClicked can tell the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvRiskBack = null;
    target.mTvRiskEva = null;

    view2131624150.setOnClickListener(null);
    view2131624150 = null;
    view2131624281.setOnClickListener(null);
    view2131624281 = null;

    this.target = null;
  }
}
