/*
 * Shows a paged list of tender records for one borrow id, fetched through the application's
 * apiService. initView reads the id from the "id" argument and gives the adapter the tenders field
 * list. After that the code only changes that list and notifies the adapter. loadData requests the
 * current page, and each load-more gesture raises currentPage before it requests again. The
 * response callback replaces the list on page 1 and appends on later pages, and a failed request
 * steps the page back. Pull-to-refresh is switched off, so load-more is the only gesture that
 * fetches.
 */
package com.example.g150t.bandenglicai.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.adapter.TenderLogAdapter;
import com.example.g150t.bandenglicai.base.BaseFragment;
import com.example.g150t.bandenglicai.model.InvestDetailBean;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TenderLogFragment extends BaseFragment {

    @BindView(R.id.easy_recycler_view)
    RecyclerView easyRecyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
    /**
     * This is a 1-based page number. Load-more raises it before the request and onError lowers it
     * again, so if loading page 3 fails, the next load-more asks for page 3 again.
     */
    private int currentPage = 1;
    private String borrowId;
    private List<InvestDetailBean.TendersBean> tenders = new ArrayList<>();
    private TenderLogAdapter adapter;
    private BanDengApplication app;

    public TenderLogFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tender_log;
    }

    @Override
    protected void initView(View view) {
        Activity activity = getActivity();
        assert activity != null;
        // The cast requires the application class to be BanDengApplication, whose apiService
        // requestTenders uses.
        app = (BanDengApplication) activity.getApplication();

        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, borrowId stays null and is put into the request map as null.
            borrowId = args.getString("id");
        }
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built on the field list itself, which is why binding clears and refills
        // that list rather than assigning a new one.
        adapter = new TenderLogAdapter(tenders);
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.view_empty_invite, null);
        TextView tvText = emptyView.findViewById(R.id.tv_text);
        tvText.setText("暂无记录");
        adapter.setEmptyView(emptyView);
        easyRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // finishLoadmore(1000) ends the loading indicator after a fixed 1000 ms delay,
                // whenever the request actually returns.
                refreshlayout.finishLoadmore(1000);
                currentPage++;
                requestTenders();
            }
        });
    }

    @Override
    protected void loadData() {
        requestTenders();
    }

    private void requestTenders() {
        // A fresh map is built per call, and currentPage is read now, so the page sent is whatever
        // the caller set just before.
        Map data = new HashMap<>();
        data.put("borrowId", borrowId);
        data.put("userid", UserUtils.getUserId());
        data.put("mtn", UserUtils.getMtn());
        data.put("currentPage", currentPage + "");
        data.put("version", AppConstants.APP_VERSION_CODE);
        data.put("_vt", "bdlc");
        // The network call runs on the io scheduler and the callbacks run on the main thread, so
        // bindTenders can touch the adapter directly.
        app.apiService.getInvestDetail(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object response) {
                        bindTenders((InvestDetailBean) response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showShort("请检查网络！");
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void bindTenders(InvestDetailBean tenderResponse) {
                        // Page 1 replaces the list and later pages append. For example, 10 items
                        // from page 1 followed by 10 from page 2 show 20 rows.
                        if (currentPage == 1) {
                            tenders.clear();
                        }
                        tenders.addAll(tenderResponse.getTenders());
                        adapter.notifyDataSetChanged();
                    }
                });

    }

}
