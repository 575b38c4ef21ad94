/*
 * Connects the withdraw screen's layout views to fields on a WithDrawActivity and routes the
 * submit button's clicks to its onClicked method. The constructor looks up each view by id in the
 * given source view and fails if any required one is absent. unbind reverses this by nulling every
 * field and detaching the click listener, and may be called only once.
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

public class WithDrawActivity_ViewBinding<T extends WithDrawActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from this view after the target's fields are cleared.
   */
  private View viewBtnSubmit;

  @UiThread
  public WithDrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", CircleImageView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    target.etWithDrawMoney = Utils.findRequiredViewAsType(source, R.id.et_with_draw_money, "field 'etWithDrawMoney'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Looked up once as a plain View so the same instance is cast into the field and also given
    // the listener; the message names both uses for a missing-view error.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // The debouncing listener drops rapid repeat taps before calling onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    target.tvWithDrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_money, "field 'tvWithDrawMoney'", TextView.class);
    target.tvNoWithDrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_no_with_draw_money, "field 'tvNoWithDrawMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.ivBankLogo = null;
    target.tvBankCard = null;
    target.etWithDrawMoney = null;
    target.etPassword = null;
    target.btnSubmit = null;
    target.tvBankType = null;
    target.tvWithDrawMoney = null;
    target.tvNoWithDrawMoney = null;

    // Clearing the listener drops the anonymous class's captured reference to the activity.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    this.target = null;
  }
}
