/*
 * Binds views from an inflated layout into fields of an InvestDetailActivity and routes clicks on
 * three of them to its onViewClicked method. The constructor looks up each id under the given
 * source view and assigns the result to the matching field, casting to the declared widget type.
 * The three clickable views are also kept here so unbind can detach their listeners. unbind must
 * come after construction, nulls every field it set and works once per binding.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.NumberProgressBar;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Generic over T so a subclass of InvestDetailActivity can use this binder and still have its own
 * fields filled.
 */
public class InvestDetailActivity_ViewBinding<T extends InvestDetailActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the listener; the field name is unrelated to the activity's
     * own fields.
     */
    private View viewRentBack;
    private View viewBtnBuy;
    private View viewCalculator;

    @UiThread
    public InvestDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view, which needs both the raw View and a cast field.
        View view;
        // Any id missing from the layout makes the lookup throw; the quoted text names the field
        // in that error.
        target.mTvMoneyApr = Utils.findRequiredViewAsType(source, R.id.tv_money_apr, "field 'mTvMoneyApr'", TextView.class);
        target.mTvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'mTvDeadline'", TextView.class);
        target.tvResidueMoney = Utils.findRequiredViewAsType(source, R.id.tv_residue_money, "field 'tvResidueMoney'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mIvTimeStart = Utils.findRequiredViewAsType(source, R.id.iv_time_start, "field 'mIvTimeStart'", ImageView.class);
        target.mIvTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'mIvTime'", ImageView.class);
        target.mIvTimeEnd = Utils.findRequiredViewAsType(source, R.id.iv_time_end, "field 'mIvTimeEnd'", ImageView.class);
        target.mTvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'mTvTimeStart'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'mTvTimeEnd'", TextView.class);
        target.mTvTenderMoney = Utils.findRequiredViewAsType(source, R.id.tv_tender_money, "field 'mTvTenderMoney'", TextView.class);
        target.mTvTenderStatus = Utils.findRequiredViewAsType(source, R.id.tv_tender_status, "field 'mTvTenderStatus'", TextView.class);
        target.mTvRepaymengType = Utils.findRequiredViewAsType(source, R.id.tv_repaymeng_type, "field 'mTvRepaymengType'", TextView.class);
        // Looked up as a plain View first so the same instance both fills mIvRentBack and gets the
        // click listener.
        view = Utils.findRequiredView(source, R.id.iv_rent_back, "field 'mIvRentBack' and method 'onViewClicked'");
        target.mIvRentBack = Utils.castView(view, R.id.iv_rent_back, "field 'mIvRentBack'", ImageView.class);
        viewRentBack = view;
        // Each listener captures the final constructor parameter target, so it holds a reference
        // to the activity until it is removed in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        // mBtnBuy is typed as TextView, so the layout's btn_buy may be any TextView subclass, such
        // as a Button.
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onViewClicked'");
        target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", TextView.class);
        viewBtnBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", NumberProgressBar.class);
        target.mTvInvestTitle = Utils.findRequiredViewAsType(source, R.id.tv_invest_title, "field 'mTvInvestTitle'", TextView.class);
        target.mTimer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'mTimer'", CountdownView.class);
        // Only a listener is attached here; no activity field receives the calculator view.
        view = Utils.findRequiredView(source, R.id.iv_calculator, "method 'onViewClicked'");
        viewCalculator = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks a binding already cleared, so a second unbind call fails here
        // instead of dereferencing nulls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the views be collected even if the activity instance lives on.
        target.mTvMoneyApr = null;
        target.mTvDeadline = null;
        target.tvResidueMoney = null;
        target.mTvMoney = null;
        target.mIvTimeStart = null;
        target.mIvTime = null;
        target.mIvTimeEnd = null;
        target.mTvTimeStart = null;
        target.mTvTime = null;
        target.mTvTimeEnd = null;
        target.mTvTenderMoney = null;
        target.mTvTenderStatus = null;
        target.mTvRepaymengType = null;
        target.mIvRentBack = null;
        target.mToolbar = null;
        target.mCollapsingToolbar = null;
        target.mTabLayout = null;
        target.mAppbar = null;
        target.mViewPager = null;
        target.mBtnBuy = null;
        target.mPb = null;
        target.mTvInvestTitle = null;
        target.mTimer = null;

        // Removing listeners breaks the view-to-activity link held by the anonymous listeners;
        // these fields are assumed non-null, which holds after a completed constructor.
        viewRentBack.setOnClickListener(null);
        viewRentBack = null;
        viewBtnBuy.setOnClickListener(null);
        viewBtnBuy = null;
        viewCalculator.setOnClickListener(null);
        viewCalculator = null;

        // Cleared last, so the guard above only trips once every field and listener is released.
        this.target = null;
    }
}
