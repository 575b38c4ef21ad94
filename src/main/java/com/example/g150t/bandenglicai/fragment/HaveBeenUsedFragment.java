package com.example.g150t.bandenglicai.fragment;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.adapter.RedBeanAdapter;
import com.example.g150t.bandenglicai.base.BaseFragment;
import com.example.g150t.bandenglicai.model.DiscountCoupon;
import com.example.g150t.bandenglicai.model.RedBean;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.a.d_2;

import d.i.c_2;
import d.j_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Used coupons (status "1"), a page at a time, joined with their details as StaleFragment does.
 */
public class HaveBeenUsedFragment extends BaseFragment {

    EasyRecyclerView easyRecyclerView;

    private Activity activity;
    private BanDengApplication app;
    private RedBeanAdapter adapter;
    private int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_have_been_used;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        app = (BanDengApplication) activity.getApplication();
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RedBeanAdapter(activity);
        easyRecyclerView.setAdapter(adapter);
        easyRecyclerView.setErrorView(R.layout.error_layout);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                requestCoupons(true);
            }
        });
        adapter.a(R.layout.load_none, new d_2.e() {
            @Override
            public void a() {
                currentPage++;
                requestCoupons(false);
            }
        });
    }

    @Override
    protected void loadData() {
        requestCoupons(false);
    }

    private void requestCoupons(final boolean refresh) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        map.put("status", "1");
        map.put("currentPage", "" + currentPage);
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");
        app.apiService.getDiscountCoupons(map)
                .d(c_2.e())
                .a(d.a.b.a_2.a())
                .b(new j_2<DiscountCoupon>() {
                    @Override
                    public void h_() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a_(DiscountCoupon discountCoupon) {
                        if (refresh) {
                            adapter.i();
                        }
                        bindCoupon(discountCoupon);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /** One row per redList entry whose detail (addReds for type 1, ableReds for type 2) has its red_id. */
    private void bindCoupon(DiscountCoupon coupon) {
        for (DiscountCoupon.RedListBean red : coupon.getRedList()) {
            if (red.getRed_type_id() == 1) {
                for (DiscountCoupon.AddRedsBean add : coupon.getAddReds()) {
                    if (red.getRed_id() == add.getId()) {
                        adapter.a(new RedBean(red.getId(), red.getRed_id(), red.getRed_type_id(), add.getAdd_percent() + "%",
                                "锁定期≥" + add.getDay_limit() + "天", 0, red.getStart_date(), red.getEnd_date(), red.getStatus()));
                        break;
                    }
                }
            } else if (red.getRed_type_id() == 2) {
                for (DiscountCoupon.AbleRedsBean able : coupon.getAbleReds()) {
                    if (red.getRed_id() == able.getId()) {
                        adapter.a(new RedBean(red.getId(), red.getRed_id(), red.getRed_type_id(), able.getRed_account() + "元",
                                "产品期限≥" + able.getDay_limit() + "天", able.getLowest_account(), red.getStart_date(),
                                red.getEnd_date(), red.getStatus()));
                        break;
                    }
                }
            }
        }
    }
}
