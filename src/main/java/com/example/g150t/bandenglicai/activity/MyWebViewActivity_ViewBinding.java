/*
 * Binds a MyWebViewActivity's web view, back icon and title text by id, and wires the back icon's
 * click to the activity's onViewClicked. The back view is also kept in this binding so unbind can
 * detach its click listener as well as null the three fields.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.tencent.smtt.sdk.WebView;

public class MyWebViewActivity_ViewBinding<T extends MyWebViewActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public MyWebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    // The back icon is looked up once as a plain View. That one object becomes the ivBack field,
    // after castView checks that it is an ImageView, and also serves as the click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvWebviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_webview_title, "field 'mTvWebviewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.ivBack = null;
    target.mTvWebviewTitle = null;

    // The anonymous listener captured target, so detaching it stops the back view from keeping the
    // activity reachable after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
