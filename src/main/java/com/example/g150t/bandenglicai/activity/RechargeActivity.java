/*
 * Lets the user top up their account from a bound bank card in three network steps. On load it
 * fetches the user's card, keeps the full number in bankCardNo, and shows the bank name, a logo
 * picked by that name and the last four digits. Submit checks the amount, asks the server for a
 * recharge order, and hands the returned merchant data plus bankCardNo to the FyPay SDK. When the
 * SDK sends back its message, the parsed result is posted to the server, and its reply is shown
 * before BanDengMainActivity opens. Every request runs on the io scheduler and delivers on the
 * main thread, so the observers can update views directly.
 */
package com.example.g150t.bandenglicai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.BanDengMainActivity;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.BackReturnForWeb;
import com.example.g150t.bandenglicai.model.BankCard;
import com.example.g150t.bandenglicai.model.FuYouResponseDTO;
import com.example.g150t.bandenglicai.model.Recharge;
import com.example.g150t.bandenglicai.utils.ClickUtils;
import com.example.g150t.bandenglicai.utils.FuYouUtils;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.TopBar;
import com.fuiou.mobile.FyPay;
import com.fuiou.mobile.FyPayCallBack;
import com.fuiou.mobile.bean.MchantMsgBean;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：充值
 */
public class RechargeActivity extends BaseActivity {

    private static final String TAG = "RechargeActivity";

