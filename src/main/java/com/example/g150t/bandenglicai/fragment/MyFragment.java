/*
 * Shows the signed-in user's account summary on a pull-to-refresh screen and sends taps to
 * account, card, investment and settings screens. On resume it registers a broadcast receiver once
 * and calls refresh, which either shows the logged-out layout or has loadAccountInfo re-show the
 * summary views and fetch account data on an io thread; showAccountInfo then fills the views on
 * the main thread. The receiver, the pull gesture and loadData reuse these same two paths. Card,
 * withdraw, recharge and risk-evaluation taps check a stored flag or make a server call before
 * choosing which activity to open, and the phone row goes through a runtime permission request.
 */
package com.example.g150t.bandenglicai.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.activity.BankCardActivity;
import com.example.g150t.bandenglicai.activity.BindCardActivity;
import com.example.g150t.bandenglicai.activity.ContactUsActivity;
import com.example.g150t.bandenglicai.activity.DiscountCouponActivity;
import com.example.g150t.bandenglicai.activity.EvaluationTestResultActivity;
import com.example.g150t.bandenglicai.activity.InfoShowActivity;
import com.example.g150t.bandenglicai.activity.MoneyRecordDetailActivity;
import com.example.g150t.bandenglicai.activity.MyInvestActivity;
import com.example.g150t.bandenglicai.activity.PreRegistActivity;
import com.example.g150t.bandenglicai.activity.RechargeActivity;
import com.example.g150t.bandenglicai.activity.RiskEvaluationActivity;
import com.example.g150t.bandenglicai.activity.SettingActivity;
import com.example.g150t.bandenglicai.activity.TotalAssetsActivity;
import com.example.g150t.bandenglicai.activity.UserInfoActivity;
import com.example.g150t.bandenglicai.activity.WithDrawActivity;
import com.example.g150t.bandenglicai.base.BaseFragment;
import com.example.g150t.bandenglicai.model.BankCard;
import com.example.g150t.bandenglicai.model.ExamInfo;
import com.example.g150t.bandenglicai.model.MyInfo;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人账户
 */

