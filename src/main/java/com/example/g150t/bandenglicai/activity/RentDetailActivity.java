/*
 * Shows the details of one investment. It is started with a tender id, asks the API for that
 * tender's detail, and fills the bound views with amount, rate, term, dates and labelled status
 * rows. The request runs on an IO thread and its result comes back on the main thread. There a
 * status of "1" leads to showTenderInfo, while any other outcome only hides the loading indicator.
 * showTenderInfo also stores the contract path, which the contract row later opens as a PDF once
 * the storage permission is granted, or else as a web page; the repayment row passes the same
 * tender id on to RepaymentDetailActivity.
 */
package com.example.g150t.bandenglicai.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.RentDetailBean;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 出借详情Ac
 */

public class RentDetailActivity extends BaseActivity {

    @BindView(R.id.iv_rent_back)
    ImageView mIvRentBack;
    @BindView(R.id.tv_money_earnings)
    TextView mTvMoneyEarnings;
    @BindView(R.id.tv_deadline)
    TextView mTvDeadline;
    @BindView(R.id.tv_apr)
    TextView mTvApr;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.iv_time_start)
    ImageView mIvTimeStart;
    @BindView(R.id.iv_time)
    ImageView mIvTime;
    @BindView(R.id.iv_time_end)
    ImageView mIvTimeEnd;
    @BindView(R.id.tv_time_start)
    TextView mTvTimeStart;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_time_end)
    TextView mTvTimeEnd;
    @BindView(R.id.tv_tender_name)
    TextView mTvTenderName;
    @BindView(R.id.tv_tender_money)
    TextView mTvTenderMoney;
    @BindView(R.id.tv_tender_status)
    TextView mTvTenderStatus;
    @BindView(R.id.tv_tender_repay)
    TextView mTvTenderRepay;
    @BindView(R.id.rl_see_contract)
    RelativeLayout mRlSeeContract;

    /**
     * Read from the "tenderId" extra in initData, sent with the request and passed on to the
     * repayment screen, so it is null if the activity is started without that extra.
     */
    private String tenderId;
    /**
     * Set in initView; requestTenderDetail calls its apiService, so it must be assigned before
     * initData runs.
     */
    private BanDengApplication application;
    private final int requestCode = 2358;
    /**
     * Contract location, null until a successful response fills it; the contract row ignores
     * clicks while it is null or empty.
     */
    private String filePath;

    /**
     * Entry point for callers: stores the tender id under the "tenderId" key that initData reads
     * back.
     */
    public static void start(Context context, String tenderId) {
        Intent starter = new Intent(context, RentDetailActivity.class);
        starter.putExtra("tenderId", tenderId);
        context.startActivity(starter);
    }

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_rentdetail);

    }

    @Override
    protected void initView() {
        application = (BanDengApplication) getApplication();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tenderId = getIntent().getStringExtra("tenderId");
        requestTenderDetail(tenderId);
    }

    /**
     * 请求投资详情
     */
    private void requestTenderDetail(String tenderId) {
        // Loading is shown before the call and hidden in onCompleted or onError, so a response
        // whose status is not "1" still clears it.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("tenderId", tenderId);
        params.put("userid", UserUtils.getUserId());
        params.put("mtn", UserUtils.getMtn());
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        // Subscribed on Schedulers.io() and observed on the main thread, so handleResponse can
        // update views directly.
        application.apiService.getTenderDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object response) {
                        // The raw Subscriber receives Object; the cast expects getTenderDetail to
                        // emit a RentDetailBean.
                        handleResponse((RentDetailBean) response);
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideLoading();
                    }

                    public void handleResponse(RentDetailBean rentDetailBean) {
                        // Only status "1" counts as success; any other status leaves the views as
                        // the layout defines them.
                        if (rentDetailBean.getStatus().equals("1")) {
                            RentDetailBean.TenderInfoBean tenderInfoBean = rentDetailBean.getTenderInfo();//投资详情
                            showTenderInfo(tenderInfoBean);
                        }
                    }
                });
    }

    /**
     * Copies one TenderInfoBean into the views and keeps filePath for the contract click.
     */
    private void showTenderInfo(RentDetailBean.TenderInfoBean tenderInfoBean) {
        double amount = tenderInfoBean.getAmount();//投资金额
        String apr = tenderInfoBean.getApr();//年化利率
        String borrowName = tenderInfoBean.getBorrowName();//标的名称
        long buyTime = tenderInfoBean.getBuyTime();//购买时间
        long endTime = tenderInfoBean.getEndTime();//结束时间
        long startTime = tenderInfoBean.getStartTime();//开始时间
        filePath = tenderInfoBean.getFilePath();//合同
        double interest = tenderInfoBean.getInterest();//收益
        String repayMethod = tenderInfoBean.getRepayMethod();//还款方式
        String tenderId = String.valueOf(tenderInfoBean.getTenderId());//投资id
        String tenderStatus = tenderInfoBean.getTenderStatus();//标的状态
        String timeLimit = tenderInfoBean.getTimeLimit();//期限

        mTvMoneyEarnings.setText(String.valueOf(interest));
        mTvDeadline.setText(timeLimit);
        mTvApr.setText(apr);
        //投资金额
        BigDecimal roundedAmount = new BigDecimal(String.valueOf(amount)).setScale(0, BigDecimal.ROUND_HALF_UP);
        // The amount goes through String.valueOf into BigDecimal and is rounded half up to a whole
        // number: 1000.5 gives "1001元" and 999.49 gives "999元". The interest above is shown
        // without rounding.
        mTvMoney.setText(Integer.parseInt(roundedAmount.toString()) + "元");
        //购买时间、起息时间、结束时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // A timestamp of 0 hides its label with INVISIBLE, which keeps the label's space in the
        // layout; the text is still set below.
        if ( 0 == buyTime) {
            mTvTimeStart.setVisibility(View.INVISIBLE);
        } else {
            mTvTimeStart.setVisibility(View.VISIBLE);
        }
        if (0 == startTime) {
            mTvTime.setVisibility(View.INVISIBLE);
        } else {
            mTvTime.setVisibility(View.VISIBLE);
        }
        if (0 == endTime) {
            mTvTimeEnd.setVisibility(View.INVISIBLE);
        } else {
            mTvTimeEnd.setVisibility(View.VISIBLE);
        }
        // Each timestamp is read by Date as epoch milliseconds and printed as yyyy-MM-dd in the
        // device's default time zone.
        mTvTimeStart.setText(sdf.format(new Date(buyTime)));
        mTvTime.setText(sdf.format(new Date(startTime)));
        mTvTimeEnd.setText(sdf.format(new Date(endTime)));
        // Each row pairs a grey label with a dark value (see buildStyledText). The amount row
        // shows the raw double, such as "1000.5", not the rounded figure.
        mTvTenderName.setText(buildStyledText("标的名称", borrowName));
        mTvTenderMoney.setText(buildStyledText("出借金额", String.valueOf(amount)));
        mTvTenderStatus.setText(buildStyledText("资金状态", tenderStatus));
        mTvTenderRepay.setText(buildStyledText("还款方式", repayMethod));
    }

    /**
     * Builds "label   value" with three spaces between, colouring the label #9895A5 and the value
     * #2D3144; a null or empty value yields only the label and spaces.
     */
    private SpannableStringBuilder buildStyledText(String name, String value) {
        return new SpanUtils()
                .append(name + "   ").setForegroundColor(Color.parseColor("#9895A5"))
                .append(ObjectUtils.isEmpty(value) ? "" : value).setForegroundColor(Color.parseColor("#2D3144"))
                .create();
    }

    @OnClick({R.id.iv_rent_back, R.id.rl_repaymeng_type, R.id.rl_see_contract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_rent_back:
                finish();
                break;
            //查看合同
            case R.id.rl_see_contract:
                // A path containing "pdf" anywhere, such as ".../contract.pdf", goes to the PDF
                // viewer; every other non-empty path opens as a web page titled 出借合同.
                if (ObjectUtils.isNotEmpty(filePath)) {
                    if (filePath.contains("pdf")) {
                        openContractPdf();
                    } else {
                        MyWebViewActivity.start(RentDetailActivity.this, filePath, "出借合同");
                    }
                }
                break;
            //还款日详情
            case R.id.rl_repaymeng_type:
                // Uses the id from the intent, not the one returned in the response.
                RepaymentDetailActivity.start(RentDetailActivity.this, tenderId);
                break;
        }
    }

    /**
     * Opens the PDF at once if WRITE_EXTERNAL_STORAGE is already granted. Otherwise it requests
     * that permission under requestCode, and the outcome arrives later in readPdfYes or readPdfNo.
     */
    private void openContractPdf() {
        boolean hasPermission = AndPermission.hasPermission(RentDetailActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        if (hasPermission) {
            FileDisplayActivity.start(this, filePath);
        } else {
            AndPermission.with(RentDetailActivity.this)
                    .requestCode(requestCode)
                    .permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    .send();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to AndPermission, which calls the method annotated with the
        // matching request code; without this forward neither handler runs.
        AndPermission.onRequestPermissionsResult(RentDetailActivity.this, requestCode, permissions, grantResults);
    }

    /**
     * Called by AndPermission when storage access is granted; opens the filePath that was stored
     * before the request.
     */
    @PermissionYes(requestCode)
    private void readPdfYes(List<String> permissions) {
        FileDisplayActivity.start(this, filePath);
    }

    /**
     * Called when the permission is refused; the toast asks the user to allow storage in order to
     * view the contract.
     */
    @PermissionNo(requestCode)
    private void readPdfNo(List<String> permissions) {
        ToastUtils.showShort("查看合同，请先开启存储权限");
    }
}
