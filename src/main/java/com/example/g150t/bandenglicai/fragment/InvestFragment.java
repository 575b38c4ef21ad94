/*
 * Keeps two product lists filled from app.apiService.getInvest and opens a detail screen when an
 * item is tapped. initView has to run before the listeners, the loaders and onResume, because they
 * all use the activity, app and adapters that it sets. The adapters wrap investList and
 * investListTwo directly, and the loaders refill those same lists in place on the main thread.
 * Item taps make another getInvest call and start InvestDetailActivity with the tapped item's id.
 * Those tap calls are collected in tapSubscriptions and cancelled in onDestroy, together with the
 * broadcast receiver registered in onResume.
 */
package com.example.g150t.bandenglicai.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.adapter.HotSaleAdapter;
import com.example.g150t.bandenglicai.adapter.SellOutAdapter2;
import com.example.g150t.bandenglicai.activity.InvestDetailActivity;
import com.example.g150t.bandenglicai.activity.MoreSellOutActivity;
import com.example.g150t.bandenglicai.base.BaseFragment;
import com.example.g150t.bandenglicai.model.Invest;
import com.example.g150t.bandenglicai.utils.ClickUtils;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Invest tab with a hot-sale list (status "3") and a header image, and a sold-out list (status
 * "5") below it. Both lists reload on resume, first load, becoming visible, pull-to-refresh and the
 * "android.action.refresh" broadcast.
 */
public class InvestFragment extends BaseFragment {

