package com.example.g150t.bandenglicai.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.adapter.RedCardAdapter;
import com.example.g150t.bandenglicai.base.BaseFragment;
import com.example.g150t.bandenglicai.model.DiscountCoupon;
import com.example.g150t.bandenglicai.model.RedBean;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.a.d_2;

import d.j_2;
import d.a.b.a_2;
import d.i.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Coupons with status "0", loaded a page at a time. Pull-to-refresh restarts at page 1, and
 * reaching the end loads the next page.
 */
public class TobeUseFragment extends BaseFragment {
    private static final String TAG = "TobeUseFragment";

    private static final String ARG_PARAM1  = "param1";

    private String                paramValue;
    private int                   currentPage = 1;
    private int                   pageSize    = 10;
    private List<RedBean>         redList     = new ArrayList<>();
    private RedCardAdapter        adapter;
    @BindView(R.id.easy_recycler_view) EasyRecyclerView easyRecyclerView;

    private BanDengApplication app;
    private Activity           activity;

    public TobeUseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment TobeUseFragment.
     */
    public static TobeUseFragment newInstance(String param1) {
        TobeUseFragment fragment = new TobeUseFragment();

        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramValue = getArguments().getString(ARG_PARAM1);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tobe_use;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        app = (BanDengApplication) activity.getApplication();
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RedCardAdapter(activity);
        easyRecyclerView.setAdapter(adapter);
        easyRecyclerView.setErrorView(R.layout.error_layout);

    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so a refresh always fetches page 1. Passing true makes
                // onCoupon run adapter.i() before binding.
                currentPage = 1;
                requestCoupons(true);
            }
        });

        adapter.a(R.layout.no_more_layout, new d_2.e() {
            @Override
            public void a() {
                // Incremented before requesting, so the first load-more asks for page 2. Passing
                // false keeps the rows already shown.
                currentPage++;
                requestCoupons(false);
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load uses page 1 without refresh, so nothing runs before binding.
        requestCoupons(false);
    }

    private void requestCoupons(final boolean refresh) {
        Map data = new HashMap<>();
        data.put("userid", UserUtils.getUserId());
        data.put("mtn", UserUtils.getMtn());
        data.put("status", "0");
        data.put("currentPage", currentPage + "");
        data.put("version", AppConstants.APP_VERSION_CODE);
        data.put("_vt", "bdlc");

        app.apiService.getDiscountCoupons(data)
                .subscribeOn(c_2.e())
                .observeOn(a_2.a())
                .subscribe(new j_2() {
                    @Override
                    public void h_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                        ToastUtils.showShort("请检查网络！");
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void a_(Object response) {
                        onCoupon((DiscountCoupon) response);
                    }

                    public void onCoupon(DiscountCoupon coupon) {
                        // Only a refresh runs adapter.i() first. The first load and later pages go
                        // straight to binding.
                        if (refresh) {
                            adapter.i();
                        }
                        bindCoupon(coupon);
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * Joins each redList entry with its detail record by red_id == id and adds one RedBean per
     * match. Type 1 looks in addReds and type 2 in ableReds. Other types, and entries without a
     * match, add nothing.
     */
    private void bindCoupon(DiscountCoupon coupon) {
        List<DiscountCoupon.AbleRedsBean> ableReds = coupon.getAbleReds();
        List<DiscountCoupon.AddRedsBean> addReds = coupon.getAddReds();
        // This local hides the redList field, and the field is not touched here.
        List<DiscountCoupon.RedListBean> redList = coupon.getRedList();
        RedBean redBean;
        for (int i = 0; i < redList.size(); i++) {
            DiscountCoupon.RedListBean redListBean = redList.get(i);
            switch (redListBean.getRed_type_id()) {
                case 1:
                    for (int i1 = 0; i1 < addReds.size(); i1++) {
                        DiscountCoupon.AddRedsBean addRedsBean = addReds.get(i1);
                        // The inner break keeps only the first matching detail. The break after
                        // the loop leaves the switch.
                        if (redListBean.getRed_id() == addRedsBean.getId()) {
                            // A day_limit of 30 gives "锁定期≥30天". The lowest amount is fixed at 0
                            // for this type.
                            redBean = new RedBean(redListBean.getId(), redListBean.getRed_id(), redListBean
                                    .getRed_type_id(), addRedsBean.getAdd_percent() + "%", "锁定期≥" + addRedsBean
                                    .getDay_limit() + "天", 0, redListBean.getStart_date(), redListBean.getEnd_date
                                    (), redListBean.getStatus());
                            adapter.a(redBean);
                            break;
                        }
                    }
                    break;
                case 2:
                    for (int i1 = 0; i1 < ableReds.size(); i1++) {
                        DiscountCoupon.AbleRedsBean ableRedsBean = ableReds.get(i1);
                        if (redListBean.getRed_id() == ableRedsBean.getId()) {
                            // A red_account printing as 50 gives "50元". The lowest amount comes
                            // from the detail record.
                            redBean = new RedBean(redListBean.getId(), redListBean.getRed_id(), redListBean
                                    .getRed_type_id(), ableRedsBean.getRed_account() + "元", "产品期限≥" + ableRedsBean
                                    .getDay_limit() + "天", ableRedsBean.getLowest_account(), redListBean
                                    .getStart_date(), redListBean.getEnd_date(), redListBean.getStatus());
                            adapter.a(redBean);
                            break;
                        }
                    }
                    break;
            }
        }
    }
}
