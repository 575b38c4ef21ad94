/*
 * Lists activities a page at a time, with pull-to-refresh and loading on scroll. requestData sends
 * currentPage to getNewDetail. Page 1 replaces items, later pages append to it, and a page of at
 * least PAGE_SIZE rows sets hasMore. The adapter binds from the same items list. When it binds the
 * last row while hasMore is set, it clears the flag, advances currentPage and requests again, so
 * each page is asked for at most once.
 */
package com.example.g150t.bandenglicai.activity;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.adapter.NewDetailAdapter;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.NewDetail;
import com.example.g150t.bandenglicai.view.TopBar;
import com.jude.easyrecyclerview.EasyRecyclerView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多活动：all activities, a page at a time; a row opens its detail.
 */
public class MoreNewDetailActivity extends BaseActivity {

    /** The server's page size: a shorter page is the last one. */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.easy_recycler_view)
    EasyRecyclerView easyRecyclerView;

    private Activity activity;
    private BanDengApplication app;
    private NewDetailAdapter adapter;
    /**
     * The adapter reads this same list, which is why requestData changes it in place and then
     * notifies the adapter instead of replacing the list.
     */
    private List<NewDetail.ListBean> items = new ArrayList<>();
    private int currentPage = 1;
    /**
     * Set from the size of the last page received, and cleared as soon as the next page is
     * requested, so repeated binds of the last row cannot fire duplicate requests.
     */
    private boolean hasMore;

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_more_new_detail);
    }

    @Override
    protected void initView() {
        activity = this;
        app = (BanDengApplication) getApplication();
        adapter = new NewDetailAdapter(activity, items) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Showing the last row of a full page asks for the next page.
                if (hasMore && position == items.size() - 1) {
                    hasMore = false;
                    currentPage++;
                    requestData();
                }
            }
        };
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        easyRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        topbar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, and onNext then clears the list before adding, so
                // rows are not shown twice.
                currentPage = 1;
                requestData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The row's imgs value is passed as the content, and NewDetailActivity shows it as
                // an image when it looks like an image file path.
                NewDetailActivity.launch(activity, items.get(position).getActivity_name(), items.get(position).getImgs());
            }
        });
    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {
        // Every page load, including the ones triggered by scrolling, shows the loading indicator;
        // onCompleted and onError both hide it.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", currentPage + "");
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");
        app.apiService.getNewDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewDetail>() {
                    @Override
                    public void onNext(NewDetail newDetail) {
                        if (currentPage == 1) {
                            items.clear();
                        }
                        items.addAll(newDetail.getList());
                        // A short page means the server has no more rows. An exactly full last
                        // page costs one more request, which comes back short or empty.
                        hasMore = newDetail.getList().size() >= PAGE_SIZE;
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure hasMore keeps its earlier value, which was already cleared if
                        // a next page was loading, so scroll paging stops until a refresh.
                        hideLoading();
                    }
                });
    }
}
