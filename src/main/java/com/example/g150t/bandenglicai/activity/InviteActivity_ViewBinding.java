/*
 * Binds the invite screen's top bar, root layout and WebView to InviteActivity's fields, with no
 * click handlers. The constructor throws if any ID is missing or has the wrong type, and unbind
 * nulls the three fields and throws if it is called a second time.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.TopBar;
import com.tencent.smtt.sdk.WebView;

public class InviteActivity_ViewBinding<T extends InviteActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InviteActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.activityInvite = Utils.findRequiredViewAsType(source, R.id.activity_invite, "field 'activityInvite'", LinearLayout.class);
    // The cast fails unless web_view in the layout is this SDK WebView class rather than the
    // platform's own WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.activityInvite = null;
    target.webView = null;

    // After this, a second unbind throws.
    this.target = null;
  }
}
