/*
 * Connects a RentDetailActivity to its inflated layout. The constructor finds each required view
 * by id in source, casts it to its field's type and stores it in the activity, then attaches click
 * listeners that forward to onViewClicked. The three clickable views are also kept in fields here
 * so unbind can detach their listeners. unbind clears every field it set and drops the target, and
 * a second call throws.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;

/**
 * The type parameter lets one binding serve RentDetailActivity or a subclass of it.
 */
public class RentDetailActivity_ViewBinding<T extends RentDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Back button view, kept only so unbind can remove its listener.
   */
  private View view2131624204;

  /**
   * Contract row view, kept for the same reason.
   */
  private View view2131624277;

  /**
   * Repayment row view; the activity has no field for it, so it is bound only for clicks.
   */
  private View view2131624279;

  @UiThread
  public RentDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, using this description in the
    // message, so the layout and the annotations must stay in step.
    view = Utils.findRequiredView(source, R.id.iv_rent_back, "field 'mIvRentBack' and method 'onViewClicked'");
    target.mIvRentBack = Utils.castView(view, R.id.iv_rent_back, "field 'mIvRentBack'", ImageView.class);
    view2131624204 = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a fast double tap calls onViewClicked once. The clicked view is passed on
    // so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which finds and casts in one call.
    target.mTvMoneyEarnings = Utils.findRequiredViewAsType(source, R.id.tv_money_earnings, "field 'mTvMoneyEarnings'", TextView.class);
    target.mTvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'mTvDeadline'", TextView.class);
    target.mTvApr = Utils.findRequiredViewAsType(source, R.id.tv_apr, "field 'mTvApr'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mIvTimeStart = Utils.findRequiredViewAsType(source, R.id.iv_time_start, "field 'mIvTimeStart'", ImageView.class);
    target.mIvTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'mIvTime'", ImageView.class);
    target.mIvTimeEnd = Utils.findRequiredViewAsType(source, R.id.iv_time_end, "field 'mIvTimeEnd'", ImageView.class);
    target.mTvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'mTvTimeStart'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'mTvTimeEnd'", TextView.class);
    target.mTvTenderName = Utils.findRequiredViewAsType(source, R.id.tv_tender_name, "field 'mTvTenderName'", TextView.class);
    target.mTvTenderMoney = Utils.findRequiredViewAsType(source, R.id.tv_tender_money, "field 'mTvTenderMoney'", TextView.class);
    target.mTvTenderStatus = Utils.findRequiredViewAsType(source, R.id.tv_tender_status, "field 'mTvTenderStatus'", TextView.class);
    target.mTvTenderRepay = Utils.findRequiredViewAsType(source, R.id.tv_tender_repay, "field 'mTvTenderRepay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_see_contract, "field 'mRlSeeContract' and method 'onViewClicked'");
    target.mRlSeeContract = Utils.castView(view, R.id.rl_see_contract, "field 'mRlSeeContract'", RelativeLayout.class);
    view2131624277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, since no field is bound to this view.
    view = Utils.findRequiredView(source, R.id.rl_repaymeng_type, "method 'onViewClicked'");
    view2131624279 = view;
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
    // A null target means unbind has already run, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvRentBack = null;
    target.mTvMoneyEarnings = null;
    target.mTvDeadline = null;
    target.mTvApr = null;
    target.mTvMoney = null;
    target.mIvTimeStart = null;
    target.mIvTime = null;
    target.mIvTimeEnd = null;
    target.mTvTimeStart = null;
    target.mTvTime = null;
    target.mTvTimeEnd = null;
    target.mTvTenderName = null;
    target.mTvTenderMoney = null;
    target.mTvTenderStatus = null;
    target.mTvTenderRepay = null;
    target.mRlSeeContract = null;

    // Removing the listeners drops the references they hold to target.
    view2131624204.setOnClickListener(null);
    view2131624204 = null;
    view2131624277.setOnClickListener(null);
    view2131624277 = null;
    view2131624279.setOnClickListener(null);
    view2131624279 = null;

    this.target = null;
  }
}
