/*
 * Lets a user who has forgotten the login password set a new one with an SMS code sent to the
 * phone number passed in the launching Intent. initView reads that number and an optional type.
 * Three TextWatchers keep the next-step button enabled only while the code field and both password
 * fields are non-empty, and initData triggers the time button once on entry. Submitting checks
 * both passwords locally before calling resetLoginPassword. A status of "1" sends the user on to
 * LoginActivity, passing the type along when it is 1.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Context;
import android.content.Intent;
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
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.Code;
import com.example.g150t.bandenglicai.utils.ClickUtils;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.ClearEditText;
import com.example.g150t.bandenglicai.view.TimeButtonView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description: 短信验证码找回登录密码界面
 */

public class FindLoginPsdActivity extends BaseActivity {

    /**
     * Comes from the Intent extra and is shown in the prompt and sent as userName in both
     * requests; after initView it is never null, because an absent or empty extra becomes an empty
     * string.
     */
    private String phoneNum;

    /**
     * Shared by the three TextWatchers: each watcher sets its own flag, then enables the next-step
     * button only if the other two flags are also true, so the button's state always follows the
     * latest edit in any of the fields.
     */
    private boolean codeFilled, psdFilled, psdAgainFilled;//是否填写了验证码和密码
    /**
     * Read from the "type" extra in initView; it is -1 when the screen is launched through start,
     * and only the value 1 changes where a successful reset navigates.
     */
    private int type;  //来源页面类型

    /**
     * Supplies apiService for both network calls; it is assigned in initView, so no request may
     * run before that.
     */
    private BanDengApplication app;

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
    /**
     * Its enabled state and background are driven by the TextWatchers, and clicking it submits the
     * new password.
     */
    @BindView(R.id.tv_next_step)
    TextView mTvNextStep;

