package com.example.g150t.bandenglicai.activity;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.adapter.TenderLogAdapter;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.InvestDetailBean;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.TopBar;
import com.jude.easyrecyclerview.EasyRecyclerView;

import d.a.b.a_2;
import d.i.c_2;
import d.j_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TenderLogActivity extends BaseActivity {


    private static final String TAG = "TenderLogActivity";
    private Activity activity;
    private BanDengApplication application;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.easy_recycler_view)
    EasyRecyclerView easyRecyclerView;
    private TenderLogAdapter adapter;
    /**
     * Nothing in this class changes currentPage, so every request asks for page 1.
     */
    private int currentPage = 1;
    /**
     * This is the same list handed to the adapter and appended to in handleTenders.
     */
    private List<InvestDetailBean.TendersBean> tenders = new ArrayList<>();

    @Override
    protected void initVariables() {
        // The layout has to be set here because the bound fields topbar and easyRecyclerView come
        // from it.
        setContentView(R.layout.activity_tender_log);
    }

    @Override
    protected void initView() {
        activity = this;
        application = (BanDengApplication) getApplication();
        adapter = new TenderLogAdapter(tenders);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        easyRecyclerView.a(new com.jude.easyrecyclerview.b.a_2(R.color.material_white, 1));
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
    }

    @Override
    protected void initData() {
        loadTenders();
    }

    private void loadTenders() {
        Map<String, String> params = new HashMap<>();
        // Comes from the "borrowId" extra and is null if the caller did not supply one. HashMap
        // accepts null values.
        params.put("borrowId", this.getIntent().getStringExtra("borrowId"));
        params.put("userid", UserUtils.getUserId());
        params.put("mtn", UserUtils.getMtn());
        params.put("currentPage", currentPage + "");
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        application.apiService
                .getInvestDetail(params)
                .subscribeOn(c_2.e())
                .observeOn(a_2.a())
                .subscribe(new j_2<InvestDetailBean>() {
                    @Override
                    public void a_(InvestDetailBean investDetailBean) {
                        handleTenders(investDetailBean);
                    }

                    private void handleTenders(InvestDetailBean investDetailBean) {
                        // Results are appended, not replaced, so anything already in the list
                        // stays. A null tender list throws here.
                        tenders.addAll(investDetailBean.getTenders());
                        adapter.notifyDataSetChanged();
                    }

                    // On an error the list stays as it was and the network hint is shown.
                    @Override
                    public void a(Throwable e) {
                        ToastUtils.showShort("请检查网络！");
                    }

                    @Override
                    public void h_() {

                    }
                });
    }

}
