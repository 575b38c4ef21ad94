/*
 * Lets the user pick a coupon for an investment and hands the choice back to the caller through
 * setResult. The product detail arrives as JSON, and its reds are copied into a list. Each coupon
 * is turned into a display RedBean row for the adapter. A tap on a row maps the row's position
 * back to the same index in that list. Both the pick path and the "no coupon" path finish with
 * RESULT_OK, so the caller always gets an answer unless the user presses back.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.InvestDetailBean;
import com.example.g150t.bandenglicai.model.RedBean;
import com.example.g150t.bandenglicai.view.TopBar;
import com.example.g150t.bandenglicai.viewholder.UsableRedViewHolder;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠券：lists the usable coupons of the product (extra "investDetail", JSON) and returns the
 * choice: "percent" (rate-up percent, 0 for none or a deduction coupon) and "red" (JSON of the
 * coupon, "" for none).
 */
public class SelectRedPacketTwoActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_red_type)
    TextView tvRedType;
    @BindView(R.id.ll_no_select_red)
    LinearLayout llNoSelectRed;
    @BindView(R.id.easy_recycler_view)
    EasyRecyclerView easyRecyclerView;

    /**
     * Kept in the same order as the adapter's rows, so an adapter position is a valid index here.
     */
    private List<InvestDetailBean.RedsBean> reds = new ArrayList<>();

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_select_red_packet_two);
    }

    @Override
    protected void initView() {
        // Gson returns null for a null JSON string, which is why both the detail and its coupon
        // list are null-checked before copying.
        InvestDetailBean detail = new Gson().fromJson(getIntent().getStringExtra("investDetail"), InvestDetailBean.class);
        if (detail != null && detail.getReds() != null) {
            reds.addAll(detail.getReds());
        }
        // The count is taken after copying, so a missing or unparseable extra shows "可用优惠券(0张)".
        tvRedType.setText("可用优惠券(" + reds.size() + "张)");
        RecyclerArrayAdapter<RedBean> adapter = new RecyclerArrayAdapter<RedBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                final UsableRedViewHolder holder = new UsableRedViewHolder(parent);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition can be -1 while the list is being laid out. The range
                        // check ignores such taps instead of throwing.
                        int position = holder.getAdapterPosition();
                        if (position >= 0 && position < reds.size()) {
                            select(reds.get(position));
                        }
                    }
                });
                return holder;
            }
        };
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.setAdapter(adapter);
        for (InvestDetailBean.RedsBean red : reds) {
            // Type 1 coupons limit by lock-up period, and all other types limit by product term.
            // For example, type 1 with day_limit 30 gives "锁定期≥30天", and type 2 with day_limit 90
            // gives "产品期限≥90天".
            String day = (red.getRed_type_id() == 1 ? "锁定期≥" : "产品期限≥") + red.getDay_limit() + "天";
            adapter.add(new RedBean(red.getId(), 0, red.getRed_type_id(), red.getRed_title(), day,
                    red.getLowest_account(), red.getStart_date(), red.getEnd_date(), "0"));
        }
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

    }

    /** A rate-up coupon (type 1) adds its percent to the rate; a deduction coupon adds none. */
    private void select(InvestDetailBean.RedsBean red) {
        Intent data = new Intent();
        // Example: a type 1 coupon with add_percent 1.5 returns 1.5. A coupon of any other type
        // returns 0 even if its add_percent is set.
        data.putExtra("percent", red.getRed_type_id() == 1 ? red.getAdd_percent() : 0f);
        // The whole RedsBean is returned as JSON, so the caller can read any field of the chosen
        // coupon.
        data.putExtra("red", new Gson().toJson(red));
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick(R.id.ll_no_select_red)
    public void onViewClicked(View view) {
        Intent data = new Intent();
        data.putExtra("percent", 0f);
        // An empty "red" string tells the caller that no coupon was chosen, and the percent of 0
        // matches that.
        data.putExtra("red", "");
        setResult(RESULT_OK, data);
        finish();
    }
}
