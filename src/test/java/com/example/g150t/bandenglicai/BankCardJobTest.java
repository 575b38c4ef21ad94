/*
 * Robolectric tests that drive binding a bank card and viewing the bound card against the shared
 * test server. The server starts once per class and each test starts from a fresh install. Each
 * test logs in with a new phone number so accounts do not clash, then moves between screens by
 * tapping views and taking over the activity each tap starts. Private helpers fill the six form
 * fields, drive the bank wheel and the three-level address dialog, and search view trees for a
 * widget type. Another helper builds ID numbers whose last character matches the checksum the form
 * and the server check.
 */
package com.example.g150t.bandenglicai;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.g150t.bandenglicai.activity.BankCardActivity;
import com.example.g150t.bandenglicai.activity.BindCardActivity;
import com.example.g150t.bandenglicai.activity.LimitActivity;
import com.example.g150t.bandenglicai.activity.SettingActivity;
import com.example.g150t.bandenglicai.activity.UserInfoActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

import static com.example.g150t.bandenglicai.AppTestSupport.handOver;
import static com.example.g150t.bandenglicai.AppTestSupport.tap;
import static com.example.g150t.bandenglicai.AppTestSupport.latestToastText;
import static com.example.g150t.bandenglicai.AppTestSupport.login;
import static com.example.g150t.bandenglicai.AppTestSupport.newPhone;
import static com.example.g150t.bandenglicai.AppTestSupport.open;
import static com.example.g150t.bandenglicai.AppTestSupport.server;
import static com.example.g150t.bandenglicai.AppTestSupport.visibleTexts;
import static com.example.g150t.bandenglicai.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Binding a bank card (job 11) and seeing the bound card (job 12). */
@RunWith(RobolectricTestRunner.class)
public class BankCardJobTest {

    /**
     * Runs once for the class, so all three tests talk to the same server and rely on fresh phone
     * numbers rather than a reset to keep their users apart.
     */
    @BeforeClass
    public static void startServer() {
        server();
    }

    @Before
    public void setUp() {
        // Runs before every test so the isBindBankCard flag read through SPUtils starts from the
        // fresh-install state and not from a bind made by an earlier test.
        AppTestSupport.freshInstall();
    }

    @Test
    public void cardBoundFromMyTabIsShownOnTheCardScreen() {
        String phone = newPhone();
        login(phone, "abc123");
        // myTab returns only once the masked phone is visible, so the My tab has loaded this
        // account before its card row is tapped.
        Activity main = myTab(phone);
        tap(main, R.id.ll_bank_card);
        // With no card bound yet, the card row must lead to the bind form; the same row is tapped
        // again after binding to check that it then leads to the card screen.
        Activity bind = handOver(main);
        assertTrue(bind instanceof BindCardActivity);

        // The card number ends in 0018, which is what the card screen must show as its last four
        // digits at the end of this test.
        fillForm(bind, "李四", idNumber(), "6228480402564890018", "13900001111", "pay123", "pay123");
        pickBank(bind, "农业银行");
        pickAddress(bind);
        // The address label joins province, city and district with single spaces.
        assertEquals("浙江省 杭州市 西湖区", text(bind, R.id.tv_address));
        // Browsing another province and cancelling keeps the address shown, and it is the one sent.
        tap(bind, R.id.tv_address);
        // Reopening the dialog starts again at the province list, so index 1 is expected to hold
        // the second province once the list has loaded.
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        waitUntil("北京市", () -> list.getCount() > 1 && "北京市".equals(list.getItemAtPosition(1)));
        list.performItemClick(null, 1, 1);
        // Cancelling after choosing only a province must discard that partial choice rather than
        // overwrite the label.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle).performClick();
        assertEquals("浙江省 杭州市 西湖区", text(bind, R.id.tv_address));
        tap(bind, R.id.btn_submit);
        // The bind request answers asynchronously, and the form closes itself on success, so
        // isFinishing is the signal to poll for.
        waitUntil("the bind to finish", bind::isFinishing);
        assertEquals("绑卡成功", latestToastText());
        assertTrue(SPUtils.getInstance().getBoolean("isBindBankCard"));

        // The same row now opens the card: bank and the last four digits.
        Activity again = myTab(phone);
        tap(again, R.id.ll_bank_card);
        Activity card = handOver(again);
        assertTrue(card instanceof BankCardActivity);
        // The screen masks all but the last four digits: 6228480402564890018 is expected as three
        // masked groups followed by 0018.
        waitUntil("the card", () -> visibleTexts(card).contains("**** **** **** 0018"));
        assertTrue(visibleTexts(card).contains("农业银行"));
    }

