package com.example.g150t.bandenglicai.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.InvestDetailBean;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.TopBar;

import d.a.b.a_2;
import d.i.c_2;
import d.j_2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 项目详情（旧版）：one product on a single page, loaded by extra "borrowId" (or "id"); rows open
 * the tender log, the detail text and the risk text.
 */
public class InvestDetailTwoActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_invest_title)
    TextView tvInvestTitle;
    @BindView(R.id.tv_apr)
    TextView tvApr;
    @BindView(R.id.tv_time_limit)
    TextView tvTimeLimit;
    @BindView(R.id.tv_little_invest_money)
    TextView tvLittleInvestMoney;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_residue_money)
    TextView tvResidueMoney;
    @BindView(R.id.tv_releace_time)
    TextView tvReleaceTime;
    @BindView(R.id.tv_due_time)
    TextView tvDueTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_award)
    TextView tvAward;
    @BindView(R.id.tv_people_number)
    TextView tvPeopleNumber;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_risk_management)
    LinearLayout llRiskManagement;
    @BindView(R.id.iv_calculator)
    ImageView ivCalculator;
    @BindView(R.id.btn_buy)
    TextView btnBuy;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_xiane)
    TextView tvXiane;
    @BindView(R.id.timer)
    CountdownView mTimer;

    private String borrowId = "";
    private InvestDetailBean investDetail;
    private DecimalFormat decimalFormat = new DecimalFormat("0.##");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static void start(Context context, String borrowId) {
        Intent intent = new Intent(context, InvestDetailTwoActivity.class);
        intent.putExtra("borrowId", borrowId);
        context.startActivity(intent);
    }

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_invest_detail_two);
    }

    @Override
    protected void initView() {
        String id = getIntent().getStringExtra("borrowId");
        borrowId = id == null ? "" : id;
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
        Map<String, String> map = new HashMap<>();
        map.put("borrowId", borrowId);
        map.put("userid", UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");
        showLoading();
        BanDengApplication.instance.apiService.getInvestDetail(map)
                .subscribeOn(c_2.e())
                .observeOn(a_2.a())
                .subscribe(new j_2<InvestDetailBean>() {
                    @Override
                    public void a_(InvestDetailBean bean) {
                        showDetail(bean);
                    }

                    @Override
                    public void a(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void h_() {
                        hideLoading();
                    }
                });
    }

    private void showDetail(InvestDetailBean bean) {
        investDetail = bean;
        InvestDetailBean.BorrowBean borrow = bean.getBorrow();
        tvInvestTitle.setText(borrow.getName() == null ? "" : borrow.getName());
        tvApr.setText(decimalFormat.format(borrow.getApr()) + "%");
        tvAward.setText(borrow.getFunds() > 0 ? "+" + decimalFormat.format(borrow.getFunds()) + "%" : "");
        tvTimeLimit.setText(borrow.getTime_limit() + (borrow.getIs_day() == 1 ? "天" : "个月"));
        tvLittleInvestMoney.setText(decimalFormat.format(borrow.getLowest_account()));
        tvTotalMoney.setText(decimalFormat.format(borrow.getAccount()));
        tvResidueMoney.setText(decimalFormat.format(borrow.getAccount() - borrow.getAccount_yes()));
        tvXiane.setText(borrow.getMost_account() == 0 ? "不限" : decimalFormat.format(borrow.getMost_account()) + "元");
        int progress = borrow.getAccount() == 0 ? 0 : (int) (borrow.getAccount_yes() / borrow.getAccount() * 100);
        pb.setProgress(progress);
        tvProgress.setText(progress + "%");
        // collectTime is in milliseconds, repayment_time in seconds (as InvestDetailActivity reads them).
        tvReleaceTime.setText(TextUtils.isEmpty(bean.getCollectTime()) ? ""
                : dateFormat.format(new Date(Long.parseLong(bean.getCollectTime()))));
        tvDueTime.setText(TextUtils.isEmpty(borrow.getRepayment_time()) ? ""
                : dateFormat.format(new Date(Long.parseLong(borrow.getRepayment_time()) * 1000)));
        if (borrow.getStyle() == 0) {
            tvType.setText("一次性还本付息");
        } else if (borrow.getStyle() == 1) {
            tvType.setText("等额本息");
        } else if (borrow.getStyle() == 3) {
            tvType.setText("按月付息到期还本");
        }

        if (borrow.getType() == 6 && "0".equals(bean.getIsNew())) {
            btnBuy.setText("您新手特权已用，请购买其他产品");
            btnBuy.setEnabled(false);
            btnBuy.setBackgroundColor(getResources().getColor(R.color.btn_disabled));
        } else if ("1".equals(borrow.getIsPresell())) {
            // Presale: a countdown to begin_time stands in for the button until it ends.
            btnBuy.setVisibility(View.GONE);
            mTimer.setVisibility(View.VISIBLE);
            mTimer.start(Long.parseLong(borrow.getBegin_time()) - System.currentTimeMillis());
            mTimer.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView countdownView) {
                    countdownView.setVisibility(View.GONE);
                    btnBuy.setVisibility(View.VISIBLE);
                    btnBuy.setText("立即投资");
                    btnBuy.setEnabled(true);
                }
            });
        } else if (borrow.getStatus() == 3) {
            btnBuy.setText("立即投资");
            btnBuy.setEnabled(true);
        } else if (borrow.getStatus() == 5 || borrow.getStatus() == 6) {
            btnBuy.setText(borrow.getStatus() == 5 ? "已售空" : "已还款");
            btnBuy.setEnabled(false);
            btnBuy.setBackgroundColor(getResources().getColor(R.color.btn_disabled));
        }
    }

    /** Return calculator on the loaded product: (apr + funds) per 365 days or per 12 months. */
    private void showCalculator() {
        if (investDetail == null) {
            return;
        }
        final InvestDetailBean.BorrowBean borrow = investDetail.getBorrow();
        final Dialog dialog = new Dialog(this);
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_calculator, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.show();
        final EditText inputMoney = content.findViewById(R.id.et_InputMoney);
        final TextView result = content.findViewById(R.id.tv_result);
        ((TextView) content.findViewById(R.id.tv_BidDate)).setText(borrow.getTime_limit() + "");
        ((TextView) content.findViewById(R.id.tv_BidDateUnit)).setText(borrow.getIs_day() == 1 ? "天" : "个月");
        final Button calButton = content.findViewById(R.id.btn_cal);
        // The button starts disabled and is enabled while an amount is typed.
        inputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calButton.setEnabled(!s.toString().trim().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        calButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = inputMoney.getText().toString().trim();
                double rate = (borrow.getApr() + borrow.getFunds()) / 100 / (borrow.getIs_day() == 1 ? 365 : 12);
                result.setText(new DecimalFormat("0.00").format(rate * borrow.getTime_limit() * Double.parseDouble(money)));
            }
        });
    }

    @OnClick({R.id.ll_record, R.id.ll_detail, R.id.ll_risk_management, R.id.iv_calculator, R.id.btn_buy})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_record:
                Intent record = new Intent(this, TenderLogActivity.class);
                record.putExtra("borrowId", borrowId);
                startActivity(record);
                break;
            case R.id.ll_detail:
                DetailActivity.start(this, investDetail == null ? "" : investDetail.getBorrow().getContent());
                break;
            case R.id.ll_risk_management:
                RiskManagementActivity.start(this, investDetail == null ? "" : investDetail.getBorrow().getRisk_warning());
                break;
            case R.id.iv_calculator:
                showCalculator();
                break;
            case R.id.btn_buy:
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(this, PreRegistActivity.class));
                } else if (SPUtils.getInstance().getBoolean("isBindBankCard")) {
                    Intent intent = new Intent(this, InvestActivity.class);
                    intent.putExtra("borrowId", borrowId);
                    intent.putExtra("investDetail", investDetail);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, BindCardActivity.class));
                    ToastUtils.showShort("您未绑定银行卡");
                }
                break;
        }
    }
}
