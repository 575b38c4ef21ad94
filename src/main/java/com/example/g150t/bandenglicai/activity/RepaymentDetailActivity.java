/*
 * Lists the repayment schedule of one investment under an inflated header in a RecyclerView. It is
 * started with a tender id and fetches the same tender detail as the detail screen, using only its
 * repay list. The adapter is built over the repayList field. The response handler adds rows to
 * that same list and then notifies the adapter, rather than creating a new adapter.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.adapter.PaymentAdapter;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.RentDetailBean;
import com.example.g150t.bandenglicai.utils.UserUtils;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 还款详情ac
 */

public class RepaymentDetailActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private String tenderId;
    /**
     * Passed to PaymentAdapter in initView; the response handler adds to this same list and then
     * calls notifyDataSetChanged.
     */
    private List<RentDetailBean.TenderInfoBean.RepayListBean> repayList = new ArrayList<>();
    private PaymentAdapter adapter;
    private BanDengApplication application;

    /**
     * Stores the tender id under the "tenderId" key that initData reads back.
     */
    public static void start(Context context,String tenderId) {
        Intent intent = new Intent(context, RepaymentDetailActivity.class);
        intent.putExtra("tenderId",tenderId);
        context.startActivity(intent);
    }

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_repayment);
    }

    @Override
    protected void initView() {
        application = (BanDengApplication) getApplication();
        // Rows are laid out as a vertical list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PaymentAdapter(repayList);
        mRecyclerView.setAdapter(adapter);
        // Inflated with the RecyclerView as parent but not attached, so it gets layout params from
        // that parent; the adapter then adds it as a header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.repayment_header,mRecyclerView,false);
        adapter.addHeaderView(headerView);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tenderId = getIntent().getStringExtra("tenderId");
        // requestRepayList uses application and adapter, which initView assigns.
        requestRepayList(tenderId);
    }

    /**
     * 请求投资详情
     */
    private void requestRepayList(String tenderId) {
        // No loading indicator here. A failed request leaves just the header and shows the network
        // hint.
        Map<String, String> params = new HashMap<>();
        params.put("tenderId", tenderId);
        params.put("userid", UserUtils.getUserId());
        params.put("mtn", UserUtils.getMtn());
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        // Same endpoint and parameters as the detail screen; only the response's repay list is
        // used here.
        application.apiService.getTenderDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object response) {
                        handleResponse((RentDetailBean) response);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort("请检查网络！");
                    }

                    public void handleResponse(RentDetailBean rentDetailBean) {
                        if (rentDetailBean.getStatus().equals("1")) {
                            RentDetailBean.TenderInfoBean tenderInfoBean = rentDetailBean.getTenderInfo();//投资详情
                            // addAll appends the returned rows to what the list already holds, and
                            // notifyDataSetChanged redraws the RecyclerView.
                            repayList.addAll(tenderInfoBean.getRepayList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Takes no View argument because it is bound to the single back button.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
