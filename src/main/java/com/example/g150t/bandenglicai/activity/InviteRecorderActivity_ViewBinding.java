/*
 * Connects InviteRecorderActivity to its layout: the constructor looks up six views by id, casts
 * each to its field's type and stores it in the activity, then wires the QR and share buttons to
 * onViewClicked through debouncing listeners. unbind undoes this by nulling those fields and
 * removing the two click listeners. unbind may run only once, since a second call finds target
 * null and throws IllegalStateException.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteRecorderActivity_ViewBinding<T extends InviteRecorderActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listeners set on them.
     */
    private View qrInviteView;
    private View shareInviteView;

    @UiThread
    public InviteRecorderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is missing or the view
        // has another type.
        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", TopBar.class);
        target.mTvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'mTvInviteNum'", TextView.class);
        target.mTvInviteTicket = Utils.findRequiredViewAsType(source, R.id.tv_invite_ticket, "field 'mTvInviteTicket'", TextView.class);
        target.mTvInviteMoney = Utils.findRequiredViewAsType(source, R.id.tv_invite_money, "field 'mTvInviteMoney'", TextView.class);
        target.mRecInviteRecorder = Utils.findRequiredViewAsType(source, R.id.rec_invite_recorder, "field 'mRecInviteRecorder'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        qrInviteView = Utils.findRequiredView(source, R.id.tv_qr_invite, "method 'onViewClicked'");
        // Debouncing ignores a click that comes right after another, so a quick double tap does
        // not call onViewClicked twice.
        qrInviteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        shareInviteView = Utils.findRequiredView(source, R.id.tv_share_invite, "method 'onViewClicked'");
        shareInviteView.setOnClickListener(new DebouncingOnClickListener() {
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopbar = null;
        target.mTvInviteNum = null;
        target.mTvInviteTicket = null;
        target.mTvInviteMoney = null;
        target.mRecInviteRecorder = null;
        target.mRefreshLayout = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        qrInviteView.setOnClickListener(null);
        qrInviteView = null;
        shareInviteView.setOnClickListener(null);
        shareInviteView = null;

        this.target = null;
    }
}
