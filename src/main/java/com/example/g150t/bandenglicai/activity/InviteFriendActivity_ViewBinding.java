/*
 * Binds InviteFriendActivity's views from a source view. The constructor looks up the background
 * ImageView and five clickable views, each required to exist in the layout. Every clickable view
 * gets a debouncing listener that forwards to target.onViewClicked. The clickable views are kept
 * in fields so that unbind can remove their listeners.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;

public class InviteFriendActivity_ViewBinding<T extends InviteFriendActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  private View viewInviteRecorder;

  private View viewActivityTag;

  private View viewQrInvite;

  private View viewShareInvite;

  @UiThread
  public InviteFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, and its message uses the
    // quoted text to name the field or method that needed it.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // reset, so a quick double tap does not, for example, send two QR requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_recorder, "method 'onViewClicked'");
    viewInviteRecorder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_tag, "method 'onViewClicked'");
    viewActivityTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qr_invite, "method 'onViewClicked'");
    viewQrInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_invite, "method 'onViewClicked'");
    viewShareInvite = view;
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
    // unbind works once: it clears target, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBg = null;

    // Each listener is removed before its view reference is dropped; after this, taps on these
    // views reach nothing.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewInviteRecorder.setOnClickListener(null);
    viewInviteRecorder = null;
    viewActivityTag.setOnClickListener(null);
    viewActivityTag = null;
    viewQrInvite.setOnClickListener(null);
    viewQrInvite = null;
    viewShareInvite.setOnClickListener(null);
    viewShareInvite = null;

    this.target = null;
  }
}
