/*
 * Binds the investment detail screen's views to fields of the target activity and sends clicks on
 * five of them (record, detail, risk management, calculator and buy) to the activity's single
 * onViewClicked handler. The constructor looks up every ID under the source view and throws at
 * once if any is missing or has the wrong type. Clickable views are also kept in private fields so
 * unbind can detach their listeners. unbind may run only once, and afterwards every bound field on
 * the target is null.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.TopBar;

public class InvestDetailTwoActivity_ViewBinding<T extends InvestDetailTwoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here is how unbind detects a second call.
   */
  protected T target;

  /**
   * The clickable views are held here as well as on the target because unbind nulls the target's
   * fields first and still needs these to remove the listeners.
   */
  private View llRecordView;

  private View llRiskManagementView;

  private View llDetailView;

  private View ivCalculatorView;

  private View btnBuyView;

  /**
   * Must run on the UI thread with source as a root that contains every ID below; target is final
   * because the anonymous click listeners capture it.
   */
  @UiThread
  public InvestDetailTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view between lookup, cast and attaching the listener.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvInvestTitle = Utils.findRequiredViewAsType(source, R.id.tv_invest_title, "field 'tvInvestTitle'", TextView.class);
    target.tvApr = Utils.findRequiredViewAsType(source, R.id.tv_apr, "field 'tvApr'", TextView.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tvTimeLimit'", TextView.class);
    target.tvLittleInvestMoney = Utils.findRequiredViewAsType(source, R.id.tv_little_invest_money, "field 'tvLittleInvestMoney'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvResidueMoney = Utils.findRequiredViewAsType(source, R.id.tv_residue_money, "field 'tvResidueMoney'", TextView.class);
    target.tvReleaceTime = Utils.findRequiredViewAsType(source, R.id.tv_releace_time, "field 'tvReleaceTime'", TextView.class);
    target.tvDueTime = Utils.findRequiredViewAsType(source, R.id.tv_due_time, "field 'tvDueTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'tvAward'", TextView.class);
    target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
    // The description names both the field and the method so a missing-view error says what needed
    // it; findRequiredView throws when the ID is not found under source.
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout.
    target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    llRecordView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before it re-enables
    // clicks on a later main-thread pass, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method and pass the clicked view, so the handler must
        // branch on v's ID to tell record, detail, risk, calculator and buy apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    llDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_risk_management, "field 'llRiskManagement' and method 'onViewClicked'");
    target.llRiskManagement = Utils.castView(view, R.id.ll_risk_management, "field 'llRiskManagement'", LinearLayout.class);
    llRiskManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calculator, "field 'ivCalculator' and method 'onViewClicked'");
    target.ivCalculator = Utils.castView(view, R.id.iv_calculator, "field 'ivCalculator'", ImageView.class);
    ivCalculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    // Bound as TextView, so the layout's btn_buy may be a TextView or any subclass of it.
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Found without a cast because the target's field is a plain View; it still throws if the ID
    // is absent.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvXiane = Utils.findRequiredViewAsType(source, R.id.tv_xiane, "field 'tvXiane'", TextView.class);
    // The countdown view is bound last and gets no click handling.
    target.mTimer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'mTimer'", CountdownView.class);
  }

  /**
   * Subclasses that override this must call it, or the listeners and references below stay in
   * place.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because the last step clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.tvInvestTitle = null;
    target.tvApr = null;
    target.tvTimeLimit = null;
    target.tvLittleInvestMoney = null;
    target.tvProgress = null;
    target.pb = null;
    target.tvTotalMoney = null;
    target.tvResidueMoney = null;
    target.tvReleaceTime = null;
    target.tvDueTime = null;
    target.tvType = null;
    target.tvAward = null;
    target.tvPeopleNumber = null;
    target.llRecord = null;
    target.llDetail = null;
    target.llRiskManagement = null;
    target.ivCalculator = null;
    target.btnBuy = null;
    target.view = null;
    target.tvXiane = null;
    target.mTimer = null;

    // Removing each listener drops the anonymous class that holds target, so the view tree no
    // longer reaches the activity.
    llRecordView.setOnClickListener(null);
    llRecordView = null;
    llDetailView.setOnClickListener(null);
    llDetailView = null;
    llRiskManagementView.setOnClickListener(null);
    llRiskManagementView = null;
    ivCalculatorView.setOnClickListener(null);
    ivCalculatorView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;

    // Cleared last, after both field groups, so any later unbind fails the check above.
    this.target = null;
  }
}
