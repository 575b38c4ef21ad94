/*
 * ButterKnife binding for the gesture login screen. It fills the activity's account label, message
 * label and pattern view fields. Taps on the forgot-pattern text, the other-login text and the
 * back icon go to the activity's onViewClicked. The back icon has no field on the activity, so its
 * view is kept here only for unbind. unbind clears fields and listeners and throws if run twice.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.LockPatternView;

public class GestureLoginActivity_ViewBinding<T extends GestureLoginActivity> implements Unbinder {
  protected T target;

  private View viewTvForgerFingurePsd;

  private View viewTvLoginOther;

  /**
   * Held only for unbind; no activity field receives this view.
   */
  private View viewIvRiskBack;

  @UiThread
  public GestureLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These three views are only assigned and get no click listener.
    target.mTvUserAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'mTvUserAccount'", TextView.class);
    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'mMessageTv'", TextView.class);
    target.mLockPatternView = Utils.findRequiredViewAsType(source, R.id.lockPatternView, "field 'mLockPatternView'", LockPatternView.class);
    view = Utils.findRequiredView(source, R.id.tv_forger_fingure_psd, "field 'mTvForgerFingurePsd' and method 'onViewClicked'");
    target.mTvForgerFingurePsd = Utils.castView(view, R.id.tv_forger_fingure_psd, "field 'mTvForgerFingurePsd'", TextView.class);
    viewTvForgerFingurePsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_other, "field 'mTvLoginOther' and method 'onViewClicked'");
    target.mTvLoginOther = Utils.castView(view, R.id.tv_login_other, "field 'mTvLoginOther'", TextView.class);
    viewTvLoginOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method, because this id is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.iv_risk_back, "method 'onViewClicked'");
    viewIvRiskBack = view;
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
    // target is nulled at the end of unbind, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvUserAccount = null;
    target.mMessageTv = null;
    target.mLockPatternView = null;
    target.mTvForgerFingurePsd = null;
    target.mTvLoginOther = null;

    viewTvForgerFingurePsd.setOnClickListener(null);
    viewTvForgerFingurePsd = null;
    viewTvLoginOther.setOnClickListener(null);
    viewTvLoginOther = null;
    // The back icon's listener is removed here as well, even though the icon has no field on the
    // activity.
    viewIvRiskBack.setOnClickListener(null);
    viewIvRiskBack = null;

    this.target = null;
  }
}
