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

import d.a.b.a_2;
import d.i.c_2;
import d.j_2;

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
    private String param;

    /**
     * Opens the screen with a pre-register/invite code, which is kept in SP and sent with the
     * phone (preRegist) when a new user goes on.
     */
    public static void launch(Context context, String param) {
        if (!TextUtils.isEmpty(param)) {
            SPUtils.getInstance().put("pre_regist_param", param);
            SPUtils.getInstance().put("invite_code", param);
        }
        Intent intent = new Intent(context, PreRegistActivity.class);
        intent.putExtra("param", param);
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
        String phone = getIntent().getStringExtra("phoneNum");
        if (!TextUtils.isEmpty(phone)) {
            mEtPhone.setText(phone);
            mEtPhone.setSelection(phone.length());
        }
        String p = getIntent().getStringExtra("param");
        param = p == null ? "" : p;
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
                if (!ClickUtils.isFastClick()) checkUser();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void checkUser() {
        final String phone = mEtPhone.getText().toString().trim();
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
                .subscribeOn(c_2.e())
                .observeOn(a_2.a())
                .subscribe(new j_2<CheckUserBean>() {
                    @Override
                    public void a_(CheckUserBean bean) {
                        if ("1".equals(bean.getCode())) {
                            LoginActivity.start(PreRegistActivity.this, phone);
                        } else if ("0".equals(bean.getCode())) {
                            toRegist(phone);
                        } else {
                            ToastUtils.showShort(bean.getReturnMsg());
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        hideLoading();
                        ToastUtils.showShort("请检查网络！");
                    }

                    @Override
                    public void h_() {
                        hideLoading();
                    }
                });
    }

    /** A new phone: the code (if any) goes to the server first, then the slider check opens. */
    private void toRegist(final String phone) {
        if (param.isEmpty()) {
            VertifyDialog.start(this, phone);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobilePhone", phone);
        params.put("inviteCode", param);
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        app.apiService.preRegist(params)
                .subscribeOn(c_2.e())
                .observeOn(a_2.a())
                .subscribe(new j_2<BaseStatus>() {
                    @Override
                    public void a_(BaseStatus status) {
                        VertifyDialog.start(PreRegistActivity.this, phone);
                    }

                    @Override
                    public void a(Throwable e) {
                        VertifyDialog.start(PreRegistActivity.this, phone);
                    }

                    @Override
                    public void h_() {

                    }
                });
    }
}
