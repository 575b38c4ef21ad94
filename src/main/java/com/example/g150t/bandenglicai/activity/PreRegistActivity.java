/*
 * Entry to login or sign-up by phone number. launch can carry an invite code, which is stored in
 * SPUtils and passed as the "param" extra. Tapping next step runs checkUser, which checks the
 * number's format and then asks the server whether that number is registered. Code "1" opens
 * LoginActivity with the phone, code "0" goes to toRegist, and any other code shows the server's
 * returnMsg.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.BaseStatus;
import com.example.g150t.bandenglicai.model.CheckUserBean;
import com.example.g150t.bandenglicai.utils.ClickUtils;
import com.example.g150t.bandenglicai.view.ClearEditText;
import com.example.g150t.bandenglicai.view.TopBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录/注册入口：输入手机号，已注册去登录，未注册去滑块验证后注册。
 */
public class PreRegistActivity extends BaseActivity {

    private TopBar mTopbar;
    private ClearEditText mEtPhone;
    private TextView mTvNextStep;
    private BanDengApplication app;
    /** Invite/pre-register code given by launch; "" when opened with a plain intent. */
    private String inviteCode;

    /**
     * Opens the screen with a pre-register/invite code, which is kept in SP and sent with the
     * phone (preRegist) when a new user goes on.
     */
    public static void launch(Context context, String inviteCode) {
        // An empty code is not written, so any earlier stored values stay. The extra is still put,
        // and initView turns a null extra into "".
        if (!TextUtils.isEmpty(inviteCode)) {
            // The same code is stored under two keys; this screen itself reads the code from the
            // extra, not from these keys.
            SPUtils.getInstance().put("pre_regist_param", inviteCode);
            SPUtils.getInstance().put("invite_code", inviteCode);
        }
        Intent intent = new Intent(context, PreRegistActivity.class);
        intent.putExtra("param", inviteCode);
        context.startActivity(intent);
    }

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_pre_regist);
    }

    @Override
    protected void initView() {
        app = (BanDengApplication) getApplication();
        mTopbar = findViewById(R.id.topbar);
        mEtPhone = findViewById(R.id.et_phone);
        mTvNextStep = findViewById(R.id.tv_next_step);
        // A caller can prefill the number through the "phoneNum" extra, and the cursor is placed
        // after its last digit.
        String phone = getIntent().getStringExtra("phoneNum");
        if (!TextUtils.isEmpty(phone)) {
            mEtPhone.setText(phone);
            mEtPhone.setSelection(phone.length());
        }
        String code = getIntent().getStringExtra("param");
        inviteCode = code == null ? "" : code;
    }

    @Override
    protected void initListener() {
        mTopbar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        mTvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils.isFastClick reports as fast are dropped, so they start no
                // request.
                if (!ClickUtils.isFastClick()) checkUser();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void checkUser() {
        final String phone = mEtPhone.getText().toString().trim();
        // Accepts exactly 11 digits starting with 1: "12345678901" passes, while ten digits or any
        // space inside the number fail. trim removes only the outer spaces.
        if (!phone.matches("1\\d{10}")) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("mobilePhone", phone);
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        app.apiService.checkUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckUserBean>() {
                    @Override
                    public void onNext(CheckUserBean bean) {
                        // The code field decides where the user goes next; hideLoading still runs
                        // in onCompleted after this branch.
                        if ("1".equals(bean.getCode())) {
                            LoginActivity.start(PreRegistActivity.this, phone);
                        } else if ("0".equals(bean.getCode())) {
                            toRegist(phone);
                        } else {
                            ToastUtils.showShort(bean.getReturnMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // Any failure, from the network or from parsing, shows the same network
                        // message.
                        ToastUtils.showShort("请检查网络！");
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }
                });
    }

    /** A new phone: the code (if any) goes to the server first, then the slider check opens. */
    private void toRegist(final String phone) {
        // Without a code the preRegist call is skipped and the slider check opens at once.
        if (inviteCode.isEmpty()) {
            VertifyDialog.start(this, phone);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobilePhone", phone);
        params.put("inviteCode", inviteCode);
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        app.apiService.preRegist(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseStatus>() {
                    @Override
                    public void onNext(BaseStatus status) {
                        // The slider check opens in both onNext and onError, whatever status comes
                        // back, so the preRegist result never stops sign-up from going on.
                        VertifyDialog.start(PreRegistActivity.this, phone);
                    }

                    @Override
                    public void onError(Throwable e) {
                        VertifyDialog.start(PreRegistActivity.this, phone);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
