package com.example.g150t.bandenglicai.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.a.a.c_2;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.adapter.SellOutAdapter;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.Invest;
import com.example.g150t.bandenglicai.utils.ClickUtils;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.TopBar;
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
 * 已售罄项目界面
 */
public class MoreSellOutActivity extends BaseActivity {
    private Activity activity;
    @BindView(R.id.topbar)
    TopBar topbar;
    private BanDengApplication app;
    @BindView(R.id.easy_recycler_view)
    RecyclerView easyRecyclerView;

    private SellOutAdapter adapter;
    /**
     * Page numbers start at 1; the response for page 1 replaces the list, and any higher page is
     * appended to it.
     */
    private int currentPage = 1;
    /**
     * Rows shown by the adapter; changed only by clear and addAll, each time followed by
     * notifyDataSetChanged.
     */
    private List<Invest.BorrowsBean> borrows=new ArrayList<>();
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout mSwipeRefresh;

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_more_sell_out);
    }

    @Override
    protected void initView() {
        activity=this;
        app = (BanDengApplication) getApplication();
        // The adapter must exist here, before initListener attaches the item click handler to it.
        adapter=new SellOutAdapter(borrows);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        easyRecyclerView.addItemDecoration(new com.jude.easyrecyclerview.b.a_2(R.color.material_white, 1));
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
        mSwipeRefresh.a(new d_2() {
            @Override
            public void a_(h refreshlayout) {
                refreshlayout.l(1000);
                // Pull-down handler: going back to page 1 makes the next response replace the
                // list.
                currentPage=1;
                loadInvests();
            }
        });
        mSwipeRefresh.a(new b_2() {
            @Override
            public void a(h refreshLayout) {
                refreshLayout.k(1000);
                // Load-more handler: the page is advanced before the request, so loadInvests sends
                // the next page number.
                currentPage++;
                loadInvests();
            }
        });
        adapter.a(new c_2.d_2() {
            @Override
            public void a(c_2 baseAdapter, View view, final int position) {
                // Clicks for which ClickUtils.isFastClick() returns true are ignored.
                if (!ClickUtils.isFastClick()) {
                    final String id = borrows.get(position).getId() + "";
                    // 先请求当前页列表，成功后再打开所点项目的详情
                    Map<String, String  > map = new HashMap<>();
                    map.put("status", "5");
                    map.put("currentPage",currentPage+"");
                    map.put("mtn", UserUtils.getMtn());
                    map.put("version", AppConstants.APP_VERSION_CODE);
                    map.put("_vt", "bdlc");
                    app.apiService.getInvest(map)
                            .subscribeOn(d.i.c_2.e())
                            .observeOn(d.a.b.a_2.a())
                            .subscribe(new j_2<Invest>() {
                                @Override
                                public void a_(Invest invest) {
                                    openInvestDetail(invest);
                                }

                                @Override
                                public void h_() {

                                }

                                @Override
                                public void a(Throwable e) {

                                }

                                private void openInvestDetail(Invest invest) {
                                    Intent intent=new Intent(activity,InvestDetailActivity.class);
                                    // The id was read at the tap, so a list changed meanwhile
                                    // doesn't change which product opens.
                                    intent.putExtra("id",id);
                                    startActivity(intent);
                                }
                            });
                }
            }
        });


    }

    @Override
    protected void initData() {
        // The first load sends the initial currentPage of 1.
        loadInvests();
    }

    /**
     * Sends currentPage as a decimal string, e.g. page 3 goes out as "3".
     */
    private void loadInvests() {
        final int page = currentPage;
        Map<String, String> map = new HashMap<>();
        map.put("status", "5");
        map.put("mtn", UserUtils.getMtn());
        map.put("currentPage",currentPage+"");
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");
        app.apiService.getInvest(map)
                .subscribeOn(d.i.c_2.e())
                .observeOn(d.a.b.a_2.a())
                .subscribe(new j_2<Invest>() {
                    @Override
                    public void a_(Invest invest) {
                        onInvestLoaded(invest);
                    }

                    @Override
                    public void h_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        if (mSwipeRefresh != null&&mSwipeRefresh.q()) {
                            mSwipeRefresh.m();
                        }
                        // A failed next page is asked for again by the next pull up.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        ToastUtils.showShort("请检查网络！");
                    }

                    private void onInvestLoaded(Invest invest) {
                        // The binding's unbind() sets mSwipeRefresh to null, so a response
                        // arriving after that skips this call instead of throwing.
                        if (mSwipeRefresh != null&&mSwipeRefresh.q()) {
                            mSwipeRefresh.m();
                        }
                        // getBorrows() must not return null, since addAll throws
                        // NullPointerException on a null collection.
                        if (page==1) {
                            borrows.clear();
                            borrows.addAll(invest.getBorrows());
                        }else {
                            borrows.addAll(invest.getBorrows());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

}
