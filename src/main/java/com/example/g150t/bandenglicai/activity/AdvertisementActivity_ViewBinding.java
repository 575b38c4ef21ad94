/*
 * Binds an AdvertisementActivity to its layout. It finds the background image and the skip-label
 * text view by id, stores them in the target's fields and routes clicks on both to the target's
 * onViewClicked. unbind clears those fields and listeners and then nulls the target, so a second
 * call throws IllegalStateException.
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

public class AdvertisementActivity_ViewBinding<T extends AdvertisementActivity> implements Unbinder {
  protected T target;

  private View backgroundPicView;

  private View timeProgressView;

  @UiThread
  public AdvertisementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both views get a click listener because both ids are listed in the activity's @OnClick, even
    // though its handler acts only on the skip label.
    view = Utils.findRequiredView(source, R.id.background_pic, "field 'mBackgroundPic' and method 'onViewClicked'");
    target.mBackgroundPic = Utils.castView(view, R.id.background_pic, "field 'mBackgroundPic'", ImageView.class);
    backgroundPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_progress, "field 'mTimeProgress' and method 'onViewClicked'");
    target.mTimeProgress = Utils.castView(view, R.id.time_progress, "field 'mTimeProgress'", TextView.class);
    timeProgressView = view;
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

    target.mBackgroundPic = null;
    target.mTimeProgress = null;

    // Listeners are removed before the view references are dropped, because these fields are the
    // only remaining way to reach the views.
    backgroundPicView.setOnClickListener(null);
    backgroundPicView = null;
    timeProgressView.setOnClickListener(null);
    timeProgressView = null;

    this.target = null;
  }
}
