/*
 * Shows the user's collection records as a paged list that reloads on pull-down and grows on
 * pull-up. initView builds the adapter over the collections list, initListener hooks up refresh,
 * load-more and row taps, and loadData sends the first request. initListener and loadData both use
 * adapter and app, so initView must run first. requestCollections posts the page number with the
 * user's id and mtn through app.apiService on an I/O thread and handles the reply on the main
 * thread, where page 1 replaces the list and later pages append. Tapping a row opens
 * RentDetailActivity for that row's tender id.
 */
package com.example.g150t.bandenglicai.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.activity.RentDetailActivity;
import com.example.g150t.bandenglicai.adapter.PaymentReceivedAdapter;
import com.example.g150t.bandenglicai.base.BaseFragment;
import com.example.g150t.bandenglicai.model.Collection;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentReceivedFragment extends BaseFragment {

    private static final String TAG = "PaymentReceivedFragment";

    /**
     * Bundle key under which newInstance stores param1 and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    private String paramValue;

    /**
     * 1-based page sent as currentPage. Refresh sets it to 1, load-more adds one, and a failed
     * request subtracts one unless it is already 1, so it never drops below 1.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Rows shown by the adapter, which is built over this list. The code changes the list in place
     * and then notifies the adapter, and row taps index it by adapter position, so it must match
     * what is on screen.
     */
    private List<Collection.CollectionsBean> collections = new ArrayList<>();
    private Activity activity;
    private BanDengApplication app;
    private PaymentReceivedAdapter adapter;

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.easy_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Passing param1 through the arguments bundle lets Android restore it when it recreates the
     * fragment.
     */
    public static PaymentReceivedFragment newInstance(String param1) {
        PaymentReceivedFragment fragment = new PaymentReceivedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public PaymentReceivedFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is made with the bare constructor instead of
        // newInstance, and paramValue then stays null.
        if (getArguments() != null) {
            paramValue = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_received;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        // The cast requires the application class to be BanDengApplication, because requests go
        // through its apiService field.
        app = (BanDengApplication) activity.getApplication();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PaymentReceivedAdapter(collections);
        mRecyclerView.setAdapter(adapter);
        // The parent is passed so the empty view gets layout params, but attachToRoot is false
        // because the adapter places the view itself; the adapter shows it whenever collections is
        // empty.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.view_empty, (ViewGroup) mRecyclerView.getParent(), false);
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes 1000 ms later whatever the request does; the list updates on
                // its own when the reply arrives.
                refreshLayout.finishRefresh(1000);
                // The page is reset before the request, because the response handler checks
                // the page asked for to decide between replacing and appending.
                currentPage = 1;
                requestCollections();
            }
        });

        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore(1000);
                // The page is advanced before the request; the error handler steps it back, so a
                // failed page is requested again.
                ++currentPage;
                requestCollections();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The tapped row's tender id is passed on as a String, and position indexes
                // collections directly.
                RentDetailActivity.start(activity, "" + collections.get(position).getTender_id());
            }
        });
    }

    @Override
    protected void loadData() {
        requestCollections();
    }

    private void requestCollections() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        map.put("type", "collection");
        // Captured here so the reply handler sees the page this call asked for. If a load-more
        // moves currentPage to 3 while the page-2 reply is still pending, that reply still appends
        // as page 2.
        final int page = currentPage;
        map.put("currentPage", "" + page);
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");

        // The network call runs on an I/O thread and its callbacks run on the main thread, where
        // the list and adapter can be touched.
        app.apiService.fetchCollections(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Collection>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                        ToastUtils.showShort("请检查网络！");
                        // Example: at page 2, a load-more moves to 3 and fails, so currentPage
                        // returns to 2 and the next load-more asks for 3 again. A failed refresh
                        // leaves it at 1 and the list untouched.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }

                    @Override
                    public void onNext(Collection collection) {
                        for (int i = 0; i < collection.getCollections().size(); i++) {
                            Collection.CollectionsBean collectionsBean = collection.getCollections().get(i);
                        }
                        // The page is the one this request asked for, not the one current now.
                        if (page == 1) {
                            // Page 1 replaces the rows. A reply with 10 items leaves exactly 10,
                            // and an empty reply empties the list so the empty view appears.
                            collections.clear();
                            collections.addAll(collection.getCollections());
                        } else {
                            // Later pages append: after pages 1 and 2 of 10 items each, the list
                            // holds 20.
                            collections.addAll(collection.getCollections());
                        }
                        // A full redraw covers both the replace case and the append case.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

}
