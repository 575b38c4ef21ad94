package com.example.g150t.bandenglicai.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.BanDengMainActivity;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.BankCard;
import com.example.g150t.bandenglicai.model.ExamInfo;
import com.example.g150t.bandenglicai.model.Login;
import com.example.g150t.bandenglicai.model.PushTagBean;
import com.example.g150t.bandenglicai.model.ToRealname;
import com.example.g150t.bandenglicai.utils.ClickUtils;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.ClearEditText;

import d.i.c_2;
import d.j_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*登录页面*/
public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_psd)
    ClearEditText mEtPsd;
    @BindView(R.id.cb_eye)
    CheckBox mCbEye;
    @BindView(R.id.tv_next_step)
    TextView mTvNextStep;
    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    private BanDengApplication app;
    private LoginActivity activity;
    private String phoneNum; // 获得手机号
    private int loginType = -1;  //登陆类型 type =1 是创建 手势

    public static void startWithType(Context context, String phoneNum, int type) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void start(Context context, String phoneNum) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        context.startActivity(intent);
    }

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_login_new);
    }

    @Override
    protected void initView() {
        activity = this;
        app = (BanDengApplication) getApplication();
        String num = getIntent().getStringExtra("phoneNum");
        phoneNum = ObjectUtils.isEmpty(num) ? "" : num;
        mTvPhone.setText("Hi," + phoneNum + "欢迎回来!");
    }

    @Override
    protected void initListener() {
        mCbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int length = mEtPsd.getText().length();
                mEtPsd.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mEtPsd.setSelection(length);
            }
        });
        mEtPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ObjectUtils.isEmpty(s)) {
                    mTvNextStep.setEnabled(false);
                    mTvNextStep.setBackgroundColor(Color.parseColor("#cccccc"));
                } else {
                    mTvNextStep.setEnabled(true);
                    mTvNextStep.setBackgroundColor(getResources().getColor(R.color.app_main_color));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    protected void initData() {
        loginType = getIntent().getIntExtra("type", -1);
    }

    @OnClick({R.id.tv_next_step, R.id.iv_back, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next_step:
                if (!ClickUtils.isFastClick()) login();
                break;
            case R.id.iv_back:
                if (loginType == 1) {
                    BanDengMainActivity.start(this);
                    overridePendingTransition(0, 0);
                    finish();
                } else {
                    finish();
                }

                break;
            case R.id.tv_forget_pwd:
                FindLoginPsdActivity.startWithType(this, phoneNum, loginType);
                break;
        }
    }

    private void login() {
        final String psd = mEtPsd.getText().toString().trim();
        if (ObjectUtils.isEmpty(psd)) {
            ToastUtils.showShort("请输入密码");
        } else {
            showLoading();
            Map<String, String> params = new HashMap<>();
            params.put("userName", phoneNum);
            params.put("loginPassword", psd);
            params.put("version", AppConstants.APP_VERSION_CODE);
            params.put("_vt", "bdlc");
            app.apiService
                    .login(params)
                    .subscribeOn(c_2.e())
                    .observeOn(d.a.b.a_2.a())
                    .subscribe(new j_2() {
                        @Override
                        public void a_(Object o) {
                            handleLogin((Login) o);
                        }

                        @Override
                        public void h_() {
                            hideLoading();
                        }

                        @Override
                        public void a(Throwable e) {
                            hideLoading();
                            Log.e("loginFailed", "");
                            ToastUtils.showShort("请检查网络！");
                        }

                        public void handleLogin(Login login) {
                            switch (login.getCode()) {
                                case "1":
                                    ToastUtils.showShort(login.getReturnMsg());
                                    Intent i = new Intent("android.action.user.login");//发送广播
                                    sendBroadcast(i);
                                    UserUtils.saveLoginInfo(
                                            ObjectUtils.isEmpty(login.getMtn()) ? "" : login.getMtn(),
                                            String.valueOf(login.getUserId()),
                                            phoneNum,
                                            psd);

                                    //查询是否实名认证
                                    checkRealName();

                                    //查询是否绑卡
                                    checkBankCard();

                                    //上传标签
                                    pushTags();
                                    //特殊处理跳转
                                    checkRiskExam(); //判断风险测评
                                    //普通流程
                                    if (loginType == 1 || "1".equals(SPUtils.getInstance().getString("forget_psd"))) {
                                        CreateGestureActivity.start(activity, "1");
                                        SPUtils.getInstance().put("forget_psd", "-1");
                                    } else {
                                        BanDengMainActivity.start(activity);
                                    }
                                    finish();
                                    break;
                                case "0":
                                    ToastUtils.showShort(login.getReturnMsg());
                                    break;
                                default:
                                    ToastUtils.showShort("请检查网络！");
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * 上传推送标签
     */
    private void pushTags() {
        String registrationID = JPushInterface.getRegistrationID(this);
        //判断通知权限是否打开
        boolean isOpen = NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled();
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");
        map.put("device_name", DeviceUtils.getManufacturer() + "-" + DeviceUtils.getModel() + "-" + DeviceUtils.getSDKVersionName());
        map.put("active", isOpen ? "Y" : "N");
        map.put("token", registrationID);
        app.apiService
                .pushTag(map)
                .subscribeOn(c_2.e())
                .observeOn(d.a.b.a_2.a())
                .subscribe(new j_2() {
                    @Override
                    public void a_(Object o) {
                        handlePushTags((PushTagBean) o);
                    }

                    @Override
                    public void h_() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    public void handlePushTags(PushTagBean pushTagBean) {
                        List<String> tagList = pushTagBean.getTagList();
                        Set<String> set = new HashSet<String>(tagList.size());
                        set.addAll(tagList);
                        // 设置 Tag
                        JPushInterface.setTags(LoginActivity.this, set, new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {

                            }
                        });
                        // 设置 别名
                        if (ObjectUtils.isNotEmpty(UserUtils.getUserId()))
                            JPushInterface.setAlias(LoginActivity.this, 0, UserUtils.getUserId());
                    }
                });
    }

    /*
      风险测评   接口
     */
    private void checkRiskExam() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        map.put("exam_name", "risk_appraisal");
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");
        app.apiService
                .getExamInfo(map)
                .subscribeOn(c_2.e())
                .observeOn(d.a.b.a_2.a())
                .subscribe(new j_2() {
                    @Override
                    public void a_(Object o) {
                        handleRiskExam((ExamInfo) o);
                    }

                    @Override
                    public void h_() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    void handleRiskExam(ExamInfo examInfo) {
                        if ("1".equals(examInfo.getStatus()) && !"1".equals(examInfo.getExamFlag())) {
                            startActivity(new Intent(activity, EvaluationTestDialog.class));
                        }
                    }
                });
    }

    //查询是否实名认证
    private void checkRealName() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", UserUtils.getUserId());
        params.put("mtn", UserUtils.getMtn());
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        app.apiService
                .getRealName(params)
                .subscribeOn(c_2.e())
                .observeOn(d.a.b.a_2.a())
                .subscribe(new j_2() {
                    @Override
                    public void a_(Object o) {
                        handleRealName((ToRealname) o);
                    }

                    @Override
                    public void h_() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    public void handleRealName(ToRealname realname) {
                        ToRealname.RealNameBean realName = realname.getRealName();
                        if (ObjectUtils.isEmpty(realName) || !"1".equals(realName.getStatus())) {
                            //未实名性
                            SPUtils.getInstance().put("isRealName", false);
                        } else {
                            //已实名性
                            SPUtils.getInstance().put("isRealName", true);
                        }
                    }
                });

    }

    //查询是否绑卡
    private void checkBankCard() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", UserUtils.getUserId());
        params.put("mtn", UserUtils.getMtn());
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        app.apiService
                .getBankCard(params)
                .subscribeOn(c_2.e())
                .observeOn(d.a.b.a_2.a())
                .subscribe(new j_2() {
                    @Override
                    public void a_(Object o) {
                        handleBankCard((BankCard) o);
                    }

                    @Override
                    public void h_() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    void handleBankCard(BankCard bankCard) {
                        if (bankCard.getStatus().equals("1")) {
                            //已绑卡
                            SPUtils.getInstance().put("isBindBankCard", true);
                        } else {
                            //未绑卡
                            SPUtils.getInstance().put("isBindBankCard", false);
                        }
                    }
                });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (loginType == 1) {
            BanDengMainActivity.start(this);
            overridePendingTransition(0, 0);
            finish();
        } else {
            finish();
        }
    }
}
