/*
 * Connects RechargeActivity's fields to the views in the source layout, casting each to its
 * declared type and throwing if a required id is missing. The submit button is found once and
 * serves both the btnSubmit field and a debouncing click listener that calls onClicked. unbind
 * clears every field, detaches that listener and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  private View submitView;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", CircleImageView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    target.tvBankCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_number, "field 'tvBankCardNumber'", TextView.class);
    target.etRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'etRechargeMoney'", EditText.class);
    // The view is looked up once for two uses, the btnSubmit field and the onClicked handler,
    // which is why the description names both.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // Keeping the view here lets unbind remove the listener after the field on target has been
    // cleared.
    submitView = view;
    // doClick forwards the tap to onClicked; DebouncingOnClickListener ignores a second click
    // posted before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.ivBankLogo = null;
    target.tvBankType = null;
    target.tvBankCardNumber = null;
    target.etRechargeMoney = null;
    target.btnSubmit = null;

    // Removing the listener drops its reference to target, so the button no longer holds the
    // activity.
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
