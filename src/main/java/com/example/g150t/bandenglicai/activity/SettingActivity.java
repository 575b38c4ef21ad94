/*
 * Builds the account settings screen: turning a per-user gesture password on, off or changing it,
 * changing the login and trade passwords, opening the bank card page and logging out. Whether a
 * gesture password exists is read from CacheUtils under "gesture_password" plus the phone number.
 * refreshGestureSwitch redraws the switch, title and change row from that entry at start-up, after
 * the dialog removes it, and after CreateGestureActivity returns with request code 1. Every
 * gesture action first checks the login password in a dialog; the card row asks the server before
 * choosing a page, and logout clears user state before opening PreRegistActivity.
 */
package com.example.g150t.bandenglicai.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.BankCard;
import com.example.g150t.bandenglicai.utils.CacheUtils;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.TopBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar mTopbar;
    @BindView(R.id.tv_exit)
    TextView mTvExit;
    @BindView(R.id.line_change)
    View mLineChange;
    @BindView(R.id.line_change_psd)
    View mLineChangePsd;
    @BindView(R.id.ll_fingure_psd)
    LinearLayout mLlFingurePsd;
    @BindView(R.id.ll_change_fingure_psd)
    LinearLayout mLlChangeFingurePsd;
    @BindView(R.id.iv_hand_switch)
    ImageView mIvHandSwitch;
    @BindView(R.id.tv_handle_title)
    TextView mTvHandleTitle;
    @BindView(R.id.ll_change_login_password)
    LinearLayout mLlChangeLoginPassword;
    @BindView(R.id.ll_change_deal_password)
    LinearLayout mLlChangeDealPassword;
    private Activity activity;
    /**
     * Application instance, used for its apiService in checkBankCard and for clearUserInfo at
     * logout.
     */
    private BanDengApplication app;
    /**
     * Per-user cache holding the gesture password entry; a null or empty value means the gesture
     * lock is off.
     */
    private CacheUtils cache;
    /**
     * Read once in initView from the "isBindBankCard" preference. initListener uses it to show or
     * hide the trade-password row, so that row does not change while this screen stays open.
     */
    private boolean bankCardBound;

    @Override
    protected void initVariables() {
        // Only the layout is set here; every bound field points into activity_setting.
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initView() {
        activity = this;
        app = (BanDengApplication) getApplication();
        cache = CacheUtils.get(this);
        bankCardBound = SPUtils.getInstance().getBoolean("isBindBankCard");
    }

    @Override
    protected void initListener() {
        // The trade-password row and its divider are shown or hidden together, so no stray
        // separator is left when no card is bound.
        if (bankCardBound) {
            mLlChangeDealPassword.setVisibility(View.VISIBLE);
            mLineChange.setVisibility(View.VISIBLE);
        } else {
            mLlChangeDealPassword.setVisibility(View.GONE);
            mLineChange.setVisibility(View.GONE);
        }

        // The left topbar button closes the screen; the right button does nothing.
        mTopbar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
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
        // Sets the gesture switch from the cached entry once the views exist.
        refreshGestureSwitch();
    }

    @OnClick({R.id.ll_change_login_password, R.id.ll_change_deal_password, R.id.ll_change_fingure_psd, R.id.ll_my_card,R.id.ll_fingure_psd, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change_login_password:
                startActivity(new Intent(activity, ChangeLoginPasswordActivity.class));
                break;
            case R.id.ll_change_deal_password:
                startActivity(new Intent(activity, ChangeDealPasswordActivity.class));
                break;
            case R.id.ll_fingure_psd:
                // A non-empty cached value means the lock is on, so the click opens the dialog as
                // type 0 (turn off); null or empty opens type 2 (turn on).
                String gesture_password = cache.getAsString("gesture_password" + UserUtils.getPhoneNum());
                if (gesture_password != null && !"".equals(gesture_password)) {
                    //关闭手势密码
                    showGestureDialog(0);
                } else {
                    //开启手势密码
                    showGestureDialog(2);
                }
                break;
            case R.id.ll_change_fingure_psd:
                // The change row is visible only while a gesture password exists (see
                // refreshGestureSwitch), so type 1 always replaces an existing pattern.
                showGestureDialog(1);
                break;
            case R.id.ll_my_card:
                // Does not open a page directly; the server's answer decides which card page
                // starts.
                checkBankCard();
                break;
            case R.id.tv_exit:
                showExitConfirm();
                break;
            default:
                break;
        }
    }

    /**
     * type selects the OK action once the login password matches: 0 removes the stored gesture,
     * while 1 and 2 both open CreateGestureActivity with request code 1. A wrong password shows a
     * toast and keeps the dialog open for another try. Any other type makes OK do nothing.
     */
    private void showGestureDialog(int type) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_close_fingure_psd, null);
        // show() runs inside the builder chain, so the dialog is already on screen before its
        // views are wired. Touches outside do not close it; only Cancel or a correct password do.
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).show();
        dialog.setCanceledOnTouchOutside(false);
        TextView tvUserTel = view.findViewById(R.id.tv_user_tel);
        final EditText passwordInput = view.findViewById(R.id.et_password);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        // Masks the middle of the phone number, keeping characters 0-2 and 7-10. For "12345678901"
        // it shows "123****8901". The number must have at least 11 characters.
        tvUserTel.setText(UserUtils.getPhoneNum().substring(0, 3) + "****" + UserUtils.getPhoneNum().substring(7, 11));
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 0:
                        // The typed input is trimmed before the comparison, so spaces around it
                        // are ignored; the stored password is compared as it is.
                        if (UserUtils.getPassword().equals(passwordInput.getText().toString().trim())) {
                            dialog.dismiss();
                            // Removing the entry turns the lock off. refreshGestureSwitch then
                            // flips the switch and hides the change row without leaving the
                            // screen.
                            cache.remove("gesture_password" + UserUtils.getPhoneNum());
                            refreshGestureSwitch();
                        } else {
                            ToastUtils.showShort("密码输入错误，请重新输入");
                        }
                        break;
                    case 1:
                        if (UserUtils.getPassword().equals(passwordInput.getText().toString().trim())) {
                            dialog.dismiss();
                            Intent intent = new Intent(activity, CreateGestureActivity.class);
                            // The result is handled in onActivityResult, which redraws the switch
                            // when the gesture screen returns.
                            startActivityForResult(intent, 1);
                        } else {
                            ToastUtils.showShort("密码输入错误，请重新输入");
                        }
                        break;
                    case 2:
                        if (UserUtils.getPassword().equals(passwordInput.getText().toString().trim())) {
                            dialog.dismiss();
                            Intent intent = new Intent(activity, CreateGestureActivity.class);
                            startActivityForResult(intent, 1);
                        } else {
                            ToastUtils.showShort("密码输入错误，请重新输入");
                        }
                        break;
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the same four request fields used by other calls: user id, mtn, app version and the
     * fixed "_vt" value "bdlc".
     */
    private void checkBankCard() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");

        // The request runs on the io scheduler and its callbacks on the main thread, so
        // handleBankCard can start activities directly. Any failure only shows a network toast.
        app.apiService.getBankCard(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives Object; the cast relies on getBankCard
                        // emitting a BankCard.
                        handleBankCard((BankCard) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("请检查网络！");
                    }
                });
    }

    private void handleBankCard(BankCard bankCard) {
        // Status "1" opens BankCardActivity; any other status opens BindCardActivity.
        if (bankCard.getStatus().equals("1")) {
            startActivity(new Intent(activity, BankCardActivity.class));
        } else {
            startActivity(new Intent(activity, BindCardActivity.class));
        }
    }

    public void showExitConfirm() {
        AlertDialog commDialog = new AlertDialog.Builder(this)
                .setMessage("确定要退出板凳理财吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The positive-button callback already runs on the main thread, so
                        // runOnUiThread runs this block at once rather than queuing it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Logout order: clear the stored user info, broadcast the
                                // "android.action.user.exit" action so registered receivers can
                                // react, drop the push alias, reset the unread message count to 0,
                                // then open PreRegistActivity and close this screen.
                                app.clearUserInfo();
                                Intent intent = new Intent();
                                intent.setAction("android.action.user.exit");
                                sendBroadcast(intent);
                                clearPushAlias();//清空推送别名
                                SPUtils.getInstance().put("unreadMsg", 0);
                                startActivity(new Intent(activity, PreRegistActivity.class));
                                finish();
                            }
                        });
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .show();

        // AlertDialog creates its buttons only in show(), so this styling must come after it;
        // before that, getButton would return null.
        Button positiveButton = commDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(getResources().getColor(R.color.app_main_color));
        positiveButton.setTextSize(15f);
        Button negativeButton = commDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(getResources().getColor(R.color.black));
        negativeButton.setTextSize(15f);
    }

    private void clearPushAlias() {
        // Removes the device's JPush alias, tagging the request with sequence number 0.
        JPushInterface.deleteAlias(this, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Refreshes for request code 1 whatever the result code, so a cancelled gesture
                // setup just redraws the unchanged state.
                refreshGestureSwitch();
                break;
        }
    }

    /**
     * The key includes the phone number, so each account on the device has its own gesture entry.
     * When the lock is on, the switch shows the on image, the change row and its divider appear,
     * and the title offers to close it. When it is off, all of this is reversed.
     */
    private void refreshGestureSwitch() {
        String gesture_password = cache.getAsString("gesture_password" + UserUtils.getPhoneNum());
        if (gesture_password != null && !"".equals(gesture_password)) {
            mIvHandSwitch.setImageResource(R.mipmap.auto_bidding_on);
            mLineChangePsd.setVisibility(View.VISIBLE);
            mLlChangeFingurePsd.setVisibility(View.VISIBLE);
            mTvHandleTitle.setText("关闭手势密码");
        } else {
            mIvHandSwitch.setImageResource(R.mipmap.auto_bidding_off);
            mLineChangePsd.setVisibility(View.GONE);
            mLlChangeFingurePsd.setVisibility(View.GONE);
            mTvHandleTitle.setText("开启手势密码");
        }
    }

}
