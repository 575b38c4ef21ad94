/*
 * Binds the purchase-success screen's views to the target activity's fields and sends debounced
 * clicks on the submit button to the activity's onClicked. The constructor throws if any ID is
 * missing or has the wrong type. unbind clears the fields and the listener and may run only once.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.TopBar;

public class InvestSuccessActivity_ViewBinding<T extends InvestSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's btnSubmit so unbind can still remove the listener after nulling
   * that field.
   */
  private View btnSubmitView;

  @UiThread
  public InvestSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvInvestTitle = Utils.findRequiredViewAsType(source, R.id.tv_invest_title, "field 'tvInvestTitle'", TextView.class);
    target.tvApr = Utils.findRequiredViewAsType(source, R.id.tv_apr, "field 'tvApr'", TextView.class);
    target.tvInvestMoney = Utils.findRequiredViewAsType(source, R.id.tv_invest_money, "field 'tvInvestMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClicked'");
    // castView throws unless btn_submit in the layout is a Button or a subclass.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler receives the button view itself.
        target.onClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.tvInvestTitle = null;
    target.tvApr = null;
    target.tvInvestMoney = null;
    target.tvType = null;
    target.btnSubmit = null;

    // Releases the listener, which captures target, so the button no longer reaches the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // After this, a second unbind throws.
    this.target = null;
  }
}
