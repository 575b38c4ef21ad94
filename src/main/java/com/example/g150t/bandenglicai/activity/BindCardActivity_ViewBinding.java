/*
 * Wires the bind-card screen's views and click handling to a BindCardActivity. The constructor
 * finds eleven views by id and stores them in the activity's fields. It attaches a debouncing
 * click listener to the address text, the choose-bank row and the submit button, and each listener
 * passes the tapped view to onClicked. The three clicked views are also kept here so unbind() can
 * detach their listeners after nulling the activity's fields.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.TopBar;

public class BindCardActivity_ViewBinding<T extends BindCardActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can clear the listener set on it; the same holds for the two fields
   * below.
   */
  private View addressView;

  private View chooseBankView;

  private View submitView;

  @UiThread
  public BindCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener. Either call throws if the id is absent or the view is of another type.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    addressView = view;
    // The debouncing listener passes the tapped view on, so onClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.mEtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'mEtPasswordAgain'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mEtIdCard'", EditText.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvChooseBank = Utils.findRequiredViewAsType(source, R.id.tv_choose_bank, "field 'tvChooseBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_bank, "field 'llChooseBank' and method 'onClicked'");
    target.llChooseBank = Utils.castView(view, R.id.ll_choose_bank, "field 'llChooseBank'", LinearLayout.class);
    chooseBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAddress = null;
    target.etPassword = null;
    target.mEtPasswordAgain = null;
    target.mEtName = null;
    target.mEtIdCard = null;
    target.topbar = null;
    target.tvChooseBank = null;
    target.llChooseBank = null;
    target.etBankNumber = null;
    target.etPhone = null;
    target.btnSubmit = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    addressView.setOnClickListener(null);
    addressView = null;
    chooseBankView.setOnClickListener(null);
    chooseBankView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
