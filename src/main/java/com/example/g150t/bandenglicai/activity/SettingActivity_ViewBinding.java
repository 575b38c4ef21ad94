/*
 * Connects SettingActivity's annotated fields and its single click handler to the views of its
 * layout. The constructor finds each required view in source and casts it into the matching field.
 * For the six clickable rows it installs a debouncing listener that forwards to onViewClicked, and
 * keeps a reference to each row so unbind can detach it later. unbind reverses all of this and may
 * run only once per binding.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.TopBar;

/**
 * T lets the binding serve SettingActivity or a subclass. target becomes null after unbind, which
 * is how a second unbind is detected.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    protected T target;

    /**
     * These six references exist only so unbind can remove the click listeners; the fields on the
     * target are cleared separately.
     */
    private View fingurePsdView;
    private View changeFingurePsdView;
    private View changeLoginPasswordView;
    private View changeDealPasswordView;
    private View exitView;
    private View myCardView;

    @UiThread
    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method. A removed or renamed view is therefore caught when the
        // screen opens, not on first use.
        view = Utils.findRequiredView(source, R.id.ll_fingure_psd, "field 'mLlFingurePsd' and method 'onViewClicked'");
        target.mLlFingurePsd = Utils.castView(view, R.id.ll_fingure_psd, "field 'mLlFingurePsd'", LinearLayout.class);
        fingurePsdView = view;
        // Every clickable row routes to the single onViewClicked, which switches on the view id.
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap starts one activity or dialog, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Divider lines are plain Views with no listener, so they need no cast and no stored
        // reference.
        target.mLineChangePsd = Utils.findRequiredView(source, R.id.line_change_psd, "field 'mLineChangePsd'");
        view = Utils.findRequiredView(source, R.id.ll_change_fingure_psd, "field 'mLlChangeFingurePsd' and method 'onViewClicked'");
        target.mLlChangeFingurePsd = Utils.castView(view, R.id.ll_change_fingure_psd, "field 'mLlChangeFingurePsd'", LinearLayout.class);
        changeFingurePsdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvHandSwitch = Utils.findRequiredViewAsType(source, R.id.iv_hand_switch, "field 'mIvHandSwitch'", ImageView.class);
        target.mTvHandleTitle = Utils.findRequiredViewAsType(source, R.id.tv_handle_title, "field 'mTvHandleTitle'", TextView.class);
        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", TopBar.class);
        view = Utils.findRequiredView(source, R.id.ll_change_login_password, "field 'mLlChangeLoginPassword' and method 'onViewClicked'");
        target.mLlChangeLoginPassword = Utils.castView(view, R.id.ll_change_login_password, "field 'mLlChangeLoginPassword'", LinearLayout.class);
        changeLoginPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_change_deal_password, "field 'mLlChangeDealPassword' and method 'onViewClicked'");
        target.mLlChangeDealPassword = Utils.castView(view, R.id.ll_change_deal_password, "field 'mLlChangeDealPassword'", LinearLayout.class);
        changeDealPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit, "field 'mTvExit' and method 'onViewClicked'");
        target.mTvExit = Utils.castView(view, R.id.tv_exit, "field 'mTvExit'", TextView.class);
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLineChange = Utils.findRequiredView(source, R.id.line_change, "field 'mLineChange'");
        // ll_my_card has no field in the activity; only its listener is bound, and myCardView is
        // the only reference used to detach it.
        view = Utils.findRequiredView(source, R.id.ll_my_card, "method 'onViewClicked'");
        myCardView = view;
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
        // A second call to unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the view tree be released even if the activity object lives on.
        target.mLlFingurePsd = null;
        target.mLineChangePsd = null;
        target.mLlChangeFingurePsd = null;
        target.mIvHandSwitch = null;
        target.mTvHandleTitle = null;
        target.mTopbar = null;
        target.mLlChangeLoginPassword = null;
        target.mLlChangeDealPassword = null;
        target.mTvExit = null;
        target.mLineChange = null;

        // Listeners are removed before the references are dropped. Each stored view is still set
        // at this point because the constructor assigns all six.
        fingurePsdView.setOnClickListener(null);
        fingurePsdView = null;
        changeFingurePsdView.setOnClickListener(null);
        changeFingurePsdView = null;
        changeLoginPasswordView.setOnClickListener(null);
        changeLoginPasswordView = null;
        changeDealPasswordView.setOnClickListener(null);
        changeDealPasswordView = null;
        exitView.setOnClickListener(null);
        exitView = null;
        myCardView.setOnClickListener(null);
        myCardView = null;

        // Marks the binding as cleared for the check at the top.
        this.target = null;
    }
}
