/*
 * Base class for fragments with a fixed setup order. onCreateView inflates the layout from
 * getLayoutId and binds views. onViewCreated then calls initView and builds the loading dialog,
 * and onActivityCreated calls loadData and then initListener. Page start and end are reported to
 * analytics in onResume and onPause, and the bindings are released in onDestroyView.
 */
package com.example.g150t.bandenglicai.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDailog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected String pageName = getClass().getSimpleName();
    private Unbinder unbinder;
    private LoadingDailog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView(view);
        // The dialog is built after initView, so showLoading called from initView on first
        // creation does nothing; after that the dialog lasts across view recreation for this
        // fragment instance.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDailog.Builder(getActivity()).setMessage("加载中...").setCancelable(true).setCancelOutside(true).create();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Here loadData runs before initListener, the reverse of BaseActivity's order.
        loadData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; if the view is recreated, onCreateView binds
        // again.
        unbinder.unbind();
    }

    protected abstract void initView(View view);

    protected abstract int getLayoutId();

    protected abstract void loadData();

    protected abstract void initListener();

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

}