    @Test
    public void formChecksAndTheServerCheckStopTheBind() {
        login(newPhone(), "abc123");
        // Opens the bind form directly, because this test only needs the form and not the My tab
        // route to it.
        BindCardActivity bind = open(new Intent(RuntimeEnvironment.getApplication(), BindCardActivity.class));
        pickBank(bind, "工商银行");
        // Cancelled once, the address dialog opens again with each province once.
        tap(bind, R.id.tv_address);
        // The dialog is opened and cancelled once before pickAddress; pickAddress then asserts
        // that no province appears twice, which catches a reload that appends to the old list.
        ListView first = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        waitUntil("the provinces", () -> first.getCount() > 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle).performClick();
        pickAddress(bind);
        String id = idNumber();

        // Only the first 16 of the 18 characters are sent, so the ID check is the first one to
        // refuse.
        fillForm(bind, "王五", id.substring(0, 16), "6228480402564890018", "13900001111", "pay123", "pay123");
        tap(bind, R.id.btn_submit);
        assertEquals("请输入正确的身份证号码", latestToastText());
        // Changing only the last digit of a card number accepted elsewhere (…0018 to …0019) must
        // fail, so the form's card check looks at more than length.
        fillForm(bind, "王五", id, "6228480402564890019", "13900001111", "pay123", "pay123");
        tap(bind, R.id.btn_submit);
        assertEquals("请输入正确的银行卡", latestToastText());
        // Everything else is valid and only the repeated password differs.
        fillForm(bind, "王五", id, "6228480402564890018", "13900001111", "pay123", "pay124");
        tap(bind, R.id.btn_submit);
        assertEquals("密码输入不一致，请重新输入", latestToastText());

        // A wrong check character passes the form but not the server; the form stays open.
        String wrong = id.substring(0, 17) + (id.charAt(17) == '0' ? '1' : '0');
        fillForm(bind, "王五", wrong, "6228480402564890018", "13900001111", "pay123", "pay123");
        tap(bind, R.id.btn_submit);
        // The refusal comes from the server reply, so the toast appears later and is polled for.
        waitUntil("the refusal", () -> "身份证号码有误".equals(latestToastText()));
        assertFalse(bind.isFinishing());
        // A refused bind must leave the local bound-card flag unset.
        assertFalse(SPUtils.getInstance().getBoolean("isBindBankCard"));

        // The top bar's right button shows the banks' limits.
        ((ViewGroup) bind.findViewById(R.id.topbar)).getChildAt(2).performClick();
        assertTrue(handOver(bind) instanceof LimitActivity);
    }

