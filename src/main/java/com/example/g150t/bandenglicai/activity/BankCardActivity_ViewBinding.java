/*
 * Binds the bank-card screen's five views to the fields of a BankCardActivity and clears them
 * again. The constructor looks up each view by id in the source view and assigns it to its field.
 * unbind() nulls those fields and drops the target, so it can run only once per binding.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class BankCardActivity_ViewBinding<T extends BankCardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BankCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the source or the
    // view is of another type, so the layout must contain all five views.
    target.ivBackgroundBankCard = Utils.findRequiredViewAsType(source, R.id.iv_background_bank_card, "field 'ivBackgroundBankCard'", ImageView.class);
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", CircleImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackgroundBankCard = null;
    target.ivBankLogo = null;
    target.tvBankName = null;
    target.tvBankNumber = null;
    target.topbar = null;

    this.target = null;
  }
}
