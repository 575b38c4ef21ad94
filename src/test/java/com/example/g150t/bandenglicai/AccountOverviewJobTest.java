/*
 * Robolectric tests for the My tab of the main screen and for the personal info screen reached
 * from it. Each test starts from freshInstall and creates its own user with a random phone number
 * on the shared server. It then opens the main screen through myTab and checks the shown texts and
 * the intents that taps start. Started screens are not opened, except the info screen, which is
 * opened through handOver.
 */
package com.example.g150t.bandenglicai;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.example.g150t.bandenglicai.activity.BankCardActivity;
import com.example.g150t.bandenglicai.activity.BindCardActivity;
import com.example.g150t.bandenglicai.activity.ContactUsActivity;
import com.example.g150t.bandenglicai.activity.DiscountCouponActivity;
import com.example.g150t.bandenglicai.activity.InfoShowActivity;
import com.example.g150t.bandenglicai.activity.MoneyRecordDetailActivity;
import com.example.g150t.bandenglicai.activity.MyInvestActivity;
import com.example.g150t.bandenglicai.activity.PreRegistActivity;
import com.example.g150t.bandenglicai.activity.RechargeActivity;
import com.example.g150t.bandenglicai.activity.RiskEvaluationActivity;
import com.example.g150t.bandenglicai.activity.SettingActivity;
import com.example.g150t.bandenglicai.activity.TotalAssetsActivity;
import com.example.g150t.bandenglicai.activity.UserInfoActivity;
import com.example.g150t.bandenglicai.activity.WithDrawActivity;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import static com.example.g150t.bandenglicai.AppTestSupport.handOver;
import static com.example.g150t.bandenglicai.AppTestSupport.tender;
import static com.example.g150t.bandenglicai.AppTestSupport.tap;
import static com.example.g150t.bandenglicai.AppTestSupport.login;
import static com.example.g150t.bandenglicai.AppTestSupport.newPhone;
import static com.example.g150t.bandenglicai.AppTestSupport.nextStartedIntent;
import static com.example.g150t.bandenglicai.AppTestSupport.open;
import static com.example.g150t.bandenglicai.AppTestSupport.server;
import static com.example.g150t.bandenglicai.AppTestSupport.visibleTexts;
import static com.example.g150t.bandenglicai.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account overview on the My tab (job 15) and the personal info screen (job 16). */
@RunWith(RobolectricTestRunner.class)
public class AccountOverviewJobTest {

    /**
     * Touching AppTestSupport here loads it, which starts the shared server before the first
     * screen is opened.
     */
    @BeforeClass
    public static void startServer() {
        server();
    }

    @Before
    public void setUp() {
        // Clears preferences, open screens and both click guards left by the previous test, so
        // login state and taps start from nothing.
        AppTestSupport.freshInstall();
    }

