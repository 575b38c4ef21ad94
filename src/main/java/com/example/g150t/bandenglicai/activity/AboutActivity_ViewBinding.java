/*
 * Connects an AboutActivity to its inflated layout. The constructor finds the top bar and three
 * LinearLayout rows by id, stores them in the target's fields, and routes clicks on the three rows
 * to the target's onViewClicked. unbind reverses all of this, so the constructor must run before
 * the activity uses those fields. unbind may be called only once, because it nulls the target and
 * a second call throws.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.TopBar;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; set in the constructor and cleared in
   * unbind.
   */
  private View companyProfileView;

  private View enterpriseFeaturesView;

  private View honorView;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    // A missing or wrongly typed view throws with the quoted description, so a layout without
    // ll_company_profile fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_company_profile, "field 'llCompanyProfile' and method 'onViewClicked'");
    target.llCompanyProfile = Utils.castView(view, R.id.ll_company_profile, "field 'llCompanyProfile'", LinearLayout.class);
    companyProfileView = view;
    // All three rows share the target's single onViewClicked, which must tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enterprise_features, "field 'llEnterpriseFeatures' and method 'onViewClicked'");
    target.llEnterpriseFeatures = Utils.castView(view, R.id.ll_enterprise_features, "field 'llEnterpriseFeatures'", LinearLayout.class);
    enterpriseFeaturesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_honor, "field 'llHonor' and method 'onViewClicked'");
    target.llHonor = Utils.castView(view, R.id.ll_honor, "field 'llHonor'", LinearLayout.class);
    honorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.llCompanyProfile = null;
    target.llEnterpriseFeatures = null;
    target.llHonor = null;

    // Removing the listeners drops their references to the target, so the row views stop keeping
    // the activity reachable.
    companyProfileView.setOnClickListener(null);
    companyProfileView = null;
    enterpriseFeaturesView.setOnClickListener(null);
    enterpriseFeaturesView = null;
    honorView.setOnClickListener(null);
    honorView = null;

    this.target = null;
  }
}
