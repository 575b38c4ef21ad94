/*
 * Looks up the fragment's views by resource id in the inflated layout, stores them in the
 * fragment's fields, and attaches click listeners that forward to the fragment's onViewClicked or
 * onClick handlers. The constructor does every lookup at once, so it needs the layout already
 * inflated into source and must finish before the fragment reads any bound field. The private View
 * fields keep each clicked view so unbind can detach its listener later. unbind reverses both
 * halves: it nulls the fields it set on the fragment, clears the listeners, then drops the target,
 * so a second call fails.
 */
package com.example.g150t.bandenglicai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets a subclass of MyFragment reuse this binding, since every assignment only
 * needs the fields and handlers that MyFragment declares.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null here is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * One field for each of the sixteen views that get a click listener. They are kept apart from
   * the fragment's fields because unbind nulls those first, and because ll_connection_us has no
   * fragment field at all.
   */
  private View viewIvHead;

  private View viewBtnLogin;

  private View viewLlTotalAssets;

  private View viewLlWithdraw;

  private View viewLlRecharge;

  private View viewLlMyInvest;

  private View viewLlDiscountCoupon;

  private View viewLlMoneyRecord;

  private View viewTvName;

  private View viewLlBankCard;

  private View viewLlPhone;

  private View viewIvShowMore;

  private View viewRlSettings;

  private View viewRlInfoDisclosure;

  private View viewRlEvaluation;

  private View viewLlConnectionUs;

  /**
   * Runs on the UI thread because it calls setOnClickListener on live views. Each required lookup
   * throws IllegalStateException, quoting its description string, when the id is absent from
   * source. A layout change that drops or renames a view therefore fails here rather than later as
   * a NullPointerException.
   */
  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast. The same object ends up in the fragment field and in the local tracking field.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onViewClicked'");
    // castView reports a wrong widget type with the field description instead of a bare
    // ClassCastException.
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    viewIvHead = view;
    // target is final so the anonymous listener can capture it, which keeps the fragment reachable
    // from the view until unbind removes the listener. DebouncingOnClickListener ignores clicks
    // that arrive before it re-enables itself after an earlier one, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are only read and never clicked use findRequiredViewAsType, which does the lookup
    // and the checked cast in one call and needs no tracking field.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookups are independent of each other. A new binding can go anywhere in the constructor,
    // as long as unbind clears it too.
    target.tvTotalAssets = Utils.findRequiredViewAsType(source, R.id.tv_total_assets, "field 'tvTotalAssets'", TextView.class);
    target.tvTotalAssetsMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_assets_money, "field 'tvTotalAssetsMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_total_assets, "field 'llTotalAssets' and method 'onViewClicked'");
    target.llTotalAssets = Utils.castView(view, R.id.ll_total_assets, "field 'llTotalAssets'", LinearLayout.class);
    viewLlTotalAssets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAccumulatedIncome = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_income, "field 'tvAccumulatedIncome'", TextView.class);
    target.llAccumulatedIncome = Utils.findRequiredViewAsType(source, R.id.ll_accumulated_income, "field 'llAccumulatedIncome'", LinearLayout.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_withdraw, "field 'llWithdraw' and method 'onViewClicked'");
    target.llWithdraw = Utils.castView(view, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
    viewLlWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge, "field 'llRecharge' and method 'onViewClicked'");
    target.llRecharge = Utils.castView(view, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
    viewLlRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInvestNumber = Utils.findRequiredViewAsType(source, R.id.tv_invest_number, "field 'tvInvestNumber'", TextView.class);
    target.tvInvest = Utils.findRequiredViewAsType(source, R.id.tv_invest, "field 'tvInvest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_invest, "field 'llMyInvest' and method 'onViewClicked'");
    target.llMyInvest = Utils.castView(view, R.id.ll_my_invest, "field 'llMyInvest'", LinearLayout.class);
    viewLlMyInvest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDiscountCouponNumber = Utils.findRequiredViewAsType(source, R.id.tv_discount_coupon_number, "field 'tvDiscountCouponNumber'", TextView.class);
    target.tvDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.tv_discount_coupon, "field 'tvDiscountCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_discount_coupon, "field 'llDiscountCoupon' and method 'onViewClicked'");
    target.llDiscountCoupon = Utils.castView(view, R.id.ll_discount_coupon, "field 'llDiscountCoupon'", LinearLayout.class);
    viewLlDiscountCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_record, "field 'llMoneyRecord' and method 'onViewClicked'");
    target.llMoneyRecord = Utils.castView(view, R.id.ll_money_record, "field 'llMoneyRecord'", LinearLayout.class);
    viewLlMoneyRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llUseMoney = Utils.findRequiredViewAsType(source, R.id.ll_use_money, "field 'llUseMoney'", LinearLayout.class);
    target.tvUseMoney = Utils.findRequiredViewAsType(source, R.id.tv_use_money, "field 'tvUseMoney'", TextView.class);
    // The cast is to the SmartRefreshLayout class from the refresh library, so the layout must
    // declare that class or a subclass for this lookup to pass.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_card, "field 'llBankCard' and method 'onViewClicked'");
    target.llBankCard = Utils.castView(view, R.id.ll_bank_card, "field 'llBankCard'", LinearLayout.class);
    viewLlBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike most of its neighbours, ll_phone forwards to onClick rather than onViewClicked, so
    // phone-tap behaviour lives in that handler.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    viewLlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Read-only like the other views bound with findRequiredViewAsType, so unbind only nulls it
    // and has no listener to clear.
    target.mSvContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'mSvContainer'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_more, "field 'mIvShowMore' and method 'onViewClicked'");
    target.mIvShowMore = Utils.castView(view, R.id.iv_show_more, "field 'mIvShowMore'", ImageView.class);
    viewIvShowMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settings, "field 'mRlSettings' and method 'onViewClicked'");
    target.mRlSettings = Utils.castView(view, R.id.rl_settings, "field 'mRlSettings'", RelativeLayout.class);
    viewRlSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvVersioncode = Utils.findRequiredViewAsType(source, R.id.tv_versioncode, "field 'mTvVersioncode'", TextView.class);
    target.mTvAccountRecord = Utils.findRequiredViewAsType(source, R.id.tv_account_record, "field 'mTvAccountRecord'", TextView.class);
    target.mTvIsBindcard = Utils.findRequiredViewAsType(source, R.id.tv_is_bindcard, "field 'mTvIsBindcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info_disclosure, "field 'mRlInfoDisclosure' and method 'onViewClicked'");
    target.mRlInfoDisclosure = Utils.castView(view, R.id.rl_info_disclosure, "field 'mRlInfoDisclosure'", RelativeLayout.class);
    viewRlInfoDisclosure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_evaluation, "field 'mRlEvaluation' and method 'onViewClicked'");
    target.mRlEvaluation = Utils.castView(view, R.id.rl_evaluation, "field 'mRlEvaluation'", RelativeLayout.class);
    viewRlEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_connection_us is bound only for its click. There is no fragment field for it, so nothing
    // is cast, and unbind clears only its listener.
    view = Utils.findRequiredView(source, R.id.ll_connection_us, "method 'onClick'");
    viewLlConnectionUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A subclass that adds its own bindings must call this through super so these fields are also
   * cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Reads the target into a local first. A null means unbind already ran, and a second call is
    // treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these references lets the old view tree be collected while the fragment instance
    // itself lives on. Any code that reads these fields after unbind sees null.
    target.mIvHead = null;
    target.topbar = null;
    target.btnLogin = null;
    target.tvTotalAssets = null;
    target.tvTotalAssetsMoney = null;
    target.llTotalAssets = null;
    target.tvAccumulatedIncome = null;
    target.llAccumulatedIncome = null;
    target.tvCollect = null;
    target.llCollect = null;
    target.llTwo = null;
    target.llWithdraw = null;
    target.llRecharge = null;
    target.tvInvestNumber = null;
    target.tvInvest = null;
    target.llMyInvest = null;
    target.tvDiscountCouponNumber = null;
    target.tvDiscountCoupon = null;
    target.llDiscountCoupon = null;
    target.llMoneyRecord = null;
    target.llUseMoney = null;
    target.tvUseMoney = null;
    target.swipeRefresh = null;
    target.tvName = null;
    target.llBankCard = null;
    target.llPhone = null;
    target.mSvContainer = null;
    target.mIvShowMore = null;
    target.mRlSettings = null;
    target.mTvVersioncode = null;
    target.mTvAccountRecord = null;
    target.mTvIsBindcard = null;
    target.mRlInfoDisclosure = null;
    target.mRlTop = null;
    target.mRlEvaluation = null;

    // Removing each listener breaks the view-to-fragment link that the captured target created.
    // These calls go through the tracking fields, so they still work after the fragment's own
    // fields were nulled above.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewLlTotalAssets.setOnClickListener(null);
    viewLlTotalAssets = null;
    viewLlWithdraw.setOnClickListener(null);
    viewLlWithdraw = null;
    viewLlRecharge.setOnClickListener(null);
    viewLlRecharge = null;
    viewLlMyInvest.setOnClickListener(null);
    viewLlMyInvest = null;
    viewLlDiscountCoupon.setOnClickListener(null);
    viewLlDiscountCoupon = null;
    viewLlMoneyRecord.setOnClickListener(null);
    viewLlMoneyRecord = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewLlBankCard.setOnClickListener(null);
    viewLlBankCard = null;
    viewLlPhone.setOnClickListener(null);
    viewLlPhone = null;
    viewIvShowMore.setOnClickListener(null);
    viewIvShowMore = null;
    viewRlSettings.setOnClickListener(null);
    viewRlSettings = null;
    viewRlInfoDisclosure.setOnClickListener(null);
    viewRlInfoDisclosure = null;
    viewRlEvaluation.setOnClickListener(null);
    viewRlEvaluation = null;
    viewLlConnectionUs.setOnClickListener(null);
    viewLlConnectionUs = null;

    // Marks the binding as spent; the null check at the top of unbind relies on this.
    this.target = null;
  }
}