    /**
     * Bound by InvestFragment_ViewBinding. It shows the hot-sale adapter and its header.
     */
    @BindView(R.id.easy_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_more_one)
    TextView tvMoreOne;
    @BindView(R.id.easy_recycler_view_two)
    RecyclerView recyclerViewTwo;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.myscroll)
    MyScrollView mMyscroll;
    private static final String TAG = "InvestFragment";
    /**
     * Filled in onCreate from the argument that newInstance stores.
     */
    private String mParam1;
    private static final String ARG_PARAM1 = "param1";
    /**
     * Set in initView and used as the Context for the adapters, Glide, intents and the receiver.
     * It is null until initView runs.
     */
    private Activity activity;
    /**
     * Source of apiService for every request in this fragment.
     */
    private BanDengApplication app;
    private HotSaleAdapter adapter;
    private SellOutAdapter2 adapterTwo;

    /**
     * Page 1 makes the loaders replace their list instead of appending to it. Pull-to-refresh sets
     * it back to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * 热销列表
     */
    private List<Invest.BorrowsBean> investList = new ArrayList<>();
    /**
     * 售罄列表
     */
    private List<Invest.BorrowsBean> investListTwo = new ArrayList<>();
    /**
     * The header's ImageView, found in initView. The status "3" loader loads the response's banner
     * into it.
     */
    private ImageView topImage;
    /** The item taps' requests, dropped when the fragment is destroyed. */
    private CompositeSubscription tapSubscriptions = new CompositeSubscription();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance, which leaves
        // mParam1 null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * onResume runs every time the fragment comes back, so this flag keeps the receiver registered
     * only once per instance.
     */
    private boolean receiverRegistered;
    //广播接收者
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Of the three registered actions, only the refresh action reloads. The exit and
            // withdraw actions match their branches and do nothing.
            if (intent.getAction().equals("android.action.user.exit")) {
                //退出登录后不刷新数据
            } else if (intent.getAction().equals("android.action.toWithDraw")) {
                //提现成功后不刷新数据
            } else if (intent.getAction().equals("android.action.refresh")) {
                loadInvestList();
                loadSoldOutList();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The filter is built on every resume but used only on the first registration.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.action.user.exit");
        filter.addAction("android.action.toWithDraw");
        filter.addAction("android.action.refresh");
        if (!receiverRegistered) {
            // Registered on the activity, so the receiver stays active while the fragment is
            // paused or hidden, until onDestroy unregisters it.
            activity.registerReceiver(refreshReceiver, filter);
            receiverRegistered = true;
        }
        //刷新数据
        loadInvestList();
        loadSoldOutList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销广播
        activity.unregisterReceiver(refreshReceiver);
        // Cancels any tap request that is still running, so its callback cannot start
        // InvestDetailActivity after destruction. The list loads are not part of this set.
        tapSubscriptions.unsubscribe();
    }


    /**
     * Stores param1 under ARG_PARAM1 so onCreate can read it back. The arguments Bundle is kept
     * when the fragment is re-created.
     */
    public static InvestFragment newInstance(String param1) {
        InvestFragment fragment = new InvestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invest;
    }

    @Override
    protected void initView(View view) {
        // activity and app are set first because every later step uses them.
        activity = getActivity();
        assert activity != null;
        app = (BanDengApplication) activity.getApplication();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewTwo.setLayoutManager(new LinearLayoutManager(activity));
        // The adapters hold investList and investListTwo themselves. The loaders therefore mutate
        // these lists and call notifyDataSetChanged rather than handing over new lists.
        adapter = new HotSaleAdapter(activity, investList);
        // Inflated with recyclerView as the parent but not attached, so the header gets the list's
        // layout params while addHeaderView decides where it goes.
        View headView = LayoutInflater.from(activity).inflate(R.layout.invest_header, recyclerView, false);
        topImage = headView.findViewById(R.id.iv_top);
        adapter.addHeaderView(headView);
        adapterTwo = new SellOutAdapter2(investListTwo);
        recyclerView.setAdapter(adapter);
        recyclerViewTwo.setAdapter(adapterTwo);
    }

    @Override
    protected void initListener() {
        // Puts the scroll view back at the top when the listeners are attached.
        mMyscroll.scrollTo(0, 0);
        //下拉刷新
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator is closed at once instead of waiting for the two reloads
                // to finish.
                refreshlayout.finishRefresh();
                pageIndex = 1;
                //这里是刷新数据的代码块
                loadInvestList();
                loadSoldOutList();
            }
        });

        //产品详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap for which ClickUtils.isFastClick reports true is dropped before any
                // request is made.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("status", "3");
                params.put("version", AppConstants.APP_VERSION_CODE);
                params.put("_vt", "bdlc");
                params.put("mtn", UserUtils.getMtn());
                // A fresh status-"3" query runs with mtn added, and its result is not read. The
                // detail screen opens only on success, with the id taken from investList at
                // position when tapped. On failure the user is asked to check the network.
                final String id = investList.get(position).getId() + "";
                // Added to tapSubscriptions so onDestroy can cancel it. Each tap adds one more
                // entry.
                tapSubscriptions.add(app.apiService.getInvest(params)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onNext(Object o) {
                                handleInvest((Invest) o);
                            }

                            private void handleInvest(Invest invest) {
                                Intent intent = new Intent(activity, InvestDetailActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showShort("请检查网络！");
                            }

                            @Override
                            public void onCompleted() {
                            }
                        }));
            }
        });
        // Same flow for the status "5" list: a status "5" query with mtn, the id taken from
        // investListTwo at the tapped position, the detail screen on success and the network toast
        // on failure.
        adapterTwo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("status", "5");
                params.put("version", AppConstants.APP_VERSION_CODE);
                params.put("_vt", "bdlc");
                params.put("mtn", UserUtils.getMtn());
                // Captured before the request for the same reason as in the hot-sale listener.
                final String id = investListTwo.get(position).getId() + "";
                tapSubscriptions.add(app.apiService.getInvest(params)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onNext(Object o) {
                                handleInvest((Invest) o);
                            }

                            private void handleInvest(Invest invest) {
                                Intent intent = new Intent(activity, InvestDetailActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showShort("请检查网络！");
                            }

                            @Override
                            public void onCompleted() {
                            }
                        }));
            }
        });

    }

    @Override
    protected void loadData() {
        // The two loads are independent. Neither waits for the other, and their responses may
        // arrive in either order.
        loadInvestList();
        loadSoldOutList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a reload. Hiding leaves the lists as they are.
        if (!hidden) {
            loadInvestList();
            loadSoldOutList();
        }
    }

    /**
     * Requests status "3" without mtn. On the main thread it then updates the header image and
     * refills investList.
     */
    private void loadInvestList() {
        Map<String, String> params = new HashMap<>();
        params.put("status", "3");
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        // The call runs on the io scheduler and onNext is delivered on the main thread, which
        // handleInvest needs because it touches views and the adapter.
        app.apiService.getInvest(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleInvest((Invest) o);
                    }

                    private void handleInvest(Invest invest) {
                        //显示已加载完数据
                        if (mRefresh != null && mRefresh.isRefreshing()) {
                            mRefresh.finishRefresh();
                        }
                        String banner = invest.getBanner();
                        // A null or empty banner leaves topImage showing whatever it had before.
                        if (ObjectUtils.isNotEmpty(banner)) {
                            // A signature taken from the current time makes a new cache key on
                            // each load, so the banner is fetched again on every reload.
                            // financing_img1 shows while loading and if the load fails.
                            Glide.with(activity).load("http://www.lending.example/" + banner)
                                    .signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(System.currentTimeMillis())))
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .placeholder(R.mipmap.financing_img1)
                                    .error(R.mipmap.financing_img1)
                                    .into(topImage);
                        }
                        // Page 1 replaces the list contents and any other page appends. Both
                        // branches keep the same list object that the adapter holds.
                        if (pageIndex == 1) {
                            investList.clear();
                            investList.addAll(invest.getBorrows());
                            adapter.notifyDataSetChanged();
                        } else {
                            investList.addAll(invest.getBorrows());
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. investList keeps its previous contents and the
                        // refresh indicator is not finished here.
                        Log.i(TAG, "onError: Invest");
                    }

                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: Invest");
                    }
                });
    }

    /**
     * Same request pattern with status "5", without the banner step.
     */
    private void loadSoldOutList() {
        Map<String, String> params = new HashMap<>();
        params.put("status", "5");
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        app.apiService.getInvest(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleInvest((Invest) o);
                    }

                    private void handleInvest(Invest invest) {
                        //显示已加载完数据
                        if (mRefresh != null && mRefresh.isRefreshing()) {
                            mRefresh.finishRefresh();
                        }
                        // Only page 1 is handled. For any other page the response is dropped and
                        // investListTwo is left unchanged.
                        if (pageIndex == 1) {
                            investListTwo.clear();
                            investListTwo.addAll(invest.getBorrows());
                            adapterTwo.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    @OnClick({R.id.tv_more_one})
    public void onViewClicked(View view) {
        // Any id other than tv_more_one does nothing.
        switch (view.getId()) {
            case R.id.tv_more_one:
                startActivity(new Intent(activity, MoreSellOutActivity.class));
                break;
        }
    }
}