    @Test
    public void settingsAndUserInfoOpenTheCardOrTheBindScreen() {
        // login returns the new user's id, which the server helper needs to bind a card without
        // the form.
        int userId = login(newPhone(), "abc123");
        Activity settings = open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        tap(settings, R.id.ll_my_card);
        // Settings opens the bind form while the user has no card.
        assertTrue(handOver(settings) instanceof BindCardActivity);

        // The card is bound on the server directly, so the number and bank checked below (0128,
        // 工商银行) come from the server's own data, not from anything this test typed.
        server().bindCard(userId, "pay123", 0);
        Activity info = open(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        // User info first loads the card state; the row is tapped only after the bound label is
        // visible, so it opens the card screen and not the form.
        waitUntil("the card state", () -> visibleTexts(info).contains("已绑定"));
        tap(info, R.id.ll_bank_card);
        Activity card = handOver(info);
        assertTrue(card instanceof BankCardActivity);
        waitUntil("the card", () -> visibleTexts(card).contains("**** **** **** 0128"));
        assertTrue(visibleTexts(card).contains("工商银行"));
    }

    /**
     * Opens a new main activity, switches to the My tab and waits for the account to load.
     */
    private static Activity myTab(String phone) {
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), BanDengMainActivity.class));
        tap(main, R.id.tv_tab_my);
        // Keeps the first three and everything from index 7 on, replacing the four characters
        // between: 13812345678 becomes 138****5678.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        waitUntil("the account", () -> visibleTexts(main).contains(masked));
        return main;
    }

    /**
     * Sets all six fields on every call, so each submit in a test is judged on a known, complete
     * form and not on values left by the previous attempt.
     */
    private static void fillForm(Activity a, String name, String id, String card, String phone, String pwd, String again) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_id_card)).setText(id);
        ((EditText) a.findViewById(R.id.et_bank_number)).setText(card);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_password)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_password_again)).setText(again);
    }

    /** Taps the bank row until the list has come and picks the bank in the wheel. */
    private static void pickBank(Activity a, String bank) {
        // The condition taps the row again on every poll, because the bank list loads
        // asynchronously and early taps may show no dialog; polling stops once the latest alert
        // dialog is showing.
        waitUntil("the bank picker", () -> {
            tap(a, R.id.ll_choose_bank);
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker wheel = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        // The wheel's value is the bank's position among its displayed names: with names [A, B,
        // 农业银行], picking 农业银行 sets the value to 2.
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(bank));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The label is updated after the positive button, so the helper returns only once it shows
        // the chosen bank.
        waitUntil("the bank name", () -> bank.equals(text(a, R.id.tv_choose_bank)));
    }

    /** Picks 浙江省, 杭州市, 西湖区 in the address dialog. */
    private static void pickAddress(Activity a) {
        tap(a, R.id.tv_address);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        // Provinces arrive asynchronously, so the list is read only once it has items.
        waitUntil("the provinces", () -> list.getCount() > 0);
        List<Object> provinces = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            provinces.add(list.getItemAtPosition(i));
        }
        // A LinkedHashSet drops repeats, so equal sizes mean every province appears exactly once.
        assertEquals(new LinkedHashSet<>(provinces).size(), provinces.size());
        for (String name : new String[]{"浙江省", "杭州市", "西湖区"}) {
            // Each click replaces the list with the next level, so the helper waits for the
            // expected name at position 0 before clicking it; the district click is expected to
            // close the dialog.
            waitUntil(name, () -> list.getCount() > 0 && name.equals(list.getItemAtPosition(0)));
            list.performItemClick(null, 0, 0);
        }
        assertFalse(dialog.isShowing());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Checks the view itself first, then searches its children depth-first in order; the loop
        // stops at the first match, and the result is null when nothing in the tree matches.
        T found = type.isInstance(v) ? type.cast(v) : null;
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = find(((ViewGroup) v).getChildAt(i), type);
        }
        return found;
    }

    /** An 18-character ID number no other test uses, with its check character. */
    private static String idNumber() {
        Random r = new Random();
        // Builds the first 17 digits: a fixed six-digit prefix, a four-digit value from 1950 to
        // 1999, four fixed digits and three random digits (6 + 4 + 4 + 3 = 17).
        String s = String.format("330106%04d0101%03d", 1950 + r.nextInt(50), r.nextInt(1000));
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Digit i is weighted by 2^(17 - i) mod 11: for i = 0, 131072 mod 11 = 7; for i = 15,
            // 4 mod 11 = 4; for i = 16, 2.
            sum += (s.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        // sum mod 11 is always 0 to 10, so it indexes one of the table's eleven characters; for
        // example, a remainder of 2 appends 'X'.
        return s + "10X98765432".charAt(sum % 11);
    }
}
