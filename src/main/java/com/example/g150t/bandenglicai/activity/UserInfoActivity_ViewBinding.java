/*
 * Connects UserInfoActivity's views by id and routes clicks on the bank-card row to onClicked
 * through a debouncing listener; unbind nulls every bound field and removes that listener. The row
 * view is kept in its own field because unbind still needs it after the activity's field has been
 * cleared.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.TopBar;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  private View bankCardView;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    // One lookup serves both the field and the click method, which is why the error text names
    // both; castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_bank_card, "field 'llBankCard' and method 'onClicked'");
    target.llBankCard = Utils.castView(view, R.id.ll_bank_card, "field 'llBankCard'", LinearLayout.class);
    bankCardView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // start two bank-card requests.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvBankCard = null;
    target.llBankCard = null;

    // Removing the listener drops its reference to target, which the anonymous class captured
    // through the final parameter.
    bankCardView.setOnClickListener(null);
    bankCardView = null;

    this.target = null;
  }
}
