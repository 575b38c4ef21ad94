/*
 * Binds an InvestActivity to the views of its layout with ButterKnife. The constructor looks up
 * each required view under the given source view by id, casts it to the field's widget type and
 * stores it on the target. It also gives four of those views a debounced click listener that
 * forwards every click to target.onViewClicked. unbind reverses this by nulling the target's view
 * fields, detaching the four listeners and dropping the held target, so each binding can be
 * unbound once.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.TopBar;

public class InvestActivity_ViewBinding<T extends InvestActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are also kept here, not only on the target, so unbind can still
   * detach their listeners after it has nulled the target's fields.
   */
  private View rechargeView;

  private View discountCouponView;

  private View submitView;

  private View forgetPasswordView;

  /**
   * Every id looked up here must exist under source. A missing view fails the lookup, and the
   * quoted text names the field and method in the error.
   */
  @UiThread
  public InvestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvInvestTitle = Utils.findRequiredViewAsType(source, R.id.tv_invest_title, "field 'tvInvestTitle'", TextView.class);
    target.tvApr = Utils.findRequiredViewAsType(source, R.id.tv_apr, "field 'tvApr'", TextView.class);
    target.tvLimitDay = Utils.findRequiredViewAsType(source, R.id.tv_limit_day, "field 'tvLimitDay'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // The shared local view holds the raw lookup so one View can be cast into the field,
    // remembered for unbind and given a listener, all without searching for it again.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    rechargeView = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has already handled,
    // so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same handler. Passing v lets it tell the recharge, coupon,
        // submit and forgot-password views apart by id.
        target.onViewClicked(v);
      }
    });
    target.etInvestMoney = Utils.findRequiredViewAsType(source, R.id.et_invest_money, "field 'etInvestMoney'", EditText.class);
    target.tvDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.tv_discount_coupon, "field 'tvDiscountCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_discount_coupon, "field 'llDiscountCoupon' and method 'onViewClicked'");
    target.llDiscountCoupon = Utils.castView(view, R.id.ll_discount_coupon, "field 'llDiscountCoupon'", LinearLayout.class);
    discountCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvEarning = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'tvEarning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These last fields have no listener, so they are only looked up and cast.
    target.tvRedEarnings = Utils.findRequiredViewAsType(source, R.id.tv_red_earnings, "field 'tvRedEarnings'", TextView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is checked for null, so a second unbind throws IllegalStateException instead of
    // writing fields through a null reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.tvInvestTitle = null;
    target.tvApr = null;
    target.tvLimitDay = null;
    target.tvTotalMoney = null;
    target.tvRecharge = null;
    target.etInvestMoney = null;
    target.tvDiscountCoupon = null;
    target.llDiscountCoupon = null;
    target.etPassword = null;
    target.tvEarning = null;
    target.btnSubmit = null;
    target.tvForgetPassword = null;
    target.tvRedEarnings = null;
    target.mCheckbox = null;
    target.mTvAgreement = null;

    // Each anonymous listener captures target. Removing it stops the view from keeping the
    // activity reachable.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    discountCouponView.setOnClickListener(null);
    discountCouponView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;

    // Clearing target marks this binding as spent, which is what makes the check above reject a
    // repeated call.
    this.target = null;
  }
}
