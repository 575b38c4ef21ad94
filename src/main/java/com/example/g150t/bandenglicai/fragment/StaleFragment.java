package com.example.g150t.bandenglicai.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.adapter.RedListAdapter;
import com.example.g150t.bandenglicai.base.BaseFragment;
import com.example.g150t.bandenglicai.model.DiscountCoupon;
import com.example.g150t.bandenglicai.model.RedBean;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.a.d_2;

import d.i.c_2;
import d.j_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists coupons fetched with status "-1", one page at a time. Rows come from joining redList
 * entries with their detail lists.
 */
public class StaleFragment extends BaseFragment {

    private static final String TAG = "TobeUseFragment";

    private static final String ARG_PARAM1 = "param1";

    private String paramValue;

    private Activity activity;
    private BanDengApplication app;

    @BindView(R.id.easy_recycler_view)
    EasyRecyclerView easyRecyclerView;

    private RedListAdapter adapter;

    private int currentPage = 1;
    private int pageSize = 10;

    public static StaleFragment newInstance(String param1) {
        StaleFragment fragment = new StaleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public StaleFragment() {
        // Required empty public constructor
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
        return R.layout.fragment_stale;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        app = (BanDengApplication) activity.getApplication();

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built without an external list, so its items come only from bindCoupon.
        adapter = new RedListAdapter(activity);
        easyRecyclerView.setAdapter(adapter);
        easyRecyclerView.setErrorView(R.layout.error_layout);
    }

    @Override
    protected void initListener() {
        // A pull refresh resets to page 1 and passes refresh=true, so the old items are replaced.
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                requestCoupons(true);
            }
        });

        // Load-more advances the page and passes refresh=false, so the new items are appended.
        adapter.a(R.layout.load_none, new d_2.e() {
            @Override
            public void a() {
                currentPage++;
                requestCoupons(false);
            }
        });
    }

    /** The status of the coupons this tab lists: "-1", expired. */
    protected String status() {
        return "-1";
    }

    @Override
    protected void loadData() {
        // The first load passes false, because there is nothing yet to replace.
        requestCoupons(false);
    }

    private void requestCoupons(final boolean refresh) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        // status() names the coupons this tab lists.
        map.put("status", status());
        map.put("currentPage", "" + currentPage);
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");
        app.apiService.getDiscountCoupons(map)
                .subscribeOn(c_2.e())
                .observeOn(d.a.b.a_2.a())
                .subscribe(new j_2<DiscountCoupon>() {
                    @Override
                    public void h_() {

                    }

                    // On an error the list stays as it was and a failed load-more's page is asked
                    // for again next time.
                    @Override
                    public void a(Throwable e) {
                        ToastUtils.showShort("请检查网络！");
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void a_(DiscountCoupon discountCoupon) {
                        // A refresh replaces the list instead of appending to it
                        if (refresh) {
                            adapter.i();
                        }

                        bindCoupon(discountCoupon);

                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Each redList entry is matched by red_id against addReds (type 1) or ableReds (type 2). Other
     * types, and entries with no matching id, add no row. The scan is a nested loop over both
     * lists.
     */
    private void bindCoupon(DiscountCoupon discountCoupon) {
        List<DiscountCoupon.AbleRedsBean> ableReds = discountCoupon.getAbleReds();
        List<DiscountCoupon.AddRedsBean> addReds = discountCoupon.getAddReds();
        List<DiscountCoupon.RedListBean> redList = discountCoupon.getRedList();

        for (int i = 0; i < redList.size(); i++) {
            DiscountCoupon.RedListBean redListBean = redList.get(i);
            switch (redListBean.getRed_type_id()) {
                case 1:
                    for (int j = 0; j < addReds.size(); j++) {
                        DiscountCoupon.AddRedsBean addRedsBean = addReds.get(j);
                        if (redListBean.getRed_id() == addRedsBean.getId()) {
                            // Type 1 example: add_percent 1.5 and day_limit 30 give "1.5%" and
                            // "锁定期≥30天". The lowest amount is fixed at 0.
                            RedBean redBean = new RedBean(redListBean.getId(),
                                    redListBean.getRed_id(),
                                    redListBean.getRed_type_id(),
                                    addRedsBean.getAdd_percent() + "%",
                                    "锁定期≥" + addRedsBean.getDay_limit() + "天",
                                    0,
                                    redListBean.getStart_date(),
                                    redListBean.getEnd_date(),
                                    redListBean.getStatus());
                            adapter.a(redBean);
                            // This break leaves only the inner loop, so only the first matching
                            // addReds entry is used.
                            break;
                        }
                    }
                    break;
                case 2:
                    for (int j = 0; j < ableReds.size(); j++) {
                        DiscountCoupon.AbleRedsBean ableRedsBean = ableReds.get(j);
                        if (redListBean.getRed_id() == ableRedsBean.getId()) {
                            // Type 2 example: red_account 10 and day_limit 90 give "10元" and
                            // "产品期限≥90天". lowest_account is passed through unchanged.
                            RedBean redBean = new RedBean(redListBean.getId(),
                                    redListBean.getRed_id(),
                                    redListBean.getRed_type_id(),
                                    ableRedsBean.getRed_account() + "元",
                                    "产品期限≥" + ableRedsBean.getDay_limit() + "天",
                                    ableRedsBean.getLowest_account(),
                                    redListBean.getStart_date(),
                                    redListBean.getEnd_date(),
                                    redListBean.getStatus());
                            adapter.a(redBean);
                            // This break leaves only the inner loop, so only the first matching
                            // ableReds entry is used.
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }

}
