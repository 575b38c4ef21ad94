package com.example.g150t.bandenglicai.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.Code;
import com.example.g150t.bandenglicai.utils.ClickUtils;
import com.example.g150t.bandenglicai.view.TopBar;

import d.a.b.a_2;
import d.i.c_2;
import d.j_2;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置新登录密码：second step of a reset; the phone and SMS code come as extras and go to
 * resetLoginPassword.
 */
public class SetLoginPasswordActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_new_password_again)
    EditText etNewPasswordAgain;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    private BanDengApplication app;
    private String phoneNum;
    private String code;

    public static void start(Context context, String phoneNum, String code) {
        Intent intent = new Intent(context, SetLoginPasswordActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_set_login_password);
    }

    @Override
    protected void initView() {
        app = (BanDengApplication) getApplication();
        phoneNum = getIntent().getStringExtra("phoneNum");
        code = getIntent().getStringExtra("code");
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

    }

    @OnClick(R.id.btn_finish)
    public void onViewClicked(View view) {
        if (!ClickUtils.isFastClick()) submit();
    }

    private void submit() {
        String psd = etNewPassword.getText().toString().trim();
        String psdAgain = etNewPasswordAgain.getText().toString().trim();
        if (!psd.matches("^(?=.*?[a-z])(?=.*?[0-9])[a-zA-Z0-9_]{6,16}$")) {
            ToastUtils.showShort("密码须为6-16位字母和数字组合");
        } else if (!psd.equals(psdAgain)) {
            ToastUtils.showShort("两次输入的密码不一致");
        } else {
            showLoading();
            Map<String, String> params = new HashMap<>();
            params.put("userName", phoneNum == null ? "" : phoneNum);
            params.put("inputMobileCode", code == null ? "" : code);
            params.put("loginPassword1", psd);
            params.put("loginPassword2", psdAgain);
            params.put("version", AppConstants.APP_VERSION_CODE);
            params.put("_vt", "bdlc");
            app.apiService.resetLoginPassword(params)
                    .subscribeOn(c_2.e())
                    .observeOn(a_2.a())
                    .subscribe(new j_2<Code>() {
                        @Override
                        public void a_(Code result) {
                            ToastUtils.showShort(result.getMessage());
                            if ("1".equals(result.getStatus())) {
                                LoginActivity.start(SetLoginPasswordActivity.this, phoneNum);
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
