/*
 * Confirms a completed investment. initView fills the title, rate and coupon label from
 * InvestActivity's static dataCache array and the amount from the "money" extra, then clears that
 * array's coupon slots. initData broadcasts a refresh. Every way out (the top bar, the submit
 * button and the back key) goes through leave.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.g150t.bandenglicai.BanDengMainActivity;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.utils.ActivityStack;
import com.example.g150t.bandenglicai.view.TopBar;

/**
 * 投资成功：the amount comes as extra "money", the product and coupon from InvestActivity.dataCache.
 */
public class InvestSuccessActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_invest_title)
    TextView tvInvestTitle;
    @BindView(R.id.tv_apr)
    TextView tvApr;
    @BindView(R.id.tv_invest_money)
    TextView tvInvestMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_invest_success);
    }

    @Override
    protected void initView() {
        // dataCache is a static array shared with InvestActivity: slot 0 holds the product title
        // and slot 1 the rate. This screen indexes it up to slot 7, so it has to hold at least
        // eight entries.
        Object[] cache = InvestActivity.dataCache;
        tvInvestTitle.setText(cache[0] == null ? "" : cache[0].toString());
        tvApr.setText(cache[1] == null ? "" : cache[1] + "%");
        tvInvestMoney.setText(getIntent().getStringExtra("money") + "元");
        // Slot 6 is the chosen coupon's type: 1 rate-up (title in slot 2), 2 deduction (title in
        // slot 7); slot 2 reads "未使用优惠券" when "no coupon" was picked last.
        String type = String.valueOf(cache[6]);
        // String.valueOf turns a null slot 6 into "null", which matches neither coupon type, so
        // the label falls back to 未使用优惠券.
        if ("1".equals(type) && cache[2] != null && !"未使用优惠券".equals(cache[2])) {
            tvType.setText(cache[2] + "加息券");
        } else if ("2".equals(type) && cache[7] != null) {
            tvType.setText(cache[7] + "抵扣券");
        } else {
            tvType.setText("未使用优惠券");
        }
        // The coupon slots are used up, so the next investment starts without one.
        cache[2] = null;
        // Slot 6 is reset to "" rather than null; with either value, neither coupon branch matches
        // on the next success screen.
        cache[6] = "";
        cache[7] = null;
    }

    @Override
    protected void initListener() {
        topbar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                leave();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    protected void initData() {
        // The account and the product lists reload with the new balance and amounts.
        sendBroadcast(new Intent("android.action.refresh"));
    }

    @OnClick(R.id.btn_submit)
    public void onClicked(View view) {
        leave();
    }

    @Override
    public void onBackPressed() {
        leave();
    }

    /** Back to the main screen rather than to the filled-in invest form. */
    private void leave() {
        // Closing InvestActivity first keeps it from staying in the stack under the main screen.
        ActivityStack.getInstance().finishActivity(InvestActivity.class);
        BanDengMainActivity.start(this);
        finish();
    }
}
