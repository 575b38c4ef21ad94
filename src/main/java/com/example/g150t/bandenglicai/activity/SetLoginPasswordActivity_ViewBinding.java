/*
 * Connects the password-setting screen's top bar, two password inputs and finish button to
 * SetLoginPasswordActivity fields, routing finish-button clicks to onViewClicked. Each lookup is
 * mandatory, so a missing or mistyped view stops construction with an error naming the field. The
 * button view is kept privately because unbind must detach its listener before dropping
 * references. unbind may be called only once; afterwards the cleared target makes further calls
 * throw IllegalStateException.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.TopBar;

public class SetLoginPasswordActivity_ViewBinding<T extends SetLoginPasswordActivity> implements Unbinder {
  protected T target;

  private View btnFinishView;

  @UiThread
  public SetLoginPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_new_password_again, "field 'etNewPasswordAgain'", EditText.class);
    // The description string names both the field and the click method, so a lookup failure
    // identifies both uses.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    // Clicks pass through a debouncing wrapper that ignores quick repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.etNewPassword = null;
    target.etNewPasswordAgain = null;
    target.btnFinish = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;

    this.target = null;
  }
}
