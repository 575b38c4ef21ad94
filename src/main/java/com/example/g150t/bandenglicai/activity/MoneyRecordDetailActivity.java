package com.example.g150t.bandenglicai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.adapter.DefaultRecyclerAdapter;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.MoneyRecordDetail;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.TopBar;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.a.d_2;

import d.i.c_2;
import d.j_2;

import java.util.HashMap;
import java.util.Map;

/*资金变动记录*/
public class MoneyRecordDetailActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.easy_recycler_view)
    EasyRecyclerView easyRecyclerView;
    private DefaultRecyclerAdapter adapter;
    private BanDengApplication app;
    private Activity activity;
    private int currentPage = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, MoneyRecordDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_money_record_detail);
    }

    @Override
    protected void initView() {
        activity = this;
        app = (BanDengApplication) getApplication();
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
    }

    @Override
    protected void initData() {
        //初始化列表
        adapter = new DefaultRecyclerAdapter(activity);
        loadRecords(true);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        easyRecyclerView.a(new com.jude.easyrecyclerview.b.a_2(R.color.material_white, 1));
        easyRecyclerView.setAdapter(adapter);
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                loadRecords(true);
            }
        });
        adapter.a(R.layout.load_more_layout, new d_2.e() {
            @Override
            public void a() {
                currentPage++;
                loadRecords(false);
            }
        });
    }

    private void loadRecords(final boolean isRefresh) {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserUtils.getUserId());
        params.put("mtn", UserUtils.getMtn());
        params.put("currentPage", currentPage + "");
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        app.apiService
                .moneyRecordDetail(params)
                .subscribeOn(c_2.e())
                .observeOn(d.a.b.a_2.a())
                .subscribe(new j_2() {
                    @Override
                    public void a_(Object o) {
                        handleRecords((MoneyRecordDetail) o);
                    }

                    @Override
                    public void h_() {
                        hideLoading();
                    }

                    @Override
                    public void a(Throwable e) {
                        hideLoading();
                        Log.e(pageName, "onError: " + e.toString());
                        if (!isRefresh) {
                            currentPage--;
                        }
                        ToastUtils.showShort("请检查网络！");
                    }

                    public void handleRecords(MoneyRecordDetail moneyRecordDetail) {
                        if (isRefresh) {
                            adapter.i();
                            adapter.a(moneyRecordDetail.getLogs());
                        } else {
                            adapter.a(moneyRecordDetail.getLogs());
                        }
                    }
                });
    }
}