    /**
     * ButterKnife fills these fields through RechargeActivity_ViewBinding, so they must stay
     * non-private and keep the layout ids used there.
     */
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.iv_bank_logo)
    CircleImageView ivBankLogo;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.tv_bank_card_number)
    TextView tvBankCardNumber;
    @BindView(R.id.et_recharge_money)
    EditText etRechargeMoney;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Holds the apiService used by all three requests; it is null until initView runs.
     */
    private BanDengApplication application;

    /**
     * Full card number from the card response, written only in handleBankCard and read by
     * submitRecharge and handleRecharge, so it stays null until that first request succeeds.
     */
    private String bankCardNo;

    /**
     * Gives the anonymous listeners and observers a Context for intents and Glide without writing
     * RechargeActivity.this.
     */
    private Activity activity;

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_recharge);
    }

    @Override
    protected void initView() {
        activity = this;
        application = (BanDengApplication) getApplication();

    }

    @Override
    protected void initListener() {

        // Shows the right top bar button; its click opens LimitActivity, while the left one closes
        // this screen.
        topbar.setRightButton(true);
        topbar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                startActivity(new Intent(activity, LimitActivity.class));
            }
        });

    }

    @Override
    protected void initData() {
        // The card request starts first; the FyPay SDK is set up with setDev(true) and init here,
        // ahead of any FyPay.pay call, which only happens after a submit tap.
        loadBankCard();
        FyPay.setDev(true);
        FyPay.init(this);
    }

    @OnClick(R.id.btn_submit)
    public void onClicked(View view) {
        // The binding attaches this handler to btn_submit alone, so the default branch is not
        // reached by the bound view.
        switch (view.getId()) {
            case R.id.btn_submit:
                //点击优化
                if (!ClickUtils.isFastClick()) {
                    submitRecharge();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 请求网络，加载银行卡信息
     */
    private void loadBankCard() {
        // Every request carries userid, mtn, version and the fixed _vt value; the recharge and
        // result report add their own keys to the same set.
        Map<String, String> additionalParameters = new HashMap<>();
        additionalParameters.put("userid", UserUtils.getUserId());
        additionalParameters.put("mtn", UserUtils.getMtn());
        additionalParameters.put("version", AppConstants.APP_VERSION_CODE);
        additionalParameters.put("_vt", "bdlc");
        // subscribeOn(io) keeps the call off the main thread and observeOn(mainThread) brings the
        // result back, which the view updates in handleBankCard need.
        application.apiService.getBankCard(additionalParameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //自定义观察者
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onNext(Object object) {
                        // The observable is typed Object, so the result is cast; a response of any
                        // other type throws ClassCastException here.
                        BankCard bankCard = (BankCard) object;
                        handleBankCard(bankCard);
                    }


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a failure the card fields stay empty and bankCardNo stays null; no
                        // retry is made.
                        hideLoading();
                        ToastUtils.showShort("请检查网络！");
                    }

                    /**
                     * 根据服务器返回的银行卡信息，设置解析与设置
                     * @param bankCard
                     */
                    private void handleBankCard(BankCard bankCard) {
                        // The number is stored before the views are touched so later steps can
                        // send it with the order and to the SDK.
                        bankCardNo = bankCard.getBankCard().getBank_cardno();
                        tvBankType.setText(bankCard.getBankCard().getBank());
                        // Picks a bundled logo by exact match on the bank name string; a name not
                        // listed falls to default and leaves ivBankLogo as it was.
                        switch (bankCard.getBankCard().getBank()) {
                            case "中国银行":
                                //加载银行logo
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.zhongguo)).into(ivBankLogo);
                                break;
                            case "招商银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.zhaoshang)).into(ivBankLogo);
                                break;
                            case "华夏银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.huaxia)).into(ivBankLogo);
                                break;
                            case "中国邮政储蓄银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.youzheng)).into(ivBankLogo);
                                break;
                            case "农业银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.nongye)).into(ivBankLogo);
                                break;
                            case "交通银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.jiaotong)).into(ivBankLogo);
                                break;
                            case "中国光大银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.guangda)).into(ivBankLogo);
                                break;
                            case "江苏银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.jiangsu)).into(ivBankLogo);
                                break;
                            case "建设银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.jianshe)).into(ivBankLogo);
                                break;
                            case "中国民生银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.minsheng)).into(ivBankLogo);
                                break;
                            case "工商银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.gongshang)).into(ivBankLogo);
                                break;
                            case "广东发展银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.guangfa)).into(ivBankLogo);
                                break;
                            case "宁波银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.ningbo)).into(ivBankLogo);
                                break;
                            case "上海银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.shanhai)).into(ivBankLogo);
                                break;
                            case "渤海银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.bohai)).into(ivBankLogo);
                                break;
                            case "中信银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.zhongxin)).into(ivBankLogo);
                                break;
                            case "浙商银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.zheshang)).into(ivBankLogo);
                                break;
                            case "兴业银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.xingye)).into(ivBankLogo);
                                break;
                            case "平安银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.pingan)).into(ivBankLogo);
                                break;
                            case "上海浦东发展银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.pufa)).into(ivBankLogo);
                                break;
                            case "台州银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.taizhou)).into(ivBankLogo);
                                break;
                            case "浙江泰隆商业银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.zjtlyh)).into(ivBankLogo);
                                break;
                            case "浙江省农村信用社联合社":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.zjnchzs)).into(ivBankLogo);
                                break;
                            case "重庆银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.chongqing)).into(ivBankLogo);
                                break;
                            case "大连银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.dalian)).into(ivBankLogo);
                                break;
                            case "广州银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.guangzhou)).into(ivBankLogo);
                                break;
                            case "杭州银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.hangzhou)).into(ivBankLogo);
                                break;
                            case "济宁银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.jining)).into(ivBankLogo);
                                break;
                            case "上海农村商业银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.shncsy)).into(ivBankLogo);
                                break;
                            case "天津银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.tianjin)).into(ivBankLogo);
                                break;
                            case "北京农村商业银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.beijingnongcunshangye)).into(ivBankLogo);
                                break;
                            case "厦门银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.xiamen)).into(ivBankLogo);
                                break;
                            case "深圳银行":
                                Glide.with(activity).load(Integer.valueOf(R.mipmap.shenzhen)).into(ivBankLogo);
                                break;
                            default:
                                break;
                        }
                        //设置银行卡号
                        if (bankCard.getBankCard().getBank_cardno().length() == 16) {
                            Log.e(TAG, "onNext1");
                            tvBankCardNumber.setText("尾号(" + bankCard.getBankCard().getBank_cardno().substring(12, 16) + ")");
                        } else if (bankCard.getBankCard().getBank_cardno().length() == 19) {
                            Log.e(TAG, "onNext2");
                            tvBankCardNumber.setText("尾号(" + bankCard.getBankCard().getBank_cardno().substring(15, 19) + ")");
                        }
                    }
                });
    }

    /**
     * 富有支付【账户充值】入口
     */
    private void submitRecharge() {
        // The trimmed text is checked in order: empty or a lone "." is rejected first, since
        // Double.parseDouble(".") would throw NumberFormatException.
        String money = etRechargeMoney.getText().toString().trim();
        if (ObjectUtils.isEmpty(money) || ".".equals(money)) {
            ToastUtils.showShort("请输入充值金额");
            return;
        }

        // Amounts under 2 are refused; for example "1.5" parses to 1.5 and shows the
        // minimum-amount toast, while "2" or "2.00" goes on to the order request.
        if (Double.parseDouble(money) < 2) {
            ToastUtils.showShort("单笔充值金额不得低于2元");
            return;
        }
        // The loading indicator stays up through the order request and the SDK payment; an error
        // callback or onPayComplete hides it.
        showLoading();
        Map<String, String> additionalParameters = new HashMap<>();
        additionalParameters.put("userid", UserUtils.getUserId());
        additionalParameters.put("mtn", UserUtils.getMtn());
        additionalParameters.put("money", etRechargeMoney.getText().toString());
        // The card number comes from the earlier card request, so this step relies on loadBankCard
        // having succeeded first.
        additionalParameters.put("bankCard", bankCardNo);
        additionalParameters.put("version", AppConstants.APP_VERSION_CODE);
        additionalParameters.put("_vt", "bdlc");
        application.apiService.recharge(additionalParameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Cast to Recharge in the same way as the card response; handleRecharge
                        // then builds the SDK request.
                        handleRecharge((Recharge) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed order request logs the error, clears the loading indicator and
                        // shows a network toast, so nothing reaches the SDK.
                        Log.e(TAG, "onError: " + e.toString());
                        hideLoading();
                        ToastUtils.showShort("请检查网络！");
                    }

                    /**
                     * 根据服务器中回应的充值信息，构建富有支付请求
                     * @param recharge
                     */
                    private void handleRecharge(Recharge recharge) {
                        // Copies the order fields from the response's FyRechargeWebBean into a
                        // MchantMsgBean, the request FyPay.pay takes; the card number set below is
                        // the stored bankCardNo, not a value from this response.
                        String mchnt_cd = recharge.getFyRechargeWebBean().getMchnt_cd();
                        String amt = recharge.getFyRechargeWebBean().getAmt();
                        recharge.getFyRechargeWebBean().getBack_url();
                        String mchnt_order_id = recharge.getFyRechargeWebBean().getMchnt_order_id();
                        String id_type = recharge.getFyRechargeWebBean().getId_type();
                        String id_no = recharge.getFyRechargeWebBean().getId_no();
                        String name = recharge.getFyRechargeWebBean().getName();
                        // The merchant key comes from this recharge response and is handed to the
                        // SDK through setKey.
                        String mchntKey = recharge.getMchntKey();
                        MchantMsgBean msg = new MchantMsgBean();
                        msg.setMchntCd(mchnt_cd);
                        msg.setAmt(amt);
                        msg.setCardNo(bankCardNo);
                        msg.setIDcardType(id_type);//身份证

                        //充值在富友网站上的订单id
                        msg.setOrderId(mchnt_order_id);
                        // The same user id sent with every request is passed to the SDK as the
                        // paying user.
                        msg.setUserId(UserUtils.getUserId());
                        msg.setIDNo(id_no);
                        msg.setUserName(name);
                        msg.setBackUrl("http://www.recharge-callback.example/app_user/backReturnForWeb.dql");
                        msg.setKey(mchntKey);
                        // The pay type is the constant mobilePay for every recharge made here.
                        msg.setPayType("mobilePay");

                        // FyPay.pay takes over the payment flow from this activity; onPayComplete
                        // only clears the loading indicator, while onPayBackMessage parses the
                        // SDK's message and reports it to the server.
                        FyPay.pay(RechargeActivity.this, msg, new FyPayCallBack() {
                            @Override
                            public void onPayComplete(String resultCode, String resultMsg, Bundle extra) {
                                hideLoading();
                            }

                            @Override
                            public void onPayBackMessage(String msg) {
                                // FuYouUtils turns the raw message into a FuYouResponseDTO whose
                                // fields feed reportPayResult one to one.
                                FuYouResponseDTO response = FuYouUtils.parseResponse(msg);
                                reportPayResult(response);
                            }
                        });
                    }

                });
    }


    /**
     * 向服务器回报充值结果
     *
     * @param dto
     */
    private void reportPayResult(FuYouResponseDTO dto) {
        // The SDK's VERSION goes under RE_VERSION because the key version already carries the app
        // version added below, and one map cannot hold both under the same key.
        Map<String, String> additionalParameters = new HashMap<>();
        additionalParameters.put("RE_VERSION", dto.getVERSION());
        additionalParameters.put("TYPE", dto.getTYPE());
        additionalParameters.put("RESPONSECODE", dto.getRESPONSECODE());
        additionalParameters.put("RESPONSEMSG", dto.getRESPONSEMSG());
        additionalParameters.put("MCHNTCD", dto.getMCHNTCD());
        additionalParameters.put("MCHNTORDERID", dto.getMCHNTORDERID());
        additionalParameters.put("ORDERID", dto.getORDERID());
        additionalParameters.put("BANKCARD", dto.getBANKCARD());
        // The amount reported is the one in the SDK's message, not the text typed into the field.
        additionalParameters.put("amt", dto.getAMT());
        additionalParameters.put("sign", dto.getSIGN());
        // The user id, mtn and app version are added after the SDK fields, so the server can tie
        // the result to this user.
        additionalParameters.put("userid", UserUtils.getUserId());
        additionalParameters.put("mtn", UserUtils.getMtn());
        additionalParameters.put("version", AppConstants.APP_VERSION_CODE);
        additionalParameters.put("_vt", "bdlc");
        // Runs on the same io and main-thread schedulers as the other two requests.
        application.apiService.backReturnForWeb(additionalParameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onNext(Object o) {
                        handleReturn((BackReturnForWeb) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the report fails, the user sees a network toast and stays on this
                        // screen without reaching the main activity.
                        hideLoading();
                        ToastUtils.showShort("请检查网络！");
                    }

                    private void handleReturn(BackReturnForWeb o) {
                        // Any reply, success or not, shows the server's message and opens
                        // BanDengMainActivity; finish() is not called here.
                        ToastUtils.showShort(o.getMsg());
                        startActivity(new Intent(activity, BanDengMainActivity.class));
                    }
                });
    }


}
