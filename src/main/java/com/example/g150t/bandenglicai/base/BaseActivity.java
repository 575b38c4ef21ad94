/*
 * Base class for the app's screens that wires up a fixed startup order and a gesture-lock timer.
 * onCreate registers the activity with ActivityStack, builds the loading dialog, then runs the
 * subclass hooks initVariables, initView, initListener and initData, with ButterKnife binding
 * between the first two, and shows a toast when offline. onStop arms the lock when the app process
 * is not in the foreground and a gesture password is cached for the current phone number: it sets
 * isBackground and starts a one-minute BackgroundTimer whose onFinish sets isTimerFinished.
 * onResume opens GestureLoginActivity when the user is logged in and both flags are set, and
 * otherwise cancels the timer.
 */
package com.example.g150t.bandenglicai.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDailog;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.BanDengMainActivity;
import com.example.g150t.bandenglicai.activity.GestureLoginActivity;
import com.example.g150t.bandenglicai.utils.ActivityStack;
import com.example.g150t.bandenglicai.utils.CacheUtils;
import com.example.g150t.bandenglicai.utils.NetworkUtils;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;
    /**
     * Both flags belong to this activity instance, so each screen tracks its own background state;
     * onStop sets isBackground, the timer's onFinish sets isTimerFinished, and onResume clears
     * both after launching the gesture screen.
     */
    private boolean isBackground;
    private boolean isTimerFinished;
    private BackgroundTimer backgroundTimer;
    /**
     * Taken from the concrete subclass, so a subclass named FooActivity reports "FooActivity"; it
     * is used as the analytics page name and as the log tag in onResume.
     */
    public String pageName = getClass().getSimpleName();
    private LoadingDailog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this instance so that onStop can ask the stack for the current top activity.
        ActivityStack.getInstance().addActivity(this);
        // The dialog is built before the init hooks, so showLoading works from any of them.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDailog.Builder(this).setMessage("加载中...").setCancelable(true).setCancelOutside(true).create();
        }
        initVariables();
        // Binding comes after initVariables and before initView, so ButterKnife-annotated views
        // can be used from initView onward but not inside initVariables.
        unbinder = ButterKnife.bind(this);
        initView();
        initListener();
        initData();
        if (!isNetworkAvailable()) {
            ToastUtils.showShort("当前无可用网络！");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
        boolean isLogin = UserUtils.isLogin();
        Log.i(pageName, "isBackground: " + isBackground + ",mIsTimerFinish:" + isTimerFinished);
        //后台运行并且手势锁计时结束
        if (isLogin && isBackground && isTimerFinished) {
            Intent intent = new Intent(this, GestureLoginActivity.class);
            intent.putExtra("gestureFlg", 3);
            startActivity(intent);
            isBackground = false;
            isTimerFinished = false;
        } else {
            if (backgroundTimer != null) {
                backgroundTimer.cancel();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Activity topActivity = ActivityStack.getInstance().currentActivity();
        // When the stop is caused by the main screen exiting, lock setup is skipped entirely and
        // no timer starts.
        if (topActivity instanceof BanDengMainActivity) {
            if (((BanDengMainActivity) topActivity).isExiting) {
                return;
            }
        }
        // The gesture password is cached per account under a key ending in the current phone
        // number; a missing or empty entry means no lock is armed.
        byte[] gesturePassword = CacheUtils.get(this).getAsBinary("gesture_password" + UserUtils.getPhoneNum());
        //后台运行并且手势锁存在
        if (isAppInBackground(this) && ObjectUtils.isNotEmpty(gesturePassword)) {
            isBackground = true;
            if (backgroundTimer != null) {
                backgroundTimer.cancel();
            }
            // 60,000 ms in total with 1,000 ms ticks; onTick does nothing, so only completion
            // matters, and any earlier timer is cancelled first so that one runs per activity.
            backgroundTimer = new BackgroundTimer(1000 * 60, 1000);
            backgroundTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Inner (non-static) class so that onFinish can set the enclosing activity's isTimerFinished.
     */
    public class BackgroundTimer extends CountDownTimer {

        public BackgroundTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            isTimerFinished = true;
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void closeActivity() {
        finish();
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isConnected(getApplicationContext());
    }

    protected abstract void initVariables();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * Finds this app's process by package name among the running processes; any importance other
     * than IMPORTANCE_FOREGROUND counts as background, and when no entry matches the result stays
     * false.
     */
    public static boolean isAppInBackground(Context context) {
        boolean isInBackground = false;
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.processName.equals(context.getPackageName())) {
                Log.i(context.getPackageName(), "此appimportace =" + processInfo.importance + ",context.getClass().getName()=" + context.getClass().getName());
                if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i(context.getPackageName(), "处于后台" + processInfo.processName);
                    isInBackground = true;
                } else {
                    Log.i(context.getPackageName(), "处于前台" + processInfo.processName);
                    isInBackground = false;
                }
                break;
            }
        }
        return isInBackground;
    }

}
