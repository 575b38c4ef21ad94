/*
 * Checks the drawn gesture against the one saved for the current phone number. If it matches, the
 * screen closes; at app start it first opens the main screen. If not, the pattern is marked in
 * red, cleared after 600 ms, and an error is shown. Forgetting the gesture and logging in with
 * another account both log out and close every screen, so none of them can be reached without
 * logging in again. Back and the back icon send the app to the background instead of closing the
 * lock.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.BanDengMainActivity;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.utils.ActivityStack;
import com.example.g150t.bandenglicai.utils.CacheUtils;
import com.example.g150t.bandenglicai.utils.PatternUtils;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.LockPatternView;

import java.util.Arrays;
import java.util.List;

/**
 * 手势密码解锁。Opened with gestureFlg=3 at app start (AdvertisementActivity, which finishes
 * itself) or over the screen the user left for a minute (BaseActivity).
 */
public class GestureLoginActivity extends BaseActivity {

    @BindView(R.id.tv_user_account)
    TextView mTvUserAccount;
    @BindView(R.id.messageTv)
    TextView mMessageTv;
    @BindView(R.id.lockPatternView)
    LockPatternView mLockPatternView;
    @BindView(R.id.tv_forger_fingure_psd)
    TextView mTvForgerFingurePsd;
    @BindView(R.id.tv_login_other)
    TextView mTvLoginOther;

    /** True when an open screen lies under this one (resume case); false at app start. */
    private boolean hasScreenBelow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before BaseActivity registers this activity in the stack.
        hasScreenBelow = ActivityStack.getInstance().currentActivity() != null;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_gesture_login);
    }

    @Override
    protected void initView() {
        String phone = UserUtils.getPhoneNum();
        // Only an 11-digit number is masked. Example: "13812345678" becomes "138****5678"; a
        // number of any other length is shown as it is.
        mTvUserAccount.setText(phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7, 11) : phone);
    }

    @Override
    protected void initListener() {
        mLockPatternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                // Cancels a pending clear from the last failed attempt, so the new drawing isn't
                // wiped while the user is making it.
                mLockPatternView.removePostClearPatternRunnable();
                mLockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
            }

            @Override
            public void onPatternComplete(List<LockPatternView.Cell> pattern) {
                checkPattern(pattern);
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void checkPattern(List<LockPatternView.Cell> pattern) {
        // The gesture is saved per phone number, so a different account finds no gesture saved for
        // it.
        byte[] saved = CacheUtils.get(this).getAsBinary("gesture_password" + UserUtils.getPhoneNum());
        // The drawn pattern is turned into bytes and compared with the saved bytes; when nothing
        // is saved, no drawing can ever match.
        if (saved != null && Arrays.equals(PatternUtils.patternToBytes(pattern), saved)) {
            mLockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
            // When a screen lies below, closing this one shows it again; at app start there is
            // none, so the main screen is opened first.
            if (!hasScreenBelow) {
                BanDengMainActivity.start(this);
            }
            finish();
            return;
        }
        mLockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
        // The red error pattern stays for 600 ms, after which the view clears it for the next try.
        mLockPatternView.postClearPatternRunnable(600);
        mMessageTv.setTextColor(getResources().getColor(R.color.red_ef1917));
        mMessageTv.setText("手势密码错误，请重新绘制");
    }

    /** Logs out, drops the gesture and asks for the login password; a new gesture follows the login. */
    private void forgetGesture() {
        String phone = UserUtils.getPhoneNum();
        CacheUtils.get(this).remove("gesture_password" + phone);
        // Stores "1" under "forget_psd" before logging out, so the flag survives the logout.
        SPUtils.getInstance().put("forget_psd", "1");
        logout();
        // The phone number is read before logout and passed on, so the login screen can use it
        // after the login has been cleared.
        LoginActivity.startWithType(this, phone, 1);
    }

    /** Clears the login and closes every open screen, so none of them shows without the lock. */
    private void logout() {
        BanDengApplication app = (BanDengApplication) getApplication();
        app.clearUserInfo();
        // Broadcasts "android.action.user.exit" to any receiver registered for it, in addition to
        // finishing the activities.
        sendBroadcast(new Intent("android.action.user.exit"));
        app.finishAllActivities();
    }

    @OnClick({R.id.tv_forger_fingure_psd, R.id.tv_login_other, R.id.iv_risk_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forger_fingure_psd:
                forgetGesture();
                break;
            case R.id.tv_login_other:
                logout();
                // After the logout, the pre-registration screen is where another account can be
                // used.
                startActivity(new Intent(this, PreRegistActivity.class));
                break;
            case R.id.iv_risk_back:
                // Sends the whole task to the background and leaves this screen on top, so the app
                // comes back still locked.
                moveTaskToBack(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back must not reveal the locked screen.
        moveTaskToBack(true);
    }
}
