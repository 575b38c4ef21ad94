/*
 * Lists the user's current holdings with paging. The fragment owns the borrows list, and the
 * adapter draws from that same list. Refresh resets currentPage to 1, and load-more increments it.
 * Both then call requestRecords, which sends the current page number. When the reply arrives, page
 * 1 replaces the list and later pages are appended. A tap on an item opens RentDetailActivity for
 * that item's tender id.
 */
package com.example.g150t.bandenglicai.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.activity.RentDetailActivity;
import com.example.g150t.bandenglicai.adapter.InvestRecordAdapter;
import com.example.g150t.bandenglicai.base.BaseFragment;
import com.example.g150t.bandenglicai.model.InvestRecord;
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

/**
 * 持有中：the user's investments not yet repaid, a page at a time. Pull-to-refresh starts again
 * at page 1, load-more asks for the next page.
 */
public class InvestRecordFragment extends BaseFragment {

    private static final String TAG = "InvestRecordFragment";

    /**
     * Always holds the page that the next reply belongs to. onNext reads it to decide between
     * replacing the list and appending to it.
     */
    private int currentPage = 1;
    /**
     * The same instance is passed to the adapter, so changes made here show up after
     * notifyDataSetChanged. The list must never be replaced with a new one.
     */
    private List<InvestRecord.BorrowsBean> borrows = new ArrayList<>();
    private Activity activity;
    private BanDengApplication app;
    private InvestRecordAdapter adapter;

    @BindView(R.id.easy_recycler_view)
    RecyclerView easyRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invest_record;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        app = (BanDengApplication) activity.getApplication();
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new InvestRecordAdapter(borrows);
        easyRecyclerView.setAdapter(adapter);
        // The empty view is shown while borrows has no items, for example after a first page that
        // came back empty.
        adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.view_empty, (ViewGroup) easyRecyclerView.getParent(), false));
    }

    @Override
    protected void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header closes after one second whatever happens to the request.
                refreshLayout.finishRefresh(1000);
                currentPage = 1;
                requestRecords();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore(1000);
                // The counter advances before the request, so the reply is appended as the next
                // page.
                ++currentPage;
                requestRecords();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The position indexes borrows directly, which works because the adapter shows
                // that same list. The tender id is turned into a string by concatenating it with
                // "".
                RentDetailActivity.start(activity, "" + borrows.get(position).getTender_id());
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load uses currentPage's starting value of 1, so the reply fills the list from
        // empty.
        requestRecords();
    }

    private void requestRecords() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        // Any type but "collection" lists the holdings.
        map.put("type", "tender");
        map.put("currentPage", "" + currentPage);
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");

        app.apiService.fetchInvestRecords(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InvestRecord>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(InvestRecord record) {
                        // For example, a refresh to page 1 with 10 items leaves exactly those 10,
                        // and a following page 2 with 10 more gives 20.
                        if (currentPage == 1) {
                            borrows.clear();
                        }
                        // A reply with no borrows adds nothing, but on page 1 the list has already
                        // been cleared, so the view ends up empty.
                        if (record.getBorrows() != null) {
                            borrows.addAll(record.getBorrows());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
