/*
 * Lets a user invest in one borrow project. It loads the project detail, shows the name, rate,
 * term and available balance, and once loaded recomputes expected earnings on every keystroke in
 * the amount field. The earnings use the borrow terms from the investDetail intent extra plus the
 * red-packet rate in percent; the red-packet picker replaces that rate, along with redId, through
 * onActivityResult. Submitting sends the amount, deal password, borrowId and redId to the tender
 * call, and project and coupon details are written into the static dataCache array along the way.
 */
package com.example.g150t.bandenglicai.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.BaseStatus;
import com.example.g150t.bandenglicai.model.InvestDetailBean;
import com.example.g150t.bandenglicai.model.ToRecharge;
import com.example.g150t.bandenglicai.utils.ClickUtils;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.TopBar;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class InvestActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;

    @BindView(R.id.tv_invest_title)
    TextView tvInvestTitle;

    @BindView(R.id.tv_apr)
    TextView tvApr;

    @BindView(R.id.tv_limit_day)
    TextView tvLimitDay;

    @BindView(R.id.et_invest_money)
    EditText etInvestMoney;

    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;

    @BindView(R.id.tv_earnings)
    TextView tvEarning;

    @BindView(R.id.tv_red_earnings)
    TextView tvRedEarnings;


    @BindView(R.id.tv_recharge)
    TextView tvRecharge;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.checkbox)
    CheckBox mCheckbox;

    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;          //同意协议

    @BindView(R.id.tv_discount_coupon)
    TextView tvDiscountCoupon;      //优惠券选择

    @BindView(R.id.ll_discount_coupon)
    LinearLayout llDiscountCoupon;      //跳转红包页面的按钮控件

    private Activity activity;

    /**
     * Holds the borrow terms from the intent's investDetail extra; updateEarnings reads this
     * object, not the detail fetched by loadInvestDetail, and the red-packet picker receives it as
     * JSON.
     */
    private InvestDetailBean investDetail;

    /**
     * Red-packet rate in the same percent units as apr, added to apr in the earnings formula; it
     * starts at the intent's percent extra and each picker result replaces it.
     */
    private float percent;

    private BanDengApplication app;

    /**
     * Prints two decimals with at least one integer digit, so 8.333 shows as 8.33 and 0.5 as 0.50.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    private String redId = "-1";                //选中红包的id，"-1"表示不使用红包

    /**
     * Ties the red-packet picker started in onViewClicked to the check in onActivityResult; its
     * value is 1.
     */
    private static int REQUEST_CODE = 0x00001;

    /**
     * Shared by every instance because it is static, and overwritten slot by slot rather than
     * cleared. Slots written here: 0 name, 1 apr, 2 rate-coupon title or the no-coupon text, 4
     * is_day, 5 time_limit, 6 red type id, 7 deduction-coupon title; this class never sets 3, 8 or
     * 9.
     */
    public static Object[] dataCache = new Object[10];      //放入数据的缓存池,里面的属性是：（项目标题，年化率，）

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_invest_two);
    }


    @Override
    protected void initView() {
        activity = this;
        app = (BanDengApplication) this.getApplication();
        this.investDetail = (InvestDetailBean) getIntent().getSerializableExtra("investDetail");
        // A missing percent extra gives 0, so earnings start without any red-packet rate.
        this.percent = getIntent().getFloatExtra("percent", 0);
    }

    @Override
    protected void initListener() {
        topbar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                // The left top-bar button closes the screen; the right one does nothing.
                finish();
            }

            @Override
            public void rightClick() {

            }
        });


        //勾选状态切换提交按钮的颜色和可用状态
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The submit button's enabled state follows the agreement checkbox, so a submit
                // click can only reach onViewClicked while the box is checked.
                if (isChecked) {
                    btnSubmit.setBackgroundColor(getResources().getColor(R.color.app_main_color));
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setBackgroundColor(Color.parseColor("#cccccc"));
                    btnSubmit.setEnabled(false);
                }
            }
        });
        //-------------点击处部分字体修改颜色
        SpannableStringBuilder agreementText = new SpanUtils().append("同意")
          .setForegroundColor(getResources().getColor(R.color.my_account))
          .append("《借贷风险与禁止性行为》")
          .setClickSpan(new ClickableSpan() {
              // The clickable part is drawn red without an underline and opens CreditRiskActivity;
              // the leading 同意 is only coloured.
              @Override
              public void updateDrawState(TextPaint ds) {
                  super.updateDrawState(ds);
                  ds.setColor(getResources().getColor(R.color.red));
                  ds.setUnderlineText(false);
              }

              @Override
              public void onClick(View view) {
                  CreditRiskActivity.start(InvestActivity.this);
              }
          })
          .create();
        mTvAgreement.setText(agreementText);
        //-----------------使文本中的ClickableSpan可以响应点击
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    protected void initData() {
        loadInvestDetail();
    }

    /**
     * Runs the request on the io scheduler and handles the result on the main thread; the loading
     * view shown here is hidden in onCompleted or in onError. Each result fills the labels and
     * dataCache and adds one TextWatcher to the amount field.
     */
    private void loadInvestDetail() {
        showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("userid", UserUtils.getUserId());
        params.put("mtn", UserUtils.getMtn());
        params.put("version", AppConstants.APP_VERSION_CODE);
        // borrowId comes from the intent, and submitInvest sends the same extra again.
        params.put("borrowId", getIntent().getStringExtra("borrowId"));

        app.apiService.getInvestDetail(params)
          .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber() {
              @Override
              public void onNext(Object o) {
                  onResult((InvestDetailBean) o);
              }

              @Override
              public void onCompleted() {
                  hideLoading();
              }

              @Override
              public void onError(Throwable throwable) {
                  hideLoading();
                  ToastUtils.showShort("请检查网络！");
              }

              public void onResult(final InvestDetailBean investDetailBean) {
                  tvInvestTitle.setText(investDetailBean.getBorrow().getName());        //投资项目名称
                  tvApr.setText(investDetailBean.getBorrow().getApr() + "");            //设置年化率
                  // is_day 1 labels the term in days and any other value labels it in months,
                  // matching the 360 and 12 divisors in updateEarnings.
                  if (investDetailBean.getBorrow().getIs_day() == 1) {
                      tvLimitDay.setText(investDetailBean.getBorrow().getTime_limit() + "天");      //设置投资期限
                  } else {
                      tvLimitDay.setText(investDetailBean.getBorrow().getTime_limit() + "个月");      //设置投资期限
                  }
                  tvTotalMoney.setText(investDetailBean.getAccount().getUse_money() + "");      //设置可用金额
                  //-----------------------------------------里面的数据是（项目标题，年化率，）
                  dataCache[0] = investDetailBean.getBorrow().getName();     //添加项目标题
                  dataCache[1] = investDetailBean.getBorrow().getApr();      //添加利率
                  dataCache[4] = investDetailBean.getBorrow().getIs_day();   //期限单位，1表示按天

                  dataCache[5] = investDetailBean.getBorrow().getTime_limit();           //插入期限时间
                  //-----------------------------------------监听投资金额输入，实时更新收益
                  etInvestMoney.setHint(investDetailBean.getBorrow().getLowest_account() + "元起投");
                  etInvestMoney.addTextChangedListener(new TextWatcher() {
                      @Override
                      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                      }

                      @Override
                      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                          // Fires on every edit with the whole current text and the current
                          // percent field, so deleting down to an empty field resets both earnings
                          // labels.
                          updateEarnings(charSequence.toString(),charSequence.toString().length(),percent);
                      }

                      @Override
                      public void afterTextChanged(Editable editable) {
                      }
                  });

              }
          });
    }


    //更新收益(用于监听etInvestMoney.addTextChangedListener这个方法)
    private void updateEarnings(String amount, int length, float percent) {
        // When funds and part_account are both 0, the rate is apr + percent; otherwise funds is
        // added too. The year counts as 360 days or 12 months. For example, apr 8, percent 1, 30
        // days, 10000 gives (8+1)/360/100*30*10000 = 75.00. The red-packet share,
        // 1/360/100*30*10000 ≈ 8.33, is printed with two decimals too. amount must parse as a
        // float.
        if ((investDetail.getBorrow().getFunds() == 0) && (investDetail.getBorrow().getPart_account() == 0.00)) {
            // Both outer branches pick the divisor from is_day the same way: 1 means a 360-day
            // year and a term in days, and anything else means a 12-month year and a term in
            // months.
            if (investDetail.getBorrow().getIs_day() == 1) {
                //按天计算
                if (!amount.isEmpty() && length > 0) {
                    // time_limit goes through Integer.valueOf, so it has to be a whole number of
                    // days or months.
                    tvEarning.setText(decimalFormat.format((investDetail.getBorrow().getApr() + percent) / 360.0 / 100.0 * Integer.valueOf(investDetail.getBorrow().getTime_limit()) * Float.valueOf(amount)));
                    // The red-packet share uses percent alone, so it comes out the same whichever
                    // branch runs.
                    float redEarnings = percent / 360 / 100 * Integer.valueOf(investDetail.getBorrow().getTime_limit()) * Float.valueOf(amount);
                    tvRedEarnings.setText(decimalFormat.format(redEarnings));
                } else {
                    // An empty field shows earnings as 0 but the red-packet share as 0.00.
                    tvEarning.setText("0");
                    tvRedEarnings.setText("0.00");
                }
            } else {
                //月计算
                if (!amount.isEmpty() && length > 0) {
                    // Example: apr 8, percent 0, 3 months and 5000 give 8/12/100*3*5000 = 100.00,
                    // and the red-packet share is 0.00.
                    tvEarning.setText(decimalFormat.format((investDetail.getBorrow().getApr() + percent) / 12.0 / 100.0 * Integer.valueOf(investDetail.getBorrow().getTime_limit()) * Float.valueOf(amount)));
                    float redEarnings = percent / 12 / 100 * Integer.valueOf(investDetail.getBorrow().getTime_limit()) * Float.valueOf(amount);
                    tvRedEarnings.setText(decimalFormat.format(redEarnings));
                } else {
                    tvEarning.setText("0");
                    tvRedEarnings.setText("0.00");
                }
            }
        } else {
            // Reached when funds or part_account is nonzero; with funds 0 and only part_account
            // set, the added funds term is 0 and the figures match the first branch.
            if ((investDetail.getBorrow().getIs_day() == 1)) {
                //按天计算
                if (!amount.isEmpty() && length > 0) {
                    // Example: apr 8, percent 1, funds 2, 30 days and 10000 give
                    // (8+1+2)/360/100*30*10000 ≈ 91.67, while the red-packet share leaves funds
                    // out and stays at 8.33.
                    tvEarning.setText(decimalFormat.format((investDetail.getBorrow().getApr() + percent + investDetail.getBorrow().getFunds()) / 360.0 / 100.0 * Integer.valueOf(investDetail.getBorrow().getTime_limit()) * Float.valueOf(amount)));
                    float redEarnings = percent / 360 / 100 * Integer.valueOf(investDetail.getBorrow().getTime_limit()) * Float.valueOf(amount);
                    tvRedEarnings.setText(decimalFormat.format(redEarnings));
                } else {
                    tvEarning.setText("0");
                    tvRedEarnings.setText("0.00");
                }
            } else {
                //月计算
                if (!amount.isEmpty() && length > 0) {
                    // Example: apr 8, percent 0, funds 2, 3 months and 10000 give
                    // (8+0+2)/12/100*3*10000 = 250.00.
                    tvEarning.setText(decimalFormat.format((investDetail.getBorrow().getApr() + percent + investDetail.getBorrow().getFunds()) / 12.0 / 100.0 * Integer.valueOf(investDetail.getBorrow().getTime_limit()) * Float.valueOf(amount)));
                    float redEarnings = percent / 12 / 100 * Integer.valueOf(investDetail.getBorrow().getTime_limit()) * Float.valueOf(amount);
                    tvRedEarnings.setText(decimalFormat.format(redEarnings));
                } else {
                    tvEarning.setText("0");
                    tvRedEarnings.setText("0.00");
                }
            }
        }

    }

    //从红包选择页面返回后的处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK reply to REQUEST_CODE is handled; a cancelled picker leaves percent, redId
        // and the coupon label as they were.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            percent = data.getFloatExtra("percent", 0);

            // Earnings are recomputed at once from the amount already typed, so the labels reflect
            // the new rate without another keystroke.
            updateEarnings(etInvestMoney.getText().toString(), etInvestMoney.getText().toString().length(), percent);

            InvestDetailBean.RedsBean red = null;

            // The extra holds a RedsBean as JSON; its id becomes redId, while an empty string
            // resets redId to -1 so the tender goes without a packet.
            String json = data.getExtras().getString("red");        //选中红包的json，空串表示不使用
            if (!json.equals("")) {
                red = new Gson().fromJson(json, InvestDetailBean.RedsBean.class);
                redId = red.getId() + "";
            } else {
                redId = "-1";
            }

            //---------------------------------------修改自定义红包选项-存放在缓存池中
            if (red == null) {
                tvDiscountCoupon.setText("不使用红包");
                dataCache[2] = "未使用优惠券";
            } else if (red.getRed_type_id() == 1) {
                tvDiscountCoupon.setText(red.getRed_title() + "加息券");
                dataCache[6] = red.getRed_type_id();
                dataCache[2] = red.getRed_title();
            } else if (red.getRed_type_id() == 2) {
                tvDiscountCoupon.setText(red.getRed_title() + "抵扣券");
                dataCache[6] = red.getRed_type_id();
                dataCache[7] = red.getRed_title();
            }

        }
    }

    /**
     * Stops with a toast if the amount or the deal password is empty; otherwise it shows loading
     * and posts both with the user id, mtn, version, borrowId and redId. Status 1 shows the server
     * message and opens InvestSuccessActivity with the typed amount without finishing this screen;
     * any other status only shows the message.
     */
    private void submitInvest() {
        String userId = UserUtils.getUserId();
        String investMoney = etInvestMoney.getText().toString();
        String dealPassword = etPassword.getText().toString();

        if (TextUtils.isEmpty(investMoney)) {
            ToastUtils.showShort("请输入投资金额");
            return;
        }

        if (TextUtils.isEmpty(dealPassword)) {
            ToastUtils.showShort("请输入交易密码");
            return;
        }

        showLoading();


        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", userId);
        params.put("mtn", UserUtils.getMtn());
        params.put("account", investMoney);
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("payPassword", dealPassword);
        params.put("borrowId", getIntent().getStringExtra("borrowId"));
        params.put("redId", redId);

        app.apiService.placeTender(params)
          .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber() {
              @Override
              public void onNext(Object o) {
                  onResult((BaseStatus) o);
              }

              @Override
              public void onCompleted() {
                  // The loading view shown before the call is hidden here on success, and in
                  // onError on failure.
                  hideLoading();
              }

              @Override
              public void onError(Throwable throwable) {
                  Log.e("investError", throwable.toString());
                  hideLoading();
                  ToastUtils.showShort("请检查网络！");
              }

              public void onResult(BaseStatus baseStatus) {
                  if (baseStatus.getStatus() == 1) {
                      ToastUtils.showShort(baseStatus.getMsg());
                      Intent intent = new Intent(activity, InvestSuccessActivity.class);
                      intent.putExtra("money", etInvestMoney.getText().toString());
                      startActivity(intent);
                  } else {
                      ToastUtils.showShort(baseStatus.getMsg());
                  }
              }
          });
    }


    @OnClick({R.id.btn_submit, R.id.tv_forget_password, R.id.tv_recharge, R.id.ll_discount_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // submitInvest runs only when ClickUtils.isFastClick() returns false.
                if (!ClickUtils.isFastClick()) {
                    submitInvest();
                }
                break;
            case R.id.tv_recharge:
                // Asks the server whether recharge is possible before opening RechargeActivity; no
                // loading view is shown, and a failure only shows a toast.
                Map<String, String> params = new HashMap<>();
                params.put("userid", UserUtils.getUserId());
                params.put("mtn", UserUtils.getMtn());
                params.put("version", AppConstants.APP_VERSION_CODE);

                app.apiService.fetchRechargeInfo(params)
                  .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Subscriber() {
                      @Override
                      public void onNext(Object o) {
                          onResult((ToRecharge) o);
                      }

                      @Override
                      public void onCompleted() {

                      }

                      @Override
                      public void onError(Throwable throwable) {
                          ToastUtils.showShort("请检查网络！");
                      }

                      public void onResult(ToRecharge toRecharge) {
                          // "1" opens recharge, "-1" shows the server message, and "0" means no
                          // bound bank card. Any other status does nothing.
                          if (toRecharge.getStatus().equals("1")) {
                              startActivity(new Intent(activity, RechargeActivity.class));
                          } else if (toRecharge.getStatus().equals("-1")) {
                              ToastUtils.showShort(toRecharge.getMsg());
                          } else if (toRecharge.getStatus().equals("0")) {
                              ToastUtils.showShort("您尚未绑定银行卡");
                          }
                      }
                  });
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(activity, ForgetDealPasswordActivity.class));
                break;
            case R.id.ll_discount_coupon:
                // The picker receives investDetail as JSON and replies through onActivityResult
                // under REQUEST_CODE.
                Intent intent = new Intent(activity, SelectRedPacketTwoActivity.class);
                intent.putExtra("investDetail", new Gson().toJson(investDetail));
                startActivityForResult(intent, REQUEST_CODE);
                break;
            default:
                break;
        }
    }
}
