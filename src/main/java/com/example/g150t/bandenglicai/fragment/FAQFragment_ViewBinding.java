/*
 * Binds FAQFragment's scrolling web view field from the inflated layout, and clears it again on
 * unbind.
 */
package com.example.g150t.bandenglicai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.NestedScrollWebView;

public class FAQFragment_ViewBinding<T extends FAQFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FAQFragment_ViewBinding(T target, View source) {
        this.target = target;

        // If the wv id is missing or is not a NestedScrollWebView, the lookup fails with an error
        // naming the field.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", NestedScrollWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Nulling the target below makes a second unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mWebView = null;

        this.target = null;
    }
}
