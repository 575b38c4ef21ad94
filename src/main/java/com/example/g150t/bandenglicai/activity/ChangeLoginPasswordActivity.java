/*
 * Screen for changing the login password. Three text watchers keep a filled flag for each field
 * and enable the next-step button only while all three are non-empty. A click checks the inputs
 * locally and, if they pass, sends them through app.apiService with RxJava: the request runs on
 * the io scheduler and its result is handled on the main thread. On success the user is logged out
 * and sent to PreRegistActivity. Leaving the screen cancels any OkHttp request tagged with the
 * class name.
 */
package com.example.g150t.bandenglicai.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.BaseBean;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.ClearEditText;
import com.example.g150t.bandenglicai.view.TopBar;
import com.zhy.http.okhttp.OkHttpUtils;

import rx.schedulers.Schedulers;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangeLoginPasswordActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar mTopbar;
    @BindView(R.id.et_psd_original)
    ClearEditText mEtPsdOriginal;
    @BindView(R.id.et_psd_new)
    ClearEditText mEtPsdNew;
    @BindView(R.id.et_psd_new2)
    ClearEditText mEtPsdNew2;
    @BindView(R.id.tv_next_step)
    TextView mTvNextStep;
    /**
     * The simple class name is the tag that onDestroy cancels by.
     */
    private String tag = this.getClass().getSimpleName();
    private Activity activity;
    private BanDengApplication app;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // tag is the simple class name, so a request must be tagged with
        // that same string to be cancelled here.
        OkHttpUtils.getInstance().cancelTag(tag);
    }

    /**
     * Each watcher writes only its own flag and reads the other two. For example, typing into the
     * old-password box while both new boxes are empty sets originalFilled but leaves the button
     * disabled.
     */
    private boolean originalFilled;
    private boolean newFilled;
    private boolean newAgainFilled;

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_change_login_password);
    }

    @Override
    protected void initView() {
        activity = this;
        // app must be set here before any submit, because submitPasswordChange calls
        // app.apiService and app.clearUserInfo.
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
        mEtPsdOriginal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //旧密码框内容变化
                if (ObjectUtils.isEmpty(s)) {
                    // Clearing any one box disables the button, whatever the other two flags say.
                    originalFilled = false;
                    mTvNextStep.setEnabled(false);
                    mTvNextStep.setBackgroundColor(Color.parseColor("#cccccc"));
                } else {
                    originalFilled = true;
                    if (newFilled && newAgainFilled) {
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

        // Same pattern as the old-password watcher, with newFilled as its own flag.
        mEtPsdNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //新密码框内容变化
                if (ObjectUtils.isEmpty(s)) {
                    newFilled = false;
                    mTvNextStep.setEnabled(false);
                    mTvNextStep.setBackgroundColor(Color.parseColor("#cccccc"));
                } else {
                    newFilled = true;
                    if (originalFilled && newAgainFilled) {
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

        // Same pattern again, with newAgainFilled as its own flag.
        mEtPsdNew2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //再次输入新密码框内容变化
                if (ObjectUtils.isEmpty(s)) {
                    newAgainFilled = false;
                    mTvNextStep.setEnabled(false);
                    mTvNextStep.setBackgroundColor(Color.parseColor("#cccccc"));
                } else {
                    newAgainFilled = true;
                    if (originalFilled && newFilled) {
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


    }

    @OnClick(R.id.tv_next_step)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next_step:
                //提交修改
                submitPasswordChange();
                break;
        }
    }

    private void submitPasswordChange() {
        String originPassword = mEtPsdOriginal.getText().toString().trim();
        String newPassword = mEtPsdNew.getText().toString().trim();
        String newPassword2 = mEtPsdNew2.getText().toString().trim();
        // Accepts 6 to 16 letters, digits or underscores and requires at least one lowercase
        // letter and one digit. For example "abc123" matches, while "ABC123" fails (no lowercase
        // letter) and "abcdef" fails (no digit).
        Pattern pattern = Pattern.compile("^(?=.*?[a-z])(?=.*?[0-9])[a-zA-Z0-9_]{6,16}$");
        Matcher originalMatcher = pattern.matcher(originPassword);
        Matcher newMatcher = pattern.matcher(newPassword);
        boolean originalValid = originalMatcher.matches();
        boolean newValid = newMatcher.matches();
        // Checks run in order: empty, then length, then pattern, then equality, and only the first
        // failure is shown. For example, "ab1" fails the length check and never reaches the
        // composition message. The pattern also limits length, so the length branches exist only
        // to give their own message first.
        if (ObjectUtils.isEmpty(originPassword)) {
            //判断是否输入过旧密码
            ToastUtils.showShort("请输入旧的登录密码");
        } else if (ObjectUtils.isEmpty(newPassword)) {
            ToastUtils.showShort("请输入新的登录密码");

        } else if (originPassword.length() < 6 || originPassword.length() > 16) {
            ToastUtils.showShort("请输入正确的登录密码");
        } else if (newPassword.length() < 6 || newPassword.length() > 16) {
            ToastUtils.showShort("请输入正确的登录密码");
        } else if (!originalValid) {
            ToastUtils.showShort("登录密码必须由字母和数字组成");
        } else if (!newValid) {

            ToastUtils.showShort("再次输入的登录密码必须由字母和数字组成");

        } else if (!newPassword2.equals(newPassword)) {
            ToastUtils.showShort("两次密码输入不一致");
        } else {
            // Both new-password fields are sent, along with the user id and the mtn value from
            // UserUtils.
            HashMap<String, String> params = new HashMap<>();
            params.put("oldLoginPassword", originPassword);
            params.put("userid", UserUtils.getUserId());
            params.put("newLoginPassword1", newPassword);
            params.put("newLoginPassword2", newPassword2);
            params.put("version", AppConstants.APP_VERSION_CODE);
            params.put("mtn", UserUtils.getMtn());
            params.put("_vt", "bdlc");
            app.apiService.modifyLoginPwd(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onNext(Object o) {
                            // The Observer is raw, so each emission is cast to BaseBean here.
                            handleResult((BaseBean) o);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Every error, not only a network failure, shows the same
                            // check-your-network toast.
                            ToastUtils.showShort("请检查网络！");
                        }

                        public void handleResult(BaseBean baseBean) {
                            // Status "1" means success and "0" shows the server message. Any other
                            // status is ignored without feedback.
                            if (baseBean.getStatus().equals("1")) {

                                ToastUtils.showShort(baseBean.getMsg());
                                //修改成功之后退出登录
                                app.clearUserInfo();
                                // Tells any receiver registered for this action that the user has
                                // exited.
                                Intent broadcast = new Intent("android.action.user.exit");
                                sendBroadcast(broadcast);
                                startActivity(new Intent(activity, PreRegistActivity.class));
                                // Finishing means Back from PreRegistActivity cannot return to
                                // this screen.
                                finish();
                            } else if (baseBean.getStatus().equals("0")) {
                                ToastUtils.showShort(baseBean.getMsg());
                            }

                        }
                    });
        }


    }
}
