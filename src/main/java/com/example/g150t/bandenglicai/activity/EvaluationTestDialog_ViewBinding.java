/*
 * Binds the cancel and ok-start text views of EvaluationTestDialog and sends clicks on both to its
 * onViewClicked with the clicked view. The two views are stored so unbind can detach their
 * listeners. unbind also nulls the dialog's fields and its own target reference, and throws if it
 * has already run.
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

public class EvaluationTestDialog_ViewBinding<T extends EvaluationTestDialog> implements Unbinder {
  protected T target;

  private View cancelView;

  private View okStartView;

  @UiThread
  public EvaluationTestDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The single lookup gives both the mTvCancel value and the click source, and castView throws
    // if the view with this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    // target is declared final in the constructor so this anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok_start, "field 'mTvOkStart' and method 'onViewClicked'");
    target.mTvOkStart = Utils.castView(view, R.id.tv_ok_start, "field 'mTvOkStart'", TextView.class);
    okStartView = view;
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
    // The target is nulled as the last step of unbind, so null here means the bindings were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCancel = null;
    target.mTvOkStart = null;

    // Removing the listeners drops the views' captured references to the dialog before the stored
    // views are released.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okStartView.setOnClickListener(null);
    okStartView = null;

    this.target = null;
  }
}
