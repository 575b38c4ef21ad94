/*
 * Connects the views of the find-password layout to FindLoginPsdActivity's fields and sends clicks
 * on the back, time and next-step views to its onViewClicked. The constructor looks up each view
 * by id in the source view and casts it to the field's type. unbind later clears those fields and
 * removes the three click listeners, and it may be called only once.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.ClearEditText;
import com.example.g150t.bandenglicai.view.TimeButtonView;

public class FindLoginPsdActivity_ViewBinding<T extends FindLoginPsdActivity> implements Unbinder {
    protected T target;
    /**
     * The three clickable views are kept so that unbind can remove their listeners after the
     * target's fields have been set to null.
     */
    private View viewIvBack;
    private View viewTimeButton;
    private View viewTvNextStep;

    @UiThread
    public FindLoginPsdActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // A missing id or a view of the wrong type makes ButterKnife throw, and this description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        this.viewIvBack = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before passing the view to
        // onViewClicked, which then switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.time_button, "field 'mTimeButton' and method 'onViewClicked'");
        target.mTimeButton = Utils.castView(view, R.id.time_button, "field 'mTimeButton'", TimeButtonView.class);
        this.viewTimeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'mEtPsd'", ClearEditText.class);
        target.mEtPsdAgain = Utils.findRequiredViewAsType(source, R.id.et_psd_again, "field 'mEtPsdAgain'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'mTvNextStep' and method 'onViewClicked'");
        target.mTvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'mTvNextStep'", TextView.class);
        this.viewTvNextStep = view;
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
        // A null target means unbind has already run, so a second call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIvBack = null;
        target.mTvPhone = null;
        target.mEtCode = null;
        target.mTimeButton = null;
        target.mEtPsd = null;
        target.mEtPsdAgain = null;
        target.mTvNextStep = null;
        // Removing the listeners drops the anonymous classes' reference to the activity, which
        // they hold through target.
        this.viewIvBack.setOnClickListener(null);
        this.viewIvBack = null;
        this.viewTimeButton.setOnClickListener(null);
        this.viewTimeButton = null;
        this.viewTvNextStep.setOnClickListener(null);
        this.viewTvNextStep = null;
    }
}
