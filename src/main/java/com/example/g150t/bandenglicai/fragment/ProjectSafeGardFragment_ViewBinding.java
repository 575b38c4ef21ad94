/*
 * Points the fragment's mWebView field at the NestedScrollWebView with id wv in the inflated
 * layout and clears it on unbind.
 */
package com.example.g150t.bandenglicai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.NestedScrollWebView;

public class ProjectSafeGardFragment_ViewBinding<T extends ProjectSafeGardFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProjectSafeGardFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Binding fails right away if wv is missing or has another view type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", NestedScrollWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;

    this.target = null;
  }
}