    /**
     * Launches without a type extra, so initView falls back to -1 and a successful reset opens
     * LoginActivity through its plain start method.
     */
    public static void start(Context context, String phoneNum) {
        Intent intent = new Intent(context, FindLoginPsdActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        context.startActivity(intent);
    }

    /**
     * Launches with a type chosen by the caller; passing 1 makes a successful reset open
     * LoginActivity with type 1.
     */
    public static void startWithType(Context context, String phoneNum, int type) {
        Intent intent = new Intent(context, FindLoginPsdActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_find_psd);
    }

    @Override
    protected void initView() {
        app = (BanDengApplication) this.getApplication();

        String stringExtra = getIntent().getStringExtra("phoneNum");
        phoneNum = ObjectUtils.isEmpty(stringExtra) ? "" : stringExtra;
        mTvPhone.setText("短信验证码已发送至" + phoneNum + "，请查收。");

        // getIntExtra returns -1 when the extra is absent, which is the case for every launch
        // through start.
        type = getIntent().getIntExtra("type", -1);
    }

    @Override
    protected void initListener() {
        // Example: with text in both password fields, typing the first code character sets
        // codeFilled and gives the button the app main colour; deleting it again turns the button
        // back to #cccccc even though the passwords remain.
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int befor, int count) {

            if (ObjectUtils.isEmpty(s)) {
                codeFilled = false;
                mTvNextStep.setEnabled(false);
                mTvNextStep.setBackgroundColor(Color.parseColor("#cccccc"));
            } else {
                codeFilled = true;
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

        // Follows the same pattern as the code watcher, but checks codeFilled and psdAgainFilled
        // before enabling the button.
        mEtPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int befor, int count) {

            if (ObjectUtils.isEmpty(s)) {
                psdFilled = false;
                mTvNextStep.setEnabled(false);
                mTvNextStep.setBackgroundColor(Color.parseColor("#cccccc"));
            } else {
                psdFilled = true;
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
        //进入页面自动开启倒计时
        mTimeButton.onClick(mTimeButton);
    }

    //点击获取验证码（收到短信验证码）   该验证码是忘记登录密码时获取验证码
    private void requestVerifyCode() {
        // Request parameters for the forgot-password SMS; userid, mtn and version come from shared
        // helpers and are sent with both requests on this screen.
        Map<String, String> map = new HashMap<>();
        map.put("userName", phoneNum);
        map.put("type", "忘记登录密码");
        map.put("userid", UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");
        // The network call runs on the io scheduler and its results arrive on the main thread, so
        // the toast in onNext runs on the UI thread.
        app.apiService.sendVerifyCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object response) {
                        // The untyped response is cast to Code, and the server's message is
                        // toasted whatever status it carries.
                        onCodeResult((Code) response);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    public void onCodeResult(Code code) {
                        ToastUtils.showShort(code.getMessage());
                    }
                });
    }

    //提交找回的新的密码
    private void submitNewPassword() {

        // Both values are trimmed, so leading or trailing spaces neither count toward the length
        // checks nor get sent.
        final String psd = mEtPsd.getText().toString().trim();
        final String psdAgain = mEtPsdAgain.getText().toString().trim();
        //必须包含数字和字母
        Pattern pattern = Pattern.compile("^(?=.*?[a-z])(?=.*?[0-9])[a-zA-Z0-9_]{6,16}$");
        // The pattern needs at least one lowercase letter and one digit, and otherwise allows only
        // letters, digits or underscores, 6 to 16 in total: "abc123" matches, while "abcdef" does
        // not because it has no digit.
        Matcher psdMatcher = pattern.matcher(psd);
        boolean psdValid = psdMatcher.matches();

        Matcher psdAgainMatcher = pattern.matcher(psdAgain);
        boolean psdAgainValid = psdAgainMatcher.matches();

        // The checks run in a fixed order and only the first failure is toasted: emptiness and
        // then length for each field, then the pattern, then equality. Example: "abc12" has length
        // 5, so it gets the format message from the length check even though its pattern result is
        // also false.
        if (psd.isEmpty()) {
            ToastUtils.showShort("请输入新的登录密码");
        } else if (psd.length() < 6 || psd.length() > 16) {
            ToastUtils.showShort("请输入正确格式的登录密码");
        } else if (psdAgain.isEmpty()) {
            ToastUtils.showShort("请输入新的登录密码");
        } else if (psdAgain.length() < 6 || psdAgain.length() > 16) {
            ToastUtils.showShort("请输入正确格式的登录密码");
        } else if (!psdValid) {
            ToastUtils.showShort("登录密码必须由字母和数字组成");
        } else if (!psdAgainValid) {
            ToastUtils.showShort("再次输入的登录密码必须由字母和数字组成");
        } else if (!psdAgain.equals(psd)) {
            ToastUtils.showShort("两次输入的密码不一致");
        } else {

            Map<String, String> map = new HashMap<>();
            map.put("userName", phoneNum);
            // The SMS code only has to be non-empty, a rule enforced by the button's enabled
            // state; checking its format is left to the server.
            map.put("inputMobileCode", mEtCode.getText().toString().trim());
            map.put("loginPassword1", psd);
            map.put("loginPassword2", psdAgain);
            map.put("userid", UserUtils.getUserId());
            map.put("mtn", UserUtils.getMtn());
            map.put("version", AppConstants.APP_VERSION_CODE);
            map.put("_vt", "bdlc");
            app.apiService.resetLoginPassword(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onNext(Object response) {
                            onCodeResult((Code) response);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }


                        public void onCodeResult(final Code code) {
                            // Status "1" toasts the message and opens LoginActivity with the same
                            // number; "0" only toasts; any other status shows nothing.
                            if (code.getStatus().equals("1")) {
                                ToastUtils.showShort(code.getMessage());
                                // Type 1 is passed on through startWithType, and every other
                                // value, including the default -1, uses plain start.
                                if (type == 1) {
                                    LoginActivity.startWithType(FindLoginPsdActivity.this, phoneNum, 1);

                                } else {
                                    LoginActivity.start(FindLoginPsdActivity.this, phoneNum);
                                }

                            } else if (code.getStatus().equals("0")) {
                                ToastUtils.showShort(code.getMessage());
                            }
                        }
                    });
        }

    }

    /**
     * A single handler serves all three bound clicks; these ids must match the views the binding
     * class attaches listeners to.
     */
    @OnClick({R.id.iv_back, R.id.time_button, R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.time_button:
                // Requests a new SMS code each time the time button's click reaches this handler.
                requestVerifyCode();
                break;
            case R.id.tv_next_step:
                //点击提交找回的密码
                if (!ClickUtils.isFastClick()) {
                    // Runs only when ClickUtils.isFastClick returns false, a guard the back and
                    // time-button cases do not have.
                    submitNewPassword();
                }
                break;
        }
    }
}
