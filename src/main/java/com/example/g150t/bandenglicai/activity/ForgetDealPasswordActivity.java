/*
 * Screen for resetting the trading password with an SMS code. On load it shows which phone the
 * code went to and runs the countdown button once. Three text watchers keep the code, password and
 * confirmation flags in step, and the next-step button is enabled only while all three fields are
 * non-empty. Tapping the countdown button requests a new code. Tapping next step checks both
 * passwords locally, then posts the reset, with the code, user id and phone, through the API
 * service held by the application object; a success status closes the screen.
 */
package com.example.g150t.bandenglicai.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.Code;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.ClearEditText;
import com.example.g150t.bandenglicai.view.TimeButtonView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 忘记交易密码
 */
public class ForgetDealPasswordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.time_button)
    TimeButtonView mTimeButton;
    @BindView(R.id.et_psd)
    ClearEditText mEtPsd;
    @BindView(R.id.et_psd_again)
    ClearEditText mEtPsdAgain;
    @BindView(R.id.tv_next_step)
    TextView mTvNextStep;
    /**
     * Application instance cast in initView; its apiService carries both network requests, so it
     * must be set before any click reaches them.
     */
    private BanDengApplication app;
    /**
     * 是否填入验证码
     */
    private boolean codeFilled;
    /**
     * 是否填入交易密码
     */
    private boolean psdFilled;
    /**
     * 是否再次填入交易密码
     */
    private boolean psdAgainFilled;

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_forget_deal_password);
    }

    @Override
    protected void initView() {
        app = (BanDengApplication) getApplication();
        // The phone shown comes from UserUtils, the same number later sent as userName in both
        // requests.
        mTvPhone.setText("短信验证码已发送至" +
                UserUtils.getPhoneNum() +
                "，请查收。");
    }

    @Override
    protected void initListener() {
        //填入短信验证码
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing this field disables and greys the button, whatever the other two flags
                // hold.
                if (ObjectUtils.isEmpty(s)) {
                    codeFilled = false;
                    mTvNextStep.setEnabled(false);
                    mTvNextStep.setBackgroundColor(Color.parseColor("#cccccc"));

                } else {
                    codeFilled = true;
                    // Enabled only when the other two fields are also non-empty; for example, code
                    // and password typed but confirmation blank leaves the button grey.
                    if (psdFilled && psdAgainFilled) {
                        mTvNextStep.setEnabled(true);
                        mTvNextStep.setBackgroundColor(getResources().getColor(R.color.app_main_color));
                    } else {
                        mTvNextStep.setEnabled(false);
                        mTvNextStep.setBackgroundColor(Color.parseColor("#cccccc"));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //填入密码
        mEtPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ObjectUtils.isEmpty(s)) {
                    psdFilled = false;
                    mTvNextStep.setEnabled(false);
                    mTvNextStep.setBackgroundColor(Color.parseColor("#cccccc"));

                } else {
                    psdFilled = true;
                    // Same rule as the code watcher, checked from this field's side: the code and
                    // the confirmation must both be filled.
                    if (codeFilled && psdAgainFilled) {
                        mTvNextStep.setEnabled(true);
                        mTvNextStep.setBackgroundColor(getResources().getColor(R.color.app_main_color));
                    } else {
                        mTvNextStep.setEnabled(false);
                        mTvNextStep.setBackgroundColor(Color.parseColor("#cccccc"));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //再次填入密码
        mEtPsdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ObjectUtils.isEmpty(s)) {
                    psdAgainFilled = false;
                    mTvNextStep.setEnabled(false);
                    mTvNextStep.setBackgroundColor(Color.parseColor("#cccccc"));

                } else {
                    psdAgainFilled = true;
                    // Last of the three symmetric checks; whichever field is edited last decides
                    // the button state from the other two flags.
                    if (codeFilled && psdFilled) {
                        mTvNextStep.setEnabled(true);
                        mTvNextStep.setBackgroundColor(getResources().getColor(R.color.app_main_color));
                    } else {
                        mTvNextStep.setEnabled(false);
                        mTvNextStep.setBackgroundColor(Color.parseColor("#cccccc"));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        //调用一次该函数，用于启动计时
        mTimeButton.onClick(mTimeButton);
    }

    /**
     * One handler for all three bound views, chosen by id; the binding class routes each view's
     * click here.
     */
    @OnClick({R.id.tv_next_step, R.id.iv_back, R.id.time_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next_step:
                submitPasswordReset();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.time_button:
                sendResetCode();
                break;
        }
    }


    /**
     * 请求点击获取验证码
     */
    private void sendResetCode() {
        // Parameters for a new code; the type value names this flow and the remaining keys
        // identify the user and app.
        Map<String, String> params = new HashMap<>();
        params.put("userName", UserUtils.getPhoneNum());
        params.put("type", "忘记交易密码");
        params.put("userid", UserUtils.getUserId());
        params.put("mtn", UserUtils.getMtn());
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        // Runs on the io scheduler and delivers on the main thread so the toasts can show; any
        // response, whatever its status, only shows the server's message.
        app.apiService.sendVerifyCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Code>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Code code) {
                        ToastUtils.showShort(code.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, of whatever kind, is shown as a prompt to check the
                        // network.
                        ToastUtils.showShort("请检查网络！");
                    }
                });
    }

    /**
     * 提交重置交易密码请求
     */
    private void submitPasswordReset() {
        String code = mEtCode.getText().toString().trim();
        String psd = mEtPsd.getText().toString().trim();
        String psdAgain = mEtPsdAgain.getText().toString().trim();
        // Requires 6 to 16 characters from letters, digits and underscore, with at least one
        // lowercase letter and one digit: abc123 matches, while ABC123 and abcdef do not.
        Pattern pattern = Pattern.compile("^(?=.*?[a-z])(?=.*?[0-9])[a-zA-Z0-9_]{6,16}$");
        Matcher psdMatcher = pattern.matcher(psd);
        boolean psdValid = psdMatcher.matches();
        Matcher psdAgainMatcher = pattern.matcher(psdAgain);
        boolean psdAgainValid = psdAgainMatcher.matches();
        // Checks run in order and only the first failure is shown; length is tested before the
        // pattern, so abc12 (five characters) gets the generic wrong-password message rather than
        // the letters-and-digits one.
        if (psd.isEmpty()) {
            ToastUtils.showShort("请输入新交易密码");
        } else if (!(psd.length() >= 6 && psd.length() <= 16)) {
            ToastUtils.showShort("请输入正确的交易密码");
        } else if (!psdValid) {
            ToastUtils.showShort("交易密码必须由字母和数字组成");
        } else if (psdAgain.isEmpty()) {
            ToastUtils.showShort("请输入确认新的交易密码");
        } else if (!(psdAgain.length() >= 6 && psdAgain.length() <= 16)) {
            ToastUtils.showShort("请输入正确的交易密码");
        } else if (!psdAgain.equals(psd)) {
            ToastUtils.showShort("两次输入的密码不一致");
        } else if (!psdAgainValid) {
            ToastUtils.showShort("再次输入的交易密码必须由字母和数字组成");
        } else {
            // The code gets no local format check here; it is sent trimmed as typed.
            showLoading();
            Map<String, String> params = new HashMap<>();
            params.put("userName", UserUtils.getPhoneNum());
            params.put("paymentPassword1", psd);
            params.put("paymentPassword2", psdAgain);
            params.put("userid", UserUtils.getUserId());
            params.put("inputMobileCode", code);
            params.put("mtn", UserUtils.getMtn());
            params.put("version", AppConstants.APP_VERSION_CODE);
            params.put("_vt", "bdlc");
            app.apiService.resetDealPassword(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Code>() {
                        // The loader is hidden on completion or on error, whichever ends the
                        // stream.
                        @Override
                        public void onCompleted() {
                            hideLoading();
                        }

                        @Override
                        public void onNext(Code code) {
                            // Status 1 shows the message and closes the screen, status 0 only
                            // shows the message, and any other status shows nothing.
                            if (code.getStatus().equals("1")) {
                                ToastUtils.showShort(code.getMessage());
                                finish();
                            } else if (code.getStatus().equals("0")) {
                                ToastUtils.showShort(code.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors hide the loader without showing any message.
                            hideLoading();
                        }
                    });
        }
    }}