public class MyFragment extends BaseFragment {
    private static final String TAG = "AccountFragment";
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_is_bindcard)
    TextView mTvIsBindcard;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.iv_show_more)
    ImageView mIvShowMore;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_invest)
    TextView tvInvest;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_accumulated_income)
    TextView tvAccumulatedIncome;
    @BindView(R.id.ll_accumulated_income)
    LinearLayout llAccumulatedIncome;
    @BindView(R.id.tv_total_assets)
    TextView tvTotalAssets;
    @BindView(R.id.ll_total_assets)
    LinearLayout llTotalAssets;
    @BindView(R.id.tv_total_assets_money)
    TextView tvTotalAssetsMoney;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_invest_number)
    TextView tvInvestNumber;
    @BindView(R.id.tv_discount_coupon_number)
    TextView tvDiscountCouponNumber;
    @BindView(R.id.tv_discount_coupon)
    TextView tvDiscountCoupon;
    @BindView(R.id.tv_use_money)
    TextView tvUseMoney;
    @BindView(R.id.ll_use_money)
    LinearLayout llUseMoney;
    @BindView(R.id.ll_bank_card)
    LinearLayout llBankCard;
    @BindView(R.id.ll_recharge)
    LinearLayout llRecharge;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R.id.ll_discount_coupon)
    LinearLayout llDiscountCoupon;
    @BindView(R.id.ll_my_invest)
    LinearLayout llMyInvest;
    @BindView(R.id.ll_money_record)
    LinearLayout llMoneyRecord;
    @BindView(R.id.sv_container)
    ScrollView mSvContainer;
    @BindView(R.id.rl_info_disclosure)
    RelativeLayout mRlInfoDisclosure;
    @BindView(R.id.rl_evaluation)
    RelativeLayout mRlEvaluation;
    @BindView(R.id.rl_settings)
    RelativeLayout mRlSettings;
    @BindView(R.id.tv_account_record)
    TextView mTvAccountRecord;
    @BindView(R.id.tv_versioncode)
    TextView mTvVersioncode;

    /**
     * Full mobile number from the last successful load; only the masked form is displayed.
     */
    private String phone;
    /**
     * Path appended to the fixed base URL when the disclosure row is tapped; null until
     * showAccountInfo has run.
     */
    private String disclosureUrl;
    /**
     * Host activity captured in initView; used as the Context for intents, dialogs and the
     * receiver registration.
     */
    private Activity activity;
    /**
     * Gives access to apiService, the client behind all three requests in this fragment.
     */
    private BanDengApplication application;
    /**
     * Used only from main-thread callbacks. "0.00" always prints two decimals, e.g. 1234.5 prints
     * as 1234.50 and 0 as 0.00.
     */
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");
    /**
     * No decimals and no grouping, e.g. 3 prints as 3.
     */
    private DecimalFormat countFormat = new DecimalFormat("0");

    private final int requestCode = 1001;

    @Override
    public void onResume() {
        super.onResume();
        // The filter lists the three actions accountReceiver checks.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.action.user.exit");
        filter.addAction("android.action.toWithDraw");
        filter.addAction("android.action.refresh");
        // Uses the activity set in initView. Registered on the first resume only; the receiver
        // stays registered until onDestroy, not onPause.
        if (!receiverRegistered) {
            activity.registerReceiver(accountReceiver, filter);
            receiverRegistered = true;
        }
        // Runs on every resume, so returning from another screen re-reads login state and account
        // data.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same activity that registered the receiver in onResume.
        activity.unregisterReceiver(accountReceiver);
    }

    private void refresh() {
        // Logged out shows the empty state. Otherwise loadAccountInfo runs, which checks isLogin()
        // again.
        if (!UserUtils.isLogin()) {
            showLoggedOut();
        } else {
            loadAccountInfo();
        }
    }

    /**
     * Re-shows the summary views and hides the login button before the request is sent. mRlTop,
     * the bind-card tag and the record count are not in this list; showAccountInfo sets them only
     * when a response arrives, so after a failed request they keep whatever state showLoggedOut
     * left.
     */
    private void loadAccountInfo() {
        if (UserUtils.isLogin()) {
            tvName.setVisibility(View.VISIBLE);
            tvTotalAssets.setVisibility(View.VISIBLE);
            tvTotalAssetsMoney.setVisibility(View.VISIBLE);
            llTotalAssets.setVisibility(View.VISIBLE);
            tvAccumulatedIncome.setVisibility(View.VISIBLE);
            llAccumulatedIncome.setVisibility(View.VISIBLE);
            tvCollect.setVisibility(View.VISIBLE);
            llCollect.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.VISIBLE);
            tvInvestNumber.setVisibility(View.VISIBLE);
            tvInvest.setVisibility(View.VISIBLE);
            tvDiscountCouponNumber.setVisibility(View.VISIBLE);
            tvDiscountCoupon.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.GONE);
            tvUseMoney.setVisibility(View.VISIBLE);
            Map<String, String> map = new HashMap();
            // Appending "" turns the id into a String for the map.
            map.put("userid", UserUtils.getUserId() + "");
            map.put("mtn", UserUtils.getMtn());
            map.put("version", AppConstants.APP_VERSION_CODE);
            map.put("_vt", "bdlc");
            // subscribeOn moves the network call to an io thread; observeOn delivers onNext and
            // onError on the main thread, where the views can be touched.
            application.apiService.getMyInfo(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MyInfo>() {
                        @Override
                        public void onNext(MyInfo myInfo) {
                            showAccountInfo(myInfo);
                        }
                        @Override
                        public void onCompleted() {
                        }
                        @Override
                        public void onError(Throwable throwable) {
                            // Failures are only logged and the screen keeps its previous values.
                            // An exception thrown inside showAccountInfo also arrives here,
                            // leaving any views set before the throw as they are.
                            Log.e(TAG, "onError: " + throwable.toString());
                        }
                    });
        }
    }

    /**
     * getAccount, getMobile and getCountBorrowTenderMap1 are dereferenced without checks, so a
     * missing part throws and is routed to onError.
     */
    private void showAccountInfo(MyInfo myInfo) {
        tvTotalAssetsMoney.setText(moneyFormat.format(myInfo.getAccount().getTotal()));
        tvCollect.setText("待收金额(元)" + "\n" + moneyFormat.format(myInfo.getAccount().getCollection()));
        phone = myInfo.getMobile().getMobileNum();
        // Masks the middle digits: an 11-digit number 12345678901 displays as 123****8901. A
        // number with fewer than 11 characters makes substring throw.
        tvName.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
        mRlTop.setVisibility(View.VISIBLE);
        // 信息披露
        disclosureUrl = myInfo.getDisclosureUrl();
        // 累计收益
        tvAccumulatedIncome.setText("累计收益(元)" + "\n" + moneyFormat.format(myInfo.getCountBorrowTenderMap1().getRepaymentYesinterestTotal()));
        // 投资笔数
        tvInvestNumber.setText(countFormat.format(myInfo.getInvestCount()));
        // 优惠券张数
        tvDiscountCouponNumber.setText(countFormat.format(myInfo.getRedCount()));
        tvUseMoney.setText("" + moneyFormat.format(myInfo.getAccount().getUse_money()));
        // 是否绑卡
        if ("1".equals(myInfo.getHavedBankCard())){
            mTvIsBindcard.setVisibility(View.VISIBLE);
        }else {
            mTvIsBindcard.setVisibility(View.INVISIBLE);
        }
        //账户记录条数
        int acLogCount = Integer.parseInt(myInfo.getAcLogCount());
        mTvAccountRecord.setVisibility(View.VISIBLE);
        if (acLogCount > 0) {
            mTvAccountRecord.setText(myInfo.getAcLogCount()+"条记录");
        } else {
            mTvAccountRecord.setText("暂无记录");
        }
    }

    /**
     * Hides the summary rows and shows the login button. The available balance is reset to 0.00
     * rather than hidden, and the record count becomes INVISIBLE so its row keeps its height.
     */
    private void showLoggedOut() {
        mRlTop.setVisibility(View.GONE);
        tvTotalAssets.setVisibility(View.GONE);
        tvTotalAssetsMoney.setVisibility(View.GONE);
        llTotalAssets.setVisibility(View.GONE);
        tvAccumulatedIncome.setVisibility(View.GONE);
        llAccumulatedIncome.setVisibility(View.GONE);
        tvCollect.setVisibility(View.GONE);
        llCollect.setVisibility(View.GONE);
        tvUseMoney.setText("0.00");
        mTvIsBindcard.setVisibility(View.GONE);
        llTwo.setVisibility(View.GONE);
        tvInvestNumber.setVisibility(View.GONE);
        tvInvest.setVisibility(View.GONE);
        tvDiscountCouponNumber.setVisibility(View.GONE);
        tvDiscountCoupon.setVisibility(View.GONE);
        btnLogin.setVisibility(View.VISIBLE);
        mTvAccountRecord.setVisibility(View.INVISIBLE);
    }

    /**
     * Set on the first onResume and never cleared, so the receiver is registered at most once per
     * fragment instance.
     */
    private boolean receiverRegistered;
    /**
     * Logout switches to the logged-out layout; refresh reloads account data through
     * loadAccountInfo, which does nothing when the user is logged out.
     */
    private BroadcastReceiver accountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.action.user.exit")) {
                showLoggedOut();
            } else if (intent.getAction().equals("android.action.toWithDraw")) {
            } else if (intent.getAction().equals("android.action.refresh")) {
                loadAccountInfo();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        // activity and application are read by most later requests and intents, so this must run
        // before them.
        activity = getActivity();
        assert activity != null;
        application = (BanDengApplication) activity.getApplication();
        mTvVersioncode.setText("当前版本号 " + AppUtils.getAppVersionName());
    }

    @Override
    protected void initListener() {
        // A pull re-runs refresh; finishRefresh(1000) ends the indicator after 1000 ms whether or
        // not the request has finished.
        swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(1000);
                refresh();
            }
        });
        // Only pull-down refresh is used; pull-up loading is turned off.
        swipeRefresh.setEnableLoadmore(false);
    }

    @Override
    protected void loadData() {
        // Skips the logged-out branch of refresh: when logged out, loadAccountInfo does nothing
        // and the views keep their current state.
        loadAccountInfo();
    }

    @OnClick({2131624252, 2131624403, 2131624404, 2131624405, 2131624219, 2131624409, 2131624298, 2131624414,
            2131624391, 2131624393, 2131624392, 2131624413, 2131624297, 2131624412})
    public void onViewClicked(View view) {
        // A logged-out user is sent to the registration screen whatever was tapped; the switch is
        // reached only when logged in.
        if (!UserUtils.isLogin()) {
            startActivity(new Intent(activity, PreRegistActivity.class));
        } else {
            switch (view.getId()) {
                case R.id.ll_discount_coupon:
                    startActivity(new Intent(activity, DiscountCouponActivity.class));
                    break;
                case R.id.btn_login:
                    startActivity(new Intent(activity, PreRegistActivity.class));
                    break;
                case R.id.tv_name:
                case R.id.iv_head:
                case R.id.iv_show_more:
                    startActivity(new Intent(activity, UserInfoActivity.class));
                    break;
                case R.id.ll_bank_card:
                    // Asks the server whether a card exists, rather than reading the stored flag
                    // that withdraw and recharge use.
                    checkBankCard();
                    break;
                case R.id.ll_withdraw:
                    // Reads a locally stored flag, where an absent key reads as false and leads to
                    // the bind-card prompt. 是 opens the binding screen and 否 only closes the
                    // dialog.
                    if (SPUtils.getInstance().getBoolean("isBindBankCard")) {
                        startActivity(new Intent(activity, WithDrawActivity.class));
                    } else {
                        new AlertDialog.Builder(activity)
                                .setTitle("是否绑定银行卡")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(new Intent(activity, BindCardActivity.class));
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    }
                    break;
                case R.id.ll_recharge:
                    // Same flag check and prompt as withdraw, opening the recharge screen when the
                    // flag is true.
                    if (SPUtils.getInstance().getBoolean("isBindBankCard")) {
                        startActivity(new Intent(activity, RechargeActivity.class));
                    } else {
                        new AlertDialog.Builder(activity)
                                .setTitle("是否绑定银行卡")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(new Intent(activity, BindCardActivity.class));
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    }
                    break;
                case R.id.ll_my_invest:
                    startActivity(new Intent(activity, MyInvestActivity.class));
                    break;
                case R.id.ll_money_record:
                    startActivity(new Intent(activity, MoneyRecordDetailActivity.class));
                    break;
                case R.id.rl_info_disclosure:
                    // disclosureUrl comes from the last showAccountInfo; before any successful
                    // load it is null, and the text "null" is appended to the base URL.
                    InfoShowActivity.start(activity,"http://www.finance.example/"+disclosureUrl,"信息披露");
                    break;
                case R.id.rl_evaluation:
                    // The screen to open depends on a server response; see handleExamInfo.
                    openRiskEvaluation();
                    break;
                case R.id.rl_settings:
                    startActivity(new Intent(activity,SettingActivity.class));
                    break;
                case R.id.ll_total_assets:
                    startActivity(new Intent(activity, TotalAssetsActivity.class));
                    break;
            }
        }
    }

    /**
     * Calls directly when CALL_PHONE is already granted. Otherwise it asks for the permission with
     * requestCode, and a grant reaches getPhoneCallYes once onRequestPermissionsResult forwards
     * the result.
     */
    private void callPhone() {
        if (AndPermission.hasPermission(getActivity(), Manifest.permission.CALL_PHONE)) {
            startActivity(new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+"4000000000")));
        }else {
            AndPermission.with(getActivity())
                    .requestCode(requestCode)
                    .permission(Manifest.permission.CALL_PHONE)
                    .send();
        }
    }

    /**
     * Sends the same identity fields as loadAccountInfo. handleBankCard processes the response on
     * the main thread, and any failure, including one thrown while handling it, shows a
     * network-check toast.
     */
    private void checkBankCard() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");

        application.apiService.getBankCard(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BankCard>() {
                    @Override
                    public void onNext(BankCard bankCard) {
                        handleBankCard(bankCard);
                    }
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort("请检查网络！");
                    }
                });
    }

    private void handleBankCard(BankCard bankCard) {
        // Status "1" opens the card list, any other value opens binding. A null status throws
        // inside onNext and ends in onError.
        if (bankCard.getStatus().equals("1")){
            startActivity(new Intent(activity,BankCardActivity.class));
        }else {
            startActivity(new Intent(activity, BindCardActivity.class));
        }
    }

    /**
     * Adds exam_name to the usual identity fields to ask for the risk appraisal record;
     * handleExamInfo then picks the screen.
     */
    private void openRiskEvaluation() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        map.put("exam_name", "risk_appraisal");
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");
        application.apiService.getExamInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamInfo>() {
                    @Override
                    public void onNext(ExamInfo examInfo) {
                        handleExamInfo(examInfo);
                    }
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort("请检查网络！");
                    }
                });
    }

    /**
     * Status "1" with exam flag "1" opens the result screen with the grade, its description and
     * the getMaxTender value. Status "1" with any other flag opens RiskEvaluationActivity, and any
     * other status opens nothing. The constant is compared first, so a null status or flag counts
     * as a mismatch.
     */
    private void handleExamInfo(ExamInfo examInfo) {
        if ("1".equals(examInfo.getStatus())) {
            if ("1".equals(examInfo.getExamFlag())) {
                ExamInfo.ExamUserInfoBean examUserInfo = examInfo.getExamUserInfo();
                EvaluationTestResultActivity.start(activity, examUserInfo.getGrade(), examUserInfo.getGrade_desc(), examInfo.getMaxTender(),0);
            } else {
                startActivity(new Intent(activity, RiskEvaluationActivity.class));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to AndPermission, which calls the method annotated with the matching
        // request code.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionYes(requestCode)
    private void getPhoneCallYes(List<String> grantedPermissions) {
        // Same call as the already-granted branch of callPhone.
        startActivity(new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+"4000000000")));
    }

    @PermissionNo(requestCode)
    private void getPhoneCallNo(List<String> deniedPermissions) {

    }

    /**
     * These two rows work without login, unlike the taps handled by onViewClicked.
     */
    @OnClick({R.id.ll_connection_us, R.id.ll_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_connection_us:
                startActivity(new Intent(activity, ContactUsActivity.class));
                break;
            case R.id.ll_phone:
                callPhone();
                break;
        }
    }
}
