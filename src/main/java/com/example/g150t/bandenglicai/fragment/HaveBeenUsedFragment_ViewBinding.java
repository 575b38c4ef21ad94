/*
 * Binds HaveBeenUsedFragment's recycler list field from the inflated layout, and clears it again
 * on unbind.
 */
package com.example.g150t.bandenglicai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class HaveBeenUsedFragment_ViewBinding<T extends HaveBeenUsedFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HaveBeenUsedFragment_ViewBinding(T target, View source) {
        this.target = target;

        // If the layout lacks this id or it has another view type, the lookup fails with an error
        // naming the field.
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycler_view, "field 'easyRecyclerView'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Nulling the target below makes a second unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.easyRecyclerView = null;

        this.target = null;
    }
}
