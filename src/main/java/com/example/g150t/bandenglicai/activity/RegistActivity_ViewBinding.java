/*
 * Finds the activity's nine views in the given root and assigns them to its fields. It wires the
 * back, SMS-code and register views to the activity's onViewClicked. Unbind later nulls the fields
 * and detaches those click listeners. A view that is missing or has the wrong type makes the
 * constructor throw.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.ClearEditText;
import com.example.g150t.bandenglicai.view.TimeButtonView;

public class RegistActivity_ViewBinding<T extends RegistActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here, apart from the target's fields, so unbind can still
   * reach them to remove their listeners after the fields are nulled.
   */
  private View viewIvBack;

  private View viewTimeButton;

  private View viewTvRegist;

  @UiThread
  public RegistActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that follows another too closely and passes the rest
    // to onViewClicked. onViewClicked switches on the view id to choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.time_button, "field 'mTimeButton' and method 'onViewClicked'");
    target.mTimeButton = Utils.castView(view, R.id.time_button, "field 'mTimeButton'", TimeButtonView.class);
    viewTimeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'mEtPsd'", ClearEditText.class);
    target.mCbEye = Utils.findRequiredViewAsType(source, R.id.cb_eye, "field 'mCbEye'", CheckBox.class);
    target.mEtInvite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'mEtInvite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_regist, "field 'mTvRegist' and method 'onViewClicked'");
    target.mTvRegist = Utils.castView(view, R.id.tv_regist, "field 'mTvRegist'", TextView.class);
    viewTvRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvTips = null;
    target.mEtCode = null;
    target.mTimeButton = null;
    target.mEtPsd = null;
    target.mCbEye = null;
    target.mEtInvite = null;
    target.mTvRegist = null;
    target.mTvAgree = null;

    // Clearing the listeners removes the anonymous listeners that hold a reference to the target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTimeButton.setOnClickListener(null);
    viewTimeButton = null;
    viewTvRegist.setOnClickListener(null);
    viewTvRegist = null;

    this.target = null;
  }
}