    @Test
    public void myTabShowsTheAccountAndEveryRowOpensItsScreen() {
        String phone = newPhone();
        // login returns the server's user id, which bindCard needs below.
        int userId = login(phone, "abc123");
        // The card's pay password must match the one the tender below sends.
        server().bindCard(userId, "pay123", 1000);
        // Sets the local bound-card flag alongside the server side above.
        SPUtils.getInstance().put("isBindBankCard", true);
        // tender asserts a reply status of 1, so a refused tender fails the test here rather than
        // at the figures.
        tender("105", "400", "pay123");
        Activity main = myTab();
        // newPhone always yields 11 digits, so this masks digits 4 to 7: 13012345678 becomes
        // 130****5678.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        // The account loads asynchronously, so the looper runs until the masked phone shows before
        // any figure is checked.
        waitUntil("the account", () -> visibleTexts(main).contains(masked));
        // Items are whole TextView texts, so a label and an amount sharing one TextView are
        // matched joined by a newline.
        assertTrue(visibleTexts(main).containsAll(Arrays.asList("1008.50", "待收金额(元)\n408.50", "累计收益(元)\n0.00",
                "600.00", "1", "2", "1条记录")));
        assertTrue(main.findViewById(R.id.tv_is_bindcard).isShown());

        // rows and screens are parallel: tapping rows[i] must start screens.get(i), and the name,
        // head and arrow all lead to UserInfoActivity.
        int[] rows = {R.id.tv_name, R.id.iv_head, R.id.iv_show_more, R.id.ll_total_assets, R.id.ll_bank_card, R.id.ll_recharge,
                R.id.ll_withdraw, R.id.ll_discount_coupon, R.id.ll_my_invest, R.id.ll_money_record, R.id.rl_info_disclosure,
                R.id.rl_evaluation, R.id.rl_settings, R.id.ll_connection_us};
        List<Class<?>> screens = Arrays.asList(UserInfoActivity.class, UserInfoActivity.class, UserInfoActivity.class,
                TotalAssetsActivity.class, BankCardActivity.class, RechargeActivity.class, WithDrawActivity.class,
                DiscountCouponActivity.class, MyInvestActivity.class, MoneyRecordDetailActivity.class, InfoShowActivity.class,
                RiskEvaluationActivity.class, SettingActivity.class, ContactUsActivity.class);
        // Started screens are never opened, so main stays in front. nextStartedIntent consumes
        // each intent, so every round sees only its own tap's.
        for (int i = 0; i < rows.length; i++) {
            tap(main, rows[i]);
            Intent started = nextStartedIntent(main);
            assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
        }
        // Granted before the tap, since the assertion expects a direct ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(main, R.id.ll_phone);
        Intent call = nextStartedIntent(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void loggedOutTheTabIsEmptyAndEveryRowAsksToLogIn() {
        // No login follows freshInstall, so the tab shows its logged-out state.
        Activity main = myTab();
        assertTrue(main.findViewById(R.id.btn_login).isShown());
        assertFalse(main.findViewById(R.id.tv_total_assets_money).isShown());
        // The login button itself must also lead to PreRegistActivity; the name, arrow, total
        // assets, phone and contact rows are not checked here.
        int[] rows = {R.id.btn_login, R.id.iv_head, R.id.ll_bank_card, R.id.ll_recharge, R.id.ll_withdraw,
                R.id.ll_discount_coupon, R.id.ll_my_invest, R.id.ll_money_record, R.id.rl_info_disclosure, R.id.rl_evaluation,
                R.id.rl_settings};
        for (int row : rows) {
            tap(main, row);
            assertEquals(PreRegistActivity.class.getName(), nextStartedIntent(main).getComponent().getClassName());
        }
    }

    @Test
    public void withoutABoundCardRechargeOffersToBindOne() {
        // Neither bindCard nor the local flag is set, so this user has no card.
        login(newPhone(), "abc123");
        Activity main = myTab();
        // Withdraw must show an alert; its negative button closes it, which is checked only after
        // the looper runs.
        tap(main, R.id.ll_withdraw);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Recharge shows the same kind of alert, and its positive button must lead to binding a
        // card.
        tap(main, R.id.ll_recharge);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(BindCardActivity.class.getName(), nextStartedIntent(main).getComponent().getClassName());
    }

    @Test
    public void userInfoShowsThePhoneAndTheCardState() {
        String phone = newPhone();
        login(phone, "abc123");
        Activity main = myTab();
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        // The account must have loaded before the name is tapped.
        waitUntil("the account", () -> visibleTexts(main).contains(masked));
        tap(main, R.id.tv_name);
        // Unlike nextStartedIntent alone, handOver opens the started screen, so its texts can be
        // read.
        Activity info = handOver(main);
        waitUntil("the user info", () -> visibleTexts(info).containsAll(Arrays.asList("个人信息", masked, "未绑定")));
        // The masked phone must appear exactly twice among the info screen's texts.
        assertEquals(2, visibleTexts(info).stream().filter(masked::equals).count());
        // With no card bound, the bank card row on the info screen leads to binding one.
        tap(info, R.id.ll_bank_card);
        assertEquals(BindCardActivity.class.getName(), nextStartedIntent(info).getComponent().getClassName());
    }

    /**
     * Opens the main screen fully set up and switches to the My tab. The tap runs the looper once,
     * but data may still be loading, so callers wait on the texts.
     */
    private static Activity myTab() {
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), BanDengMainActivity.class));
        tap(main, R.id.tv_tab_my);
        return main;
    }
}
