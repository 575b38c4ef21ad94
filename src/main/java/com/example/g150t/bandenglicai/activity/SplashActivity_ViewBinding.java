/*
 * Wires the splash layout's image view into SplashActivity.imgLaunch when constructed and clears
 * it on unbind; the lookup throws if the id is absent or the view has another type, and a second
 * unbind fails with IllegalStateException.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgLaunch = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'imgLaunch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLaunch = null;

    this.target = null;
  }
}
