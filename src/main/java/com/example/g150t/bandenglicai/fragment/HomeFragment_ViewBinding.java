/*
 * Connects a HomeFragment's view fields to views found in a source hierarchy, and later removes
 * those links. The constructor looks up each required id in source, casts the view to the field's
 * type and stores it on target. Four LinearLayouts (about us, invite, new gift and share) also get
 * a debouncing click listener that forwards to target.onViewClicked. Those four views are kept in
 * fields so that unbind can remove their listeners. unbind nulls every target field, detaches the
 * four listeners and then clears target, so a second call throws IllegalStateException.
 */
package com.example.g150t.bandenglicai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taobao.library.VerticalBannerView;
import com.youth.banner.Banner;

/**
 * T lets this binding serve HomeFragment or a subtype. Because unbind is marked CallSuper, an
 * overriding unbind must call this one.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener set in the constructor. inviteView, newGiftView
   * and shareView do the same for their layouts.
   */
  private View aboutUsView;

  private View inviteView;

  private View newGiftView;

  private View shareView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent from source or the view
    // is of another type. The quoted text names the field in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.convenient_banner, "field 'mBanner'", Banner.class);
    target.mIvNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'mIvNotice'", ImageView.class);
    target.mTvSiteNotice = Utils.findRequiredViewAsType(source, R.id.tv_site_notice, "field 'mTvSiteNotice'", VerticalBannerView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
    // For a view that is both a field and a click target, the view is looked up once and cast
    // separately. The same View object is then stored in the field, kept in aboutUsView and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'mLlAboutUs' and method 'onViewClicked'");
    target.mLlAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'mLlAboutUs'", LinearLayout.class);
    aboutUsView = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself on a
    // later main-loop pass. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed along, so one handler on target serves all four layouts.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'mLlInvite' and method 'onViewClicked'");
    target.mLlInvite = Utils.castView(view, R.id.ll_invite, "field 'mLlInvite'", LinearLayout.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_gift, "field 'mLlNewGift' and method 'onViewClicked'");
    target.mLlNewGift = Utils.castView(view, R.id.ll_new_gift, "field 'mLlNewGift'", LinearLayout.class);
    newGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onViewClicked'");
    target.mLlShare = Utils.castView(view, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", VerticalBannerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    target.mTvInvestValues = Utils.findRequiredViewAsType(source, R.id.tv_invest_values, "field 'mTvInvestValues'", TextView.class);
    target.mIvHomeIntro = Utils.findRequiredViewAsType(source, R.id.iv_home_intro, "field 'mIvHomeIntro'", ImageView.class);
    target.mIvHomeRanklist = Utils.findRequiredViewAsType(source, R.id.iv_home_ranklist, "field 'mIvHomeRanklist'", ImageView.class);
    target.mIvHomeNewDrover = Utils.findRequiredViewAsType(source, R.id.iv_home_new_drover, "field 'mIvHomeNewDrover'", ImageView.class);
    target.mIvHomeFriends = Utils.findRequiredViewAsType(source, R.id.iv_home_friends, "field 'mIvHomeFriends'", ImageView.class);
    target.mTvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'mTvTop1'", TextView.class);
    target.mTvTop2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'mTvTop2'", TextView.class);
    target.mTvTop3 = Utils.findRequiredViewAsType(source, R.id.tv_top3, "field 'mTvTop3'", TextView.class);
    target.mTvTop4 = Utils.findRequiredViewAsType(source, R.id.tv_top4, "field 'mTvTop4'", TextView.class);
    target.mRecyclerViewNew = Utils.findRequiredViewAsType(source, R.id.recyclerViewNew, "field 'mRecyclerViewNew'", RecyclerView.class);
    target.mLlTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'mLlTips'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the null check and all the clearing below use one reference.
    T target = this.target;
    // A repeated unbind fails here before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.mIvNotice = null;
    target.mTvSiteNotice = null;
    target.mLl = null;
    target.mLlAboutUs = null;
    target.mLlInvite = null;
    target.mLlNewGift = null;
    target.mLlShare = null;
    target.mRecyclerView = null;
    target.mTips = null;
    target.mSwipeRefresh = null;
    target.mTvInvestValues = null;
    target.mIvHomeIntro = null;
    target.mIvHomeRanklist = null;
    target.mIvHomeNewDrover = null;
    target.mIvHomeFriends = null;
    target.mTvTop1 = null;
    target.mTvTop2 = null;
    target.mTvTop3 = null;
    target.mTvTop4 = null;
    target.mRecyclerViewNew = null;
    target.mLlTips = null;

    // The listeners capture target, so they are removed from the layouts before the references are
    // dropped.
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    newGiftView.setOnClickListener(null);
    newGiftView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // Cleared last. This is what makes the guard above reject a repeated call.
    this.target = null;
  }
}
