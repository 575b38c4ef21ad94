package com.example.g150t.bandenglicai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.Code;
import com.example.g150t.bandenglicai.utils.ClickUtils;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.ClearEditText;
import com.example.g150t.bandenglicai.view.TopBar;

import d.a.b.a_2;
import d.i.c_2;
import d.j_2;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改交易密码：原交易密码 + 两次新交易密码，不需要短信验证码。
 */
public class ChangeDealPasswordActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar mTopbar;
    @BindView(R.id.et_old_password)
    ClearEditText mEtOldPassword;
    @BindView(R.id.et_new_password)
    ClearEditText mEtNewPassword;
    @BindView(R.id.et_new_password_again)
    ClearEditText mEtNewPasswordAgain;
    @BindView(R.id.tv_next_step)
    TextView mTvNextStep;
    private BanDengApplication app;

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_change_deal_password);
    }

    @Override
    protected void initView() {
        app = (BanDengApplication) getApplication();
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
        // The button is enabled only while all three fields hold text.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean filled = mEtOldPassword.length() > 0 && mEtNewPassword.length() > 0
                        && mEtNewPasswordAgain.length() > 0;
                mTvNextStep.setEnabled(filled);
                mTvNextStep.setBackgroundColor(filled ? getResources().getColor(R.color.app_main_color)
                        : Color.parseColor("#cccccc"));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mEtOldPassword.addTextChangedListener(watcher);
        mEtNewPassword.addTextChangedListener(watcher);
        mEtNewPasswordAgain.addTextChangedListener(watcher);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_next_step, R.id.tv_forget_deal_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next_step:
                if (!ClickUtils.isFastClick()) submit();
                break;
            case R.id.tv_forget_deal_password:
                startActivity(new Intent(this, ForgetDealPasswordActivity.class));
                break;
        }
    }

    private void submit() {
        String old = mEtOldPassword.getText().toString().trim();
        String psd = mEtNewPassword.getText().toString().trim();
        String psdAgain = mEtNewPasswordAgain.getText().toString().trim();
        // Same rule as ForgetDealPasswordActivity and the server.
        if (!psd.matches("^(?=.*?[a-z])(?=.*?[0-9])[a-zA-Z0-9_]{6,16}$")) {
            ToastUtils.showShort("交易密码须为6-16位字母和数字组合");
        } else if (!psd.equals(psdAgain)) {
            ToastUtils.showShort("两次输入的密码不一致");
        } else {
            showLoading();
            Map<String, String> params = new HashMap<>();
            params.put("oldPaymentPassword", old);
            params.put("paymentPassword1", psd);
            params.put("paymentPassword2", psdAgain);
            params.put("userid", UserUtils.getUserId());
            params.put("mtn", UserUtils.getMtn());
            params.put("version", AppConstants.APP_VERSION_CODE);
            params.put("_vt", "bdlc");
            app.apiService.resetDealPassword(params)
                    .subscribeOn(c_2.e())
                    .observeOn(a_2.a())
                    .subscribe(new j_2<Code>() {
                        @Override
                        public void a_(Code code) {
                            ToastUtils.showShort(code.getMessage());
                            if ("1".equals(code.getStatus())) {
                                finish();
                            }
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
    }
}
