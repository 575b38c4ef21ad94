package com.example.g150t.bandenglicai.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.a.a.c_2;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.activity.RentDetailActivity;
import com.example.g150t.bandenglicai.adapter.InvestRecordAdapter;
import com.example.g150t.bandenglicai.base.BaseFragment;
import com.example.g150t.bandenglicai.model.InvestRecord;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.b_2;
import com.scwang.smartrefresh.layout.d.d_2;

import d.j_2;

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

    private int currentPage = 1;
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
        adapter.h(LayoutInflater.from(activity).inflate(R.layout.view_empty, (ViewGroup) easyRecyclerView.getParent(), false));
    }

    @Override
    protected void initListener() {
        mRefresh.a(new d_2() {
            @Override
            public void a_(h refreshLayout) {
                refreshLayout.l(1000);
                currentPage = 1;
                requestRecords();
            }
        });
        mRefresh.a(new b_2() {
            @Override
            public void a(h refreshLayout) {
                refreshLayout.k(1000);
                ++currentPage;
                requestRecords();
            }
        });
        adapter.a(new c_2.d_2() {
            @Override
            public void a(c_2 quickAdapter, View view, int position) {
                RentDetailActivity.start(activity, "" + borrows.get(position).getTender_id());
            }
        });
    }

    @Override
    protected void loadData() {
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
                .subscribeOn(d.i.c_2.e())
                .observeOn(d.a.b.a_2.a())
                .subscribe(new j_2<InvestRecord>() {
                    @Override
                    public void h_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void a_(InvestRecord record) {
                        if (currentPage == 1) {
                            borrows.clear();
                        }
                        if (record.getBorrows() != null) {
                            borrows.addAll(record.getBorrows());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
