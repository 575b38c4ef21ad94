/*
 * Drives the recharge and withdrawal screens under Robolectric against the shared test server, and
 * checks toasts, balances and the screen that comes next. Each test starts from a fresh install
 * and logs in a new user. It binds a card on the server with a deal password and balance, then
 * taps through the screens, which the helpers chain with handOver. Every guarded button is pressed
 * through guardedTap, so the fast-click guard takes the tap. FyPay's paid flag outlives a test, so
 * tearDown sets it back to unpaid.
 */
package com.example.g150t.bandenglicai;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.g150t.bandenglicai.activity.RechargeActivity;
import com.example.g150t.bandenglicai.activity.WithDrawActivity;
import com.fuiou.mobile.FyPay;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static com.example.g150t.bandenglicai.AppTestSupport.handOver;
import static com.example.g150t.bandenglicai.AppTestSupport.latestToastText;
import static com.example.g150t.bandenglicai.AppTestSupport.login;
import static com.example.g150t.bandenglicai.AppTestSupport.newPhone;
import static com.example.g150t.bandenglicai.AppTestSupport.open;
import static com.example.g150t.bandenglicai.AppTestSupport.server;
import static com.example.g150t.bandenglicai.AppTestSupport.visibleTexts;
import static com.example.g150t.bandenglicai.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recharging through the Fuiou pay stand-in (job 13) and withdrawing to the card (job 14), from the My tab. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobTest {

    @BeforeClass
    public static void startServer() {
        // Called for its side effect only; the tests fetch the server again wherever they need it.
        server();
    }

    @Before
    public void setUp() {
        AppTestSupport.freshInstall();
    }

    @After
    public void tearDown() {
        // Recharge outcomes follow this flag, so leaving it true would make the next test's unpaid
        // recharge succeed.
        FyPay.setTestPaid(false);
    }

    @Test
    public void unpaidRechargeKeepsTheBalanceAndAPaidOneRaisesIt() {
        // Starts at 100.00. The unpaid recharge must leave 100.00, and then a paid 50.5 gives 100
        // + 50.5 = 150.50.
        Activity main = myTabWithCard(100);
        main = recharge(main, "50");
        assertEquals("充值失败：支付未完成", latestToastText());
        assertEquals("100.00", useMoney(main));

        FyPay.setTestPaid(true);
        main = recharge(main, "50.5");
        assertEquals("充值成功", latestToastText());
        assertEquals("150.50", useMoney(main));
    }

    @Test
    public void rechargeBelowTwoYuanIsNotSent() {
        // The screen refuses both amounts itself: "." holds no value, and 1.99 is below the floor.
        Activity recharge = rechargeScreen();
        ((EditText) recharge.findViewById(R.id.et_recharge_money)).setText(".");
        guardedTap(recharge, R.id.btn_submit);
        assertEquals("请输入充值金额", latestToastText());
        ((EditText) recharge.findViewById(R.id.et_recharge_money)).setText("1.99");
        guardedTap(recharge, R.id.btn_submit);
        assertEquals("单笔充值金额不得低于2元", latestToastText());
        // Neither refused amount may launch any other activity.
        assertNull(shadowOf(recharge).peekNextStartedActivity());
    }

    @Test
    public void failedCardRequestIsTold() {
        int userId = login(newPhone(), "abc123");
        // The failure is queued before the screen opens, because the screen asks for the card
        // while it starts.
        server().bindCard(userId, "pay123", 0);
        server().failNext("app_user/toBankCard.dql");
        open(new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class));
        waitUntil("the failure", () -> "请检查网络！".equals(latestToastText()));
    }

    @Test
    public void failedRechargeRequestIsToldAndEndsTheLoading() {
        Activity recharge = rechargeScreen();
        // Only the recharge request fails; rechargeScreen has already waited for the card to load.
        server().failNext("app_user/rechargeWeb.dql");
        ((EditText) recharge.findViewById(R.id.et_recharge_money)).setText("50");
        guardedTap(recharge, R.id.btn_submit);
        // Captured right after the tap, while the request is still pending, so the test can check
        // that the failure dismisses this same dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil("the failure", () -> "请检查网络！".equals(latestToastText()));
        assertFalse(loading.isShowing());
    }

    @Test
    public void withdrawalLowersTheBalance() {
        // 1000 on the card minus 300 withdrawn leaves 1000 - 300 = 700.00 on the My tab.
        Activity main = myTabWithCard(1000);
        main.findViewById(R.id.ll_withdraw).performClick();
        Activity withdraw = handOver(main);
        waitUntil("the card", () -> visibleTexts(withdraw).containsAll(Arrays.asList("工商银行", "尾号(0128)", "1000.00")));
        withdraw(withdraw, "300", "pay123");
        // The withdraw screen finishes on success, and the toast is checked only after that.
        waitUntil("the withdrawal", withdraw::isFinishing);
        assertEquals("提现申请已提交", latestToastText());
        // The screen tells the My tab to reload.
        TextView useMoney = main.findViewById(R.id.tv_use_money);
        waitUntil("the new balance", () -> "700.00".equals(useMoney.getText().toString()));
    }

    @Test
    public void withdrawingTooMuchOrWithAWrongPasswordIsRefused() {
        int userId = login(newPhone(), "abc123");
        server().bindCard(userId, "pay123", 1000);
        Activity withdraw = open(new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class));
        waitUntil("the amount", () -> visibleTexts(withdraw).contains("1000.00"));
        // The first three refusals are asserted at once, straight after the tap. The wrong
        // password is awaited because its toast arrives later, and the screen must then stay open.
        withdraw(withdraw, "1000.01", "pay123");
        assertEquals("提现金额不能超过可提现金额", latestToastText());
        withdraw(withdraw, "0", "pay123");
        assertEquals("请输入正确的提现金额", latestToastText());
        withdraw(withdraw, "100", "");
        assertEquals("请输入交易密码", latestToastText());
        withdraw(withdraw, "100", "pay124");
        waitUntil("the refusal", () -> "交易密码错误".equals(latestToastText()));
        assertFalse(withdraw.isFinishing());
    }

    /** A logged-in user with a card and a balance on the My tab (the login screen stores isBindBankCard). */
    private static Activity myTabWithCard(double balance) {
        // The balance must not be 0 here, because the useMoney call below waits until the shown
        // balance differs from 0.00.
        int userId = login(newPhone(), "abc123");
        server().bindCard(userId, "pay123", balance);
        SPUtils.getInstance().put("isBindBankCard", true);
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), BanDengMainActivity.class));
        main.findViewById(R.id.tv_tab_my).performClick();
        // Used only to wait until the balance from the server has been shown.
        useMoney(main);
        return main;
    }

    /** Recharges the amount from the My tab; pay, report, and back on a main screen's My tab. */
    /** A new user with a bound card on the recharge screen, once the card has loaded. */
    private static Activity rechargeScreen() {
        // A zero balance is fine here because nothing waits on the balance; the wait is on the
        // card's last digits instead.
        int userId = login(newPhone(), "abc123");
        server().bindCard(userId, "pay123", 0);
        Activity recharge = open(new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class));
        waitUntil("the card", () -> visibleTexts(recharge).contains("尾号(0128)"));
        return recharge;
    }

    /**
     * Submits on the recharge screen, which hands over to a new main screen. The My tab is tapped
     * again on that new screen so its balance view loads. Callers must use the returned screen in
     * place of the old one.
     */
    private static Activity recharge(Activity main, String amount) {
        main.findViewById(R.id.ll_recharge).performClick();
        Activity recharge = handOver(main);
        waitUntil("the card", () -> visibleTexts(recharge).containsAll(Arrays.asList("工商银行", "尾号(0128)")));
        ((EditText) recharge.findViewById(R.id.et_recharge_money)).setText(amount);
        guardedTap(recharge, R.id.btn_submit);
        Activity next = handOver(recharge);
        assertTrue(next instanceof BanDengMainActivity);
        next.findViewById(R.id.tv_tab_my).performClick();
        return next;
    }

    /**
     * Sets both fields on every call, so an empty password clears the field instead of keeping the
     * earlier one.
     */
    private static void withdraw(Activity withdraw, String money, String password) {
        ((EditText) withdraw.findViewById(R.id.et_with_draw_money)).setText(money);
        ((EditText) withdraw.findViewById(R.id.et_password)).setText(password);
        guardedTap(withdraw, R.id.btn_submit);
    }

    /**
     * Returns the balance text once it is no longer 0.00; with a true zero balance the wait is
     * never met.
     */
    private static String useMoney(Activity main) {
        TextView view = main.findViewById(R.id.tv_use_money);
        waitUntil("the balance", () -> !"0.00".equals(view.getText().toString()));
        return view.getText().toString();
    }

    /** A tap on a button behind ClickUtils, a second after the last one so that it is taken. */
    private static void guardedTap(Activity a, int id) {
        // Advancing the looper clock by a second clears the fast-click window left by any earlier
        // tap. Idling after the click runs the work the click posted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
