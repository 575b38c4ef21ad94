/*
 * Runs the second step of registration: it shows where the SMS code went, lets the user request
 * the code, enter the code and a password, and submits them. Two text watchers share the
 * codeFilled and psdFilled flags, so the register button is enabled only when both fields hold
 * text. A successful register response chains into login, which saves the login info, starts three
 * background status loads, opens gesture setup and closes this screen. Every OkHttp request
 * carries the class-name tag, so onDestroy can cancel the ones still running. The Rx calls go
 * through the application's apiService and deliver their results on the main thread.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.BankCard;
import com.example.g150t.bandenglicai.model.ExamInfo;
import com.example.g150t.bandenglicai.model.Login;
import com.example.g150t.bandenglicai.model.Protocol;
import com.example.g150t.bandenglicai.model.ToRealname;
import com.example.g150t.bandenglicai.utils.ActivityStack;
import com.example.g150t.bandenglicai.utils.ClickUtils;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.ClearEditText;
import com.example.g150t.bandenglicai.view.TimeButtonView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册页面
 */
public class RegistActivity extends BaseActivity
{

    @BindView(R.id.iv_back)
    ImageView            mIvBack;
    @BindView(R.id.et_code)
    EditText             mEtCode;
    @BindView(R.id.time_button)
    TimeButtonView       mTimeButton;
    @BindView(R.id.et_psd)
    ClearEditText        mEtPsd;
    @BindView(R.id.cb_eye)
    CheckBox             mCbEye;
    @BindView(R.id.et_invite)
    EditText             mEtInvite;
    @BindView(R.id.tv_regist)
    TextView             mTvRegist;
    @BindView(R.id.tv_agree)
    TextView             mTvAgree;
    @BindView(R.id.tv_tips)
    TextView             mTvTips;
    private BanDengApplication app;
    /**
     * Phone number from the starting intent, or an empty string when the extra is missing; it is
     * the account name for register, login and the SMS code request.
     */
    private String            phoneNum;
    /**
     * Set by the password watcher and read by the code watcher; together with codeFilled it
     * decides whether the register button is enabled.
     */
    private boolean           psdFilled;
    private boolean           codeFilled;
    /**
     * Chosen from the UMENG_CHANNEL manifest value in submitRegister; it keeps its default of 0
     * when the channel matches no case.
     */
    private int               platformId;
    private RegistActivity    activity;
    /**
     * signMd5, imageId and progress come unchanged from the intent and are sent only with the SMS
     * code request.
     */
    private String signMd5;
    private String imageId;
    private String progress;
    /**
     * Class simple name used as the OkHttp request tag; both posts and onDestroy use it.
     */
    private String tag = this.getClass().getSimpleName();

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancelling by tag stops the register and SMS requests still in flight once the screen is
        // destroyed.
        OkHttpUtils.getInstance().cancelTag(tag);
    }

    /**
     * Callers must pass the values initData reads back; the image id travels under the key
     * mImageId, and initData reads it under that same key.
     */
    public static void start(Context context, String phoneNum,String signMd5,String imageId,String progress)
    {
        Intent starter = new Intent(context, RegistActivity.class);
        starter.putExtra("phoneNum", phoneNum);
        starter.putExtra("signMd5", signMd5);
        starter.putExtra("mImageId", imageId);
        starter.putExtra("progress", progress);
        context.startActivity(starter);
    }

    @Override
    protected void initView()
    {
        activity = this;
        app = ((BanDengApplication) getApplication());
        // Finishes any PreRegistActivity held by ActivityStack, so that step no longer sits behind
        // this screen.
        ActivityStack.getInstance().finishActivity(PreRegistActivity.class);
    }

    @Override
    protected void initVariables()
    {
        setContentView(R.layout.activity_regist_new);
    }

    @Override
    protected void initListener()
    {
        mCbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // The length is read before setInputType because changing the input type can move
                // the cursor; setSelection then puts the cursor back at the end of the text.
                int length = mEtPsd.getText().length();
                mEtPsd.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mEtPsd.setSelection(length);//光标停留在原来的位置
            }
        });
        mEtCode.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Example: with a password already typed, entering "1" enables the button in the
                // main colour. Deleting it back to empty disables the button and greys it,
                // whatever the password holds.
                if (ObjectUtils.isEmpty(s))
                {
                    codeFilled = false;
                    mTvRegist.setEnabled(false);
                    mTvRegist.setBackgroundColor(Color.parseColor("#cccccc"));
                } else
                {
                    codeFilled = true;
                    if (psdFilled)
                    {
                        mTvRegist.setEnabled(true);
                        mTvRegist.setBackgroundColor(getResources().getColor(R.color.app_main_color));
                    } else
                    {
                        mTvRegist.setEnabled(false);
                        mTvRegist.setBackgroundColor(Color.parseColor("#cccccc"));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        mEtPsd.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Mirrors the code watcher: the button is enabled only when this field and the
                // code field both hold text.
                if (ObjectUtils.isEmpty(s))
                {
                    psdFilled = false;
                    mTvRegist.setEnabled(false);
                    mTvRegist.setBackgroundColor(Color.parseColor("#cccccc"));
                } else
                {
                    psdFilled = true;
                    if (codeFilled)
                    {
                        mTvRegist.setEnabled(true);
                        mTvRegist.setBackgroundColor(getResources().getColor(R.color.app_main_color));
                    } else
                    {
                        mTvRegist.setEnabled(false);
                        mTvRegist.setBackgroundColor(Color.parseColor("#cccccc"));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    @Override
    protected void initData()
    {


        signMd5 = getIntent().getStringExtra("signMd5");
        imageId = getIntent().getStringExtra("mImageId");
        progress = getIntent().getStringExtra("progress");
        String phone = getIntent().getStringExtra("phoneNum");
        // Defaulting to an empty string keeps the tips text from reading "null" when no phone
        // number was passed.
        phoneNum = ObjectUtils.isEmpty(phone) ? "" : phone;
        mTvTips.setText("短信验证码已发送至" + phoneNum + "，请查收。");

        // The agreement line has two spans: a black lead-in, then a protocol title in the main
        // colour whose click fetches the protocol.
        SpannableStringBuilder builder = new SpanUtils().append("注册既代表您已同意").setForegroundColor(getResources().getColor(R.color.tips_color_black))
                .append("《示例平台注册协议》").setForegroundColor(getResources().getColor(R.color.app_main_color)).setClickSpan(new ClickableSpan()
                {
                    @Override
                    public void updateDrawState(TextPaint ds)
                    {
                        // Keeps the clickable span in the main colour and removes the default link
                        // underline.
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.app_main_color));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget)
                    {
                        showProtocol();
                    }
                }).create();
        mTvAgree.setText(builder);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mTvAgree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.iv_back, R.id.tv_regist, R.id.time_button})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_regist:
                // isFastClick filters repeated taps, so a double tap does not post the
                // registration twice.
                if (!ClickUtils.isFastClick())
                {
                    submitRegister();
                }
                break;
            case R.id.time_button:
                requestSmsCode();
                break;
            default:
                break;
        }
    }

    private void submitRegister()
    {
        // The checks run in order, and only the first one that fails is shown; the regex result is
        // computed up front but used only after the empty and length checks.
        String vcode = mEtCode.getText().toString().trim();
        final String psd = mEtPsd.getText().toString().trim();
        // The regex needs at least one lowercase letter, at least one digit, and 6 to 16
        // characters drawn from letters, digits and underscore. For example, "abc123" passes,
        // "ABC123" fails for lack of a lowercase letter, and "abcdef" fails for lack of a digit.
        String passwordRegex = "^(?=.*?[a-z])(?=.*?[0-9])[a-zA-Z0-9_]{6,16}$";
        Pattern passwordPattern = Pattern.compile(passwordRegex);
        Matcher passwordMatcher = passwordPattern.matcher(psd);
        boolean isPassWord = passwordMatcher.matches();
        if (ObjectUtils.isEmpty(vcode))
        {
            ToastUtils.showShort("请输入验证码");
        } else if (ObjectUtils.isEmpty(psd))
        {
            ToastUtils.showShort("请输入密码");
        } else if (psd.length() < 6 || psd.length() > 16)
        {
            ToastUtils.showShort("登录密码的位数请设置在6-16位之间");
        } else if (!isPassWord)
        {
            ToastUtils.showShort("登录密码必须由字母和数字组成");
        } else
        {
            try
            {
                // Reads the UMENG_CHANNEL meta-data of the app's own package to pick the platform
                // id sent with the registration.
                String channel = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
                assert channel != null;
                switch (channel)
                {
                    case "yyb":
                        //应用宝
                        platformId = 4;
                        break;
                    case "pgy":
                        //蒲公英
                        platformId = 32;
                        break;
                    case "oppo":
                        //oppo
                        platformId = 11;
                        break;
                    case "huawei":
                        //华为
                        platformId = 7;
                        break;
                    case "xiaomi":
                        //小米
                        platformId = 6;
                        break;
                    case "sanxing":
                        //三星
                        platformId = 16;
                        break;
                    case "vivo":
                        //vivo
                        platformId = 52;
                        break;
                    case "mumayi":
                        //木蚂蚁
                        platformId = 27;
                        break;
                    case "anzhi360":
                        platformId = 63;
                        break;
                }
            } catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
            }

            // The loading indicator is hidden in both callbacks, on error and on any response.
            showLoading();
            // the tag is used by onDestroy to cancel the request
            OkHttpUtils.post().url("https://www.server.example/app_user/regist.dql").addParams("mobilePhone", phoneNum).addParams("loginPassword1", psd)
                    .addParams("remmendMobilePhone", mEtInvite.getText().toString().trim()).addParams("inputMobileCode", vcode + "")
                    .addParams("version", AppConstants.APP_VERSION_CODE).addParams("_vt", "bdlc").addParams("platformId", platformId + "")
                    .addParams("style", "1").addParams("version", AppConstants.APP_VERSION_CODE).addParams("_vt", "bdlc").tag(tag).build()
                    .execute(new StringCallback()
            {
                @Override
                public void onError(okhttp3.Call call, Exception e, int i)
                {
                    Log.e("ll_yh", "登录失败404");
                    hideLoading();
                    if (!isFinishing()) { // a request cancelled when the screen closes comes here too
                        ToastUtils.showShort("请检查网络！");
                    }
                }

                @Override
                public void onResponse(String response, int i)
                {
                    hideLoading();
                    try
                    {
                        // A retCode of "0" means registered and moves straight on to login with
                        // the same phone and password; any other code shows the server's
                        // returnMsg. A body that is not JSON or lacks either key is only printed,
                        // and the user sees no message.
                        JSONObject jsonObject = new JSONObject(response);
                        String retCode = jsonObject.getString("retCode");
                        String returnMsg = jsonObject.getString("returnMsg");
                        if (retCode.equals("0"))
                        {
                            login();
                        } else
                        {
                            ToastUtils.showShort(returnMsg);
                        }
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Logs in with the phone number and the password still in the field; the result reaches
     * handleLogin on the main thread.
     */
    private void login()
    {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("userName",phoneNum);
        map.put("loginPassword",mEtPsd.getText().toString().trim());
        map.put("version",AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");
        app.apiService.login(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber()
        {
            @Override
            public void onNext(Object o)
            {
                handleLogin((Login) o);
            }

            @Override
            public void onCompleted()
            {
                // hideLoading runs only on completion or error, so the indicator stays up while
                // handleLogin runs.
                hideLoading();
            }

            @Override
            public void onError(Throwable throwable)
            {
                hideLoading();
                ToastUtils.showShort("请检查网络！");
                Log.e("loginFailed", "");
            }

            public void handleLogin(Login bean)
            {
                // Only a code of "1" counts as success; any other code just shows the server's
                // message and leaves the user on this screen.
                if (bean.getCode().equals("1"))
                {
                    ToastUtils.showShort(bean.getReturnMsg());
                    Intent intent = new Intent("android.action.user.login");
                    sendBroadcast(intent);
                    // The login info is saved before the three loads below, which build their
                    // requests from UserUtils.getUserId and getMtn.
                    UserUtils.saveLoginInfo(ObjectUtils.isEmpty(bean.getMtn()) ? "" : bean.getMtn(), String.valueOf(bean.getUserId()), phoneNum, mEtPsd.getText().toString().trim
                            ());
                    loadRealNameStatus();
                    loadBankCardStatus();
                    loadExamInfo();
                    // The three loads are asynchronous and may answer after this screen has
                    // finished; gesture setup opens at once with "1".
                    CreateGestureActivity.start(activity, "1");
                    finish();
                } else
                {
                    ToastUtils.showShort(bean.getReturnMsg());
                }
            }
        });
    }

    private void showProtocol()
    {
        // Fetches the registration protocol text and opens it in ProtocolActivity under the
        // protocol extra.
        showLoading();
        app.apiService.getProtocol().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber()
        {
            @Override
            public void onNext(Object o)
            {
                handleProtocol((Protocol) o);
            }

            @Override
            public void onCompleted()
            {
                hideLoading();
            }

            @Override
            public void onError(Throwable throwable)
            {
                hideLoading();
                ToastUtils.showShort("请检查网络！");
            }

            public void handleProtocol(Protocol bean)
            {
                Intent intent = new Intent(activity, ProtocolActivity.class);
                intent.putExtra("protocol", bean.getRegProtocol());
                startActivity(intent);
            }
        });
    }

    private void requestSmsCode()
    {
        showLoading();
        // The sign parameter is the MD5 hex of the signMd5 extra, lowercased, and it is sent
        // together with the image id and progress values from the intent.
        OkHttpUtils.post().url("https://www.server.example/app_user/registCode.dql").addParams("version", AppConstants.APP_VERSION_CODE).addParams("_vt", "bdlc")
                .addParams("mobilePhone", phoneNum).addParams("sign", EncryptUtils.encryptMD5ToString(signMd5).toLowerCase()).addParams("imageId", imageId)
                .addParams("distance", progress).tag(tag).build().execute(new StringCallback()
        {
            @Override
            public void onError(okhttp3.Call call, Exception e, int i)
            {
                Log.e("ll_yh", "登录失败404");
                hideLoading();
                if (!isFinishing()) { // a request cancelled when the screen closes comes here too
                    ToastUtils.showShort("请检查网络！");
                }
            }

            @Override
            public void onResponse(String response, int id)
            {
                hideLoading();
                try
                {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    String msg = jsonObject.getString("msg");
                    // Status "1" and "0" both just show the server's msg; any other status, or a
                    // body that fails to parse, shows nothing.
                    if (status.equals("1"))
                    {
                        ToastUtils.showShort(msg);
                    } else if (status.equals("0"))
                    {
                        ToastUtils.showShort(msg);
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载 题目
     */
    private void loadExamInfo()
    {
        // Asks for the risk_appraisal exam for the saved user; request errors are ignored.
        Map<String, String> map = new HashMap<>();
        map.put("userid",UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        map.put("exam_name","risk_appraisal");
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");
        app.apiService.getExamInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber()
        {
            @Override
            public void onNext(Object o)
            {
                handleExamInfo((ExamInfo) o);
            }

            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable throwable)
            {

            }

            public void handleExamInfo(ExamInfo bean)
            {
                // Opens the evaluation dialog only when the request status is "1" and the exam
                // flag is not "1".
                if ("1".equals(bean.getStatus()) && !"1".equals(bean.getExamFlag()))
                {

                    startActivity(new Intent(activity, EvaluationTestDialog.class));
                }
            }
        });
    }

    private void loadRealNameStatus()
    {
        // Stores whether the user is verified under isRealName in SPUtils; a request error leaves
        // the stored value untouched.
        Map<String, String> map = new HashMap<>();
        map.put("userid",UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");
        app.apiService.getRealName(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber()
        {
            @Override
            public void onNext(Object o)
            {
                handleRealName((ToRealname) o);
            }

            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable throwable)
            {

            }

            public void handleRealName(ToRealname bean)
            {
                ToRealname.RealNameBean realName = bean.getRealName();
                // Missing real-name data counts as not verified, so any answer other than status
                // "1" writes false.
                if (ObjectUtils.isNotEmpty(realName) && "1".equals(realName.getStatus()))
                {
                    SPUtils.getInstance().put("isRealName", true);
                } else
                {
                    SPUtils.getInstance().put("isRealName", false);
                }
            }
        });
    }

    private void loadBankCardStatus()
    {

        // Stores whether a bank card is bound under isBindBankCard; a request error leaves the
        // previous value.
        Map<String, String> map = new HashMap<>();
        map.put("userid",UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");
        app.apiService.getBankCard(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber()
        {
            @Override
            public void onNext(Object o)
            {
                handleBankCard((BankCard) o);
            }

            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable throwable)
            {

            }

            public void handleBankCard(BankCard bean)
            {
                // Any status other than "1" writes false.
                if (bean.getStatus().equals("1"))
                {
                    SPUtils.getInstance().put("isBindBankCard", true);
                } else
                {
                    SPUtils.getInstance().put("isBindBankCard", false);
                }
            }
        });
    }
}
