/*
 * Shows one investment product, identified by the "id" extra that start() puts on the Intent, as a
 * collapsing header with four tabs and a buy button. initView stores the id and builds the tab
 * titles and the four fragment objects. initData then calls requestDetail, whose onNext gives each
 * fragment its arguments, attaches the pager, fills the header, and picks the buy button's state
 * or a presale countdown. The calculator icon opens a dialog that fetches the same details again
 * and estimates interest for an amount the user types. The buy button sends the user to login,
 * card binding or the invest screen, passing along the bean stored by the first response.
 */
package com.example.g150t.bandenglicai.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.adapter.FragmentTabsAdapter;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.fragment.FAQFragment;
import com.example.g150t.bandenglicai.fragment.ProjectDetailFragment;
import com.example.g150t.bandenglicai.fragment.ProjectSafeGardFragment;
import com.example.g150t.bandenglicai.fragment.TenderLogFragment;
import com.example.g150t.bandenglicai.model.InvestDetailBean;
import com.example.g150t.bandenglicai.utils.LogUtil;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.NumberProgressBar;
import com.flyco.tablayout.SlidingTabLayout;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvestDetailActivity extends BaseActivity {

    private ProjectDetailFragment projectDetailFragment;
    private ProjectSafeGardFragment projectSafeGuardFragment;
    private TenderLogFragment tenderLogFragment;
    private FAQFragment faqFragment;

    /**
     * Stays empty until requestDetail's onNext adds the four fragments in the same order as the
     * titles added in initView; the pager adapter pairs fragments and titles by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private LogUtil logger;
    private InvestDetailActivity activity;
    /**
     * The "0" pattern prints a number with no decimals, rounding half-even by DecimalFormat's
     * default, so an APR of 8.5 is shown as "8" and 9.5 as "10".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0");
    /**
     * Stays "" when the launching Intent carries no usable id, and that empty value is then sent
     * as the borrowId request parameter.
     */
    private String borrowId = "";
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss");
    /**
     * Null until the first detail response arrives; a buy tap before then passes null as the
     * "investDetail" extra.
     */
    private InvestDetailBean investDetail;


    @BindView(R.id.tv_repaymeng_type)
    TextView mTvRepaymengType;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.iv_time_start)
    ImageView mIvTimeStart;
    @BindView(R.id.tv_time_start)
    TextView mTvTimeStart;
    @BindView(R.id.iv_time)
    ImageView mIvTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_time_end)
    ImageView mIvTimeEnd;
    @BindView(R.id.tv_time_end)
    TextView mTvTimeEnd;
    @BindView(R.id.pb)
    NumberProgressBar mPb;
    @BindView(R.id.tv_money_apr)
    TextView mTvMoneyApr;
    @BindView(R.id.tv_deadline)
    TextView mTvDeadline;
    @BindView(R.id.tv_tender_money)
    TextView mTvTenderMoney;
    @BindView(R.id.tv_invest_title)
    TextView mTvInvestTitle;
    @BindView(R.id.tv_tender_status)
    TextView mTvTenderStatus;
    @BindView(R.id.tv_residue_money)
    TextView tvResidueMoney;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.btn_buy)
    TextView mBtnBuy;
    @BindView(R.id.timer)
    CountdownView mTimer;
    @BindView(R.id.iv_rent_back)
    ImageView mIvRentBack;


    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_invest_detail);
    }

    /**
     * Launches this screen for one product; the projectId travels under the "id" extra, which
     * initView, showCalculator and the buy handler all read back.
     */
    public static void start(Context context, String projectId) {
        Intent intent = new Intent(context, InvestDetailActivity.class);
        intent.putExtra("id", projectId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        logger = LogUtil.getInstance();
        activity = this;
        // ObjectUtils.isEmpty treats both null and "" as empty, so in either case borrowId keeps
        // its "" default.
        String id = getIntent().getStringExtra("id");
        if (!ObjectUtils.isEmpty(id)) {
            borrowId = id;
        }
        // The titles are filled here, but the pager only gets an adapter after the detail request
        // succeeds, so the tab strip stays empty if the request fails.
        titles.add("投资记录");
        titles.add("项目详情");
        titles.add("项目保障");
        titles.add("常见问题");
        // The fragments are created now but get their arguments and join the list only in onNext,
        // because three of them need content from the server response.
        tenderLogFragment = new TenderLogFragment();
        projectDetailFragment = new ProjectDetailFragment();
        projectSafeGuardFragment = new ProjectSafeGardFragment();
        faqFragment = new FAQFragment();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        requestDetail();
    }


    /**
     * Sends the product id plus the user id and mtn from UserUtils, the app version and a fixed
     * "_vt" value to getInvestDetail; the call runs on the io scheduler and its result is handled
     * on the main thread, which the view updates below require.
     */
    private void requestDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("borrowId", borrowId);
        map.put("userid", UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");

        // Matched by hideLoading in both onCompleted and onError, so the loading indicator is
        // cleared whichever way the stream ends.
        showLoading();

        BanDengApplication.instance
                .apiService
                .getInvestDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InvestDetailBean>() {


                    @Override
                    public void onNext(InvestDetailBean bean) {
                        // Arguments are set before the fragments are handed to the adapter; the
                        // tender log receives only the product id, while the other three receive
                        // HTML-like "content" strings taken from the response.
                        Bundle tenderLogArgs = new Bundle();
                        tenderLogArgs.putString("id", borrowId);
                        tenderLogFragment.setArguments(tenderLogArgs);
                        fragments.add(tenderLogFragment);

                        Bundle detailArgs = new Bundle();
                        detailArgs.putString("content", bean.getBorrow().getContent());
                        projectDetailFragment.setArguments(detailArgs);
                        fragments.add(projectDetailFragment);


                        Bundle safeGuardArgs = new Bundle();
                        safeGuardArgs.putString("content", bean.getBorrow().getRisk_warning());
                        projectSafeGuardFragment.setArguments(safeGuardArgs);
                        fragments.add(projectSafeGuardFragment);


                        Bundle faqArgs = new Bundle();
                        faqArgs.putString("content", bean.getCommon_problems());
                        faqFragment.setArguments(faqArgs);
                        fragments.add(faqFragment);

                        // The adapter is created only here, so the tabs appear only after a
                        // successful response; setViewPager then links the sliding tab strip to
                        // the pager's pages and titles.
                        mViewPager.setAdapter(new FragmentTabsAdapter(getSupportFragmentManager(),
                                fragments, titles));
                        mTabLayout.setViewPager(mViewPager);
                        String isNew = bean.getIsNew();

                        investDetail = bean;
                        // A null or empty name is shown as an empty title.
                        mTvInvestTitle.setText(ObjectUtils.isEmpty(bean.getBorrow().getName()) ? "" : bean.getBorrow().getName());
                        // The %% in the format prints a literal percent sign after the
                        // whole-number APR, for example 12.0 becomes "12%".
                        mTvMoneyApr.setText(String.format("%s%%", decimalFormat.format(bean.getBorrow().getApr())));
                        // Is_day equal to 1 means time_limit counts days; any other value is shown
                        // as months.
                        if (bean.getBorrow().getIs_day() == 1) {
                            mTvDeadline.setText(String.format("%d天", bean.getBorrow().getTime_limit()));
                        } else {
                            mTvDeadline.setText(String.format("%d个月", bean.getBorrow().getTime_limit()));
                        }

                        // The cast to int drops any fraction, so an account of 12345.9 is shown as
                        // "12345".
                        mTvMoney.setText(String.format("%d", (int) bean.getBorrow().getAccount()));
                        mTvTenderMoney.setText(String.format("起投金额：  %s元", decimalFormat.format(bean.getBorrow().getLowest_account())));
                        //投资上限
                        if (bean.getBorrow().getMost_account() == 0) {
                            // The cap is the remaining amount (account minus account_yes) when
                            // most_account is 0; otherwise it is the smaller of most_account and
                            // the remaining amount. For example, with 10000 total, 2000 sold and
                            // most_account 5000, the remaining 8000 is larger, so 5000 is shown;
                            // with 7000 already sold, the remaining 3000 is shown.
                            mTvTenderStatus.setText(String.format("投资上限：  %s元", decimalFormat.format(bean.getBorrow().getAccount() - bean.getBorrow().getAccount_yes())));
                        } else if (bean.getBorrow().getAccount() - bean.getBorrow().getAccount_yes() > bean.getBorrow().getMost_account()) {
                            mTvTenderStatus.setText(String.format("投资上限：  %s元", decimalFormat.format(bean.getBorrow().getMost_account())));
                        } else {
                            mTvTenderStatus.setText(String.format("投资上限：  %s元", decimalFormat.format(bean.getBorrow().getAccount() - bean.getBorrow().getAccount_yes())));
                        }
                        // The remaining amount is truncated to an int in the same way as the total
                        // above.
                        tvResidueMoney.setText(String.format("%d", (int) (bean.getBorrow().getAccount() - bean.getBorrow().getAccount_yes())));
                        // The percentage sold is the ratio times 100, truncated to an int; for
                        // example 2500 sold of 10000 gives 25.
                        mPb.setProgress((int) (bean.getBorrow().getAccount_yes() / bean.getBorrow().getAccount() * 100.0));
                        // 起息时间
                        if (!TextUtils.isEmpty(bean.getBorrow().getBegin_time())) {
                            // begin_time is parsed as epoch milliseconds here and in the presale
                            // countdown; a non-numeric value would make parseLong throw inside
                            // onNext.
                            mTvTimeStart.setText(dateFormat.format(new Date(Long.parseLong(bean.getBorrow().getBegin_time()))));
                        } else {
                            mTvTimeStart.setText("");
                        }

                        //开售时间
                        if (!TextUtils.isEmpty(bean.getCollectTime())) {
                            // collectTime is also read as epoch milliseconds.
                            mTvTime.setText(dateFormat.format(new Date(Long.parseLong(bean.getCollectTime()))));
                        } else {
                            mTvTime.setText("");
                        }

                        //到期还本付息
                        if (!TextUtils.isEmpty(bean.getBorrow().getRepayment_time())) {
                            // repayment_time is multiplied by 1000, so it is read as epoch
                            // seconds, unlike the two times above.
                            mTvTimeEnd.setText(dateFormat.format(new Date(Long.parseLong(bean.getBorrow().getRepayment_time()) * 1000)));
                        } else {
                            mTvTimeEnd.setText("");
                        }

                        // 还款方式
                        if (bean.getBorrow().getStyle() == 0) {
                            // Only style codes 0, 1 and 3 set a repayment text; any other code
                            // leaves the TextView as the layout defines it.
                            mTvRepaymengType.setText("还款方式：  一次性还本付息");
                        } else if (bean.getBorrow().getStyle() == 1) {
                            mTvRepaymengType.setText("还款方式：  等额本息");
                        } else if (bean.getBorrow().getStyle() == 3) {
                            mTvRepaymengType.setText("还款方式：  按月付息到期还本");
                        }

                        //购买按钮
                        if (bean.getBorrow().getType() == 6 && "0".equals(isNew)) {//新手标不可购买
                            // Type 6 combined with isNew "0" turns the button into a grey,
                            // non-clickable notice; setClickable(false) does not stop @OnClick
                            // bindings added later, but this branch never re-enables the button.
                            mBtnBuy.setText("您新手特权已用，请购买其他产品");
                            mBtnBuy.setClickable(false);
                            mBtnBuy.setTextColor(getResources().getColor(R.color.white));
                            mBtnBuy.setBackgroundColor(getResources().getColor(R.color.font_colord4d4));
                        } else {
                            // Presale products hide the buy button and show a countdown until
                            // begin_time; all other products show the button at once, with a state
                            // that depends on status.
                            if ("1".equals(bean.getBorrow().getIsPresell())) {
                                mBtnBuy.setVisibility(View.GONE);
                                mTimer.setVisibility(View.VISIBLE);
                                // 开始时间减去当前时间
                                long millisUntilStart = Long.parseLong(bean.getBorrow().getBegin_time()) - System.currentTimeMillis();
                                // Each unit is shown only while the remaining time exceeds one
                                // unit of it. For example, 2 hours (7200000 ms) left hides days
                                // but shows hours, minutes and seconds; 30 seconds left shows
                                // seconds only. The config is fixed when built here and is not
                                // rebuilt as the time runs down.
                                DynamicConfig countdownConfig = new DynamicConfig.Builder()
                                        .setShowDay((millisUntilStart > 86400000L ? true : false)).setSuffixDay("天")
                                        .setShowHour((millisUntilStart > 3600000L ? true : false)).setSuffixHour("小时")
                                        .setShowMinute((millisUntilStart > 60000L ? true : false)).setSuffixMinute("分")
                                        .setShowSecond(true).setSuffixSecond("秒")
                                        .build();
                                mTimer.dynamicShow(countdownConfig);
                                // The countdown length is the gap measured once in this response,
                                // so any delay in the response is already counted in it.
                                mTimer.start(millisUntilStart);
                                // When the countdown ends, the buy button is brought back with the
                                // main colour and enabled, which matches the on-sale look set in
                                // the status 3 branch.
                                mTimer.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                    @Override
                                    public void onEnd(CountdownView countdownView) {
                                        countdownView.setVisibility(View.GONE);
                                        mBtnBuy.setVisibility(View.VISIBLE);
                                        mBtnBuy.setText("立即投资");
                                        mBtnBuy.setBackgroundColor(getResources().getColor(R.color.app_main_color));
                                        mBtnBuy.setEnabled(true);
                                    }
                                });
                            } else {
                                // Status 3 enables the button, while 5 and 6 show a sold-out or
                                // repaid label and disable it; any other status leaves the text
                                // and enabled state as they were.
                                mBtnBuy.setVisibility(View.VISIBLE);
                                mBtnBuy.setBackgroundColor(getResources().getColor(R.color.app_main_color));
                                mTimer.setVisibility(View.GONE);
                                if (bean.getBorrow().getStatus() == 3) {
                                    mBtnBuy.setText("立即投资");
                                    mBtnBuy.setEnabled(true);
                                } else if (bean.getBorrow().getStatus() == 5) {
                                    mBtnBuy.setText("已售空");
                                    mBtnBuy.setEnabled(false);
                                } else if (bean.getBorrow().getStatus() == 6) {
                                    mBtnBuy.setText("已还款");
                                    mBtnBuy.setEnabled(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Runs after onNext on success, so the loading indicator stays up while
                        // the whole screen is filled.
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors include a failed network call and any exception thrown inside
                        // onNext, such as a parse error; both are logged and reported with the
                        // same network toast.
                        hideLoading();
                        logger.log(pageName, "onError: " + throwable.toString());
                        ToastUtils.showShort("请检查网络！");
                    }
                });
    }

    /**
     * Builds the calculator dialog and shows it at once, so its fields are visible before the
     * second detail request returns and the calculate button gets its behaviour.
     */
    private void showCalculator() {
        Dialog dialog = new Dialog(activity);
        //依次获取窗口管理器、屏幕、控件参数
        Display display = getWindowManager().getDefaultDisplay();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_calculator, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
//        加载进窗口所需参数
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The dialog spans the full display width and 40% of its height; for example, a
        // 1920-pixel-tall display gives a 768-pixel-tall dialog.
        attributes.width = display.getWidth();
        attributes.height = (int) (display.getHeight() * 0.4);
        dialog.show();

        // These views are looked up in the inflated dialog layout, not in the activity, and the
        // listeners below capture them.
        EditText inputMoney = view.findViewById(R.id.et_InputMoney);
        TextView bidDate = view.findViewById(R.id.tv_BidDate);
        TextView bidDateUnit = view.findViewById(R.id.tv_BidDateUnit);
        TextView result = view.findViewById(R.id.tv_result);
        Button calButton = view.findViewById(R.id.btn_cal);

        // Reads the id straight from the Intent instead of using borrowId, so a missing id is sent
        // here as null rather than "".
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        map.put("borrowId", getIntent().getStringExtra("id"));
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");
        // A second detail request is made for the calculator. The calculate button gets its
        // listener only when this succeeds. On error a toast asks to check the network and the
        // button keeps no listener from this code.
        BanDengApplication.instance
                .apiService.getInvestDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InvestDetailBean>() {


                    @Override
                    public void onNext(final InvestDetailBean bean) {
                        // A nonzero funds value is added to apr before the rate is worked out;
                        // when funds is 0, apr is used on its own. Each branch then splits on
                        // Is_day to choose a daily (365) or monthly (12) divisor.
                        if (bean.getBorrow().getFunds() != 0) {
                            if (bean.getBorrow().getIs_day() == 1) {
                                bidDateUnit.setText("天");
                                bidDate.setText(bean.getBorrow().getTime_limit() + "");
                                //                        计算
                                calButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DecimalFormat df = new DecimalFormat("0.00");
                                        // Interest is (apr + funds) / 365 / 100 × days × amount,
                                        // formatted to two decimals. For example, apr 8, funds 1,
                                        // 30 days and 10000 give 9 / 36500 × 30 × 10000 ≈ 73.97.
                                        result.setText("" + df.format((Double.valueOf(bean.getBorrow().getApr() + bean.getBorrow().getFunds()) / 365 / 100) * Integer.valueOf(bean.getBorrow().getTime_limit()) * Integer.valueOf(inputMoney.getText().toString().trim())));
                                    }
                                });
                            } else {
                                bidDateUnit.setText("个月");
                                bidDate.setText(bean.getBorrow().getTime_limit() + "");
                                //                        计算
                                calButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DecimalFormat df = new DecimalFormat("0.00");
                                        // The monthly form divides by 12 instead of 365. For
                                        // example, apr 10, funds 2, 3 months and 10000 give 12 /
                                        // 1200 × 3 × 10000 = 300.00.
                                        result.setText("" + df.format((Double.valueOf(bean.getBorrow().getApr() + bean.getBorrow().getFunds()) / 12 / 100) * Integer.valueOf(bean.getBorrow().getTime_limit()) * Integer.valueOf(inputMoney.getText().toString().trim())));
                                    }
                                });
                            }
                        } else {
                            if (bean.getBorrow().getIs_day() == 1) {
                                bidDateUnit.setText("天");
                                bidDate.setText(bean.getBorrow().getTime_limit() + "");
                                //                        计算
                                calButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DecimalFormat df = new DecimalFormat("0.00");
                                        // The day-based form without funds: apr 8, 30 days and
                                        // 10000 give 8 / 36500 × 30 × 10000 ≈ 65.75.
                                        result.setText("" + df.format((Double.valueOf(bean.getBorrow().getApr()) / 365 / 100) * Integer.valueOf(bean.getBorrow().getTime_limit()) * Integer.valueOf(inputMoney.getText().toString().trim())));
                                    }
                                });
                            } else {
                                bidDateUnit.setText("个月");
                                bidDate.setText(bean.getBorrow().getTime_limit() + "");
                                //                        计算
                                calButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DecimalFormat df = new DecimalFormat("0.00");
                                        // The month-based form without funds: apr 12, 6 months and
                                        // 5000 give 12 / 1200 × 6 × 5000 = 300.00.
                                        result.setText("" + df.format((Double.valueOf(bean.getBorrow().getApr()) / 12 / 100) * Integer.valueOf(bean.getBorrow().getTime_limit()) * Integer.valueOf(inputMoney.getText().toString().trim())));
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // No hideLoading is called here, because this request never called
                        // showLoading.
                        ToastUtils.showShort("请检查网络！");
                    }
                });


        // Keeps the calculate button enabled only while the amount field holds at least one
        // character; the field's own input type decides which characters can be typed.
        inputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!s.toString().isEmpty()) {
                    calButton.setEnabled(true);
                } else {
                    calButton.setEnabled(false);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Butter Knife routes the back, calculator and buy views to this one handler, which switches
     * on the clicked view's id.
     */
    @OnClick({R.id.iv_rent_back, R.id.iv_calculator, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_rent_back:
                finish();
                break;
            case R.id.iv_calculator:
                showCalculator();
                break;
            case R.id.btn_buy:
                // Users who are not logged in are sent to PreRegistActivity, and nothing else
                // happens on this tap.
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(activity, PreRegistActivity.class));
                } else {
                    // Whether a bank card is bound is read from the default SPUtils store under
                    // "isBindBankCard", which reads as false when the key is absent.
                    if (SPUtils.getInstance().getBoolean("isBindBankCard")) {
                        Intent intent = new Intent(activity, InvestActivity.class);
                        intent.putExtra("borrowId", getIntent().getStringExtra("id"));
                        // putExtra accepts the bean only because it is Serializable or Parcelable;
                        // it carries the details from the first response so the invest screen can
                        // use them without fetching them again.
                        intent.putExtra("investDetail", investDetail);

                        startActivity(intent);
                    } else {                        //未绑银行卡
                        startActivity(new Intent(activity, BindCardActivity.class));
                        ToastUtils.showShort("您未绑定银行卡");
                    }
                }

                break;
        }
    }


}
