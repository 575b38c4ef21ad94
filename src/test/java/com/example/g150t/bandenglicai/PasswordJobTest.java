/*
 * Exercises the password screens end to end: login password recovery by SMS and login password
 * change, then deal password change and deal password reset by SMS. Each test types into fields
 * with type and presses the shared next-step button through submit. Earlier fields keep what was
 * typed, so a later step can change a single field. Refusals from the screen itself are asserted
 * straight after the tap, while refusals from the server are awaited. serverAccepts calls the
 * login API directly to show which password the server now takes.
 */
package com.example.g150t.bandenglicai;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.example.g150t.bandenglicai.activity.ChangeDealPasswordActivity;
import com.example.g150t.bandenglicai.activity.ChangeLoginPasswordActivity;
import com.example.g150t.bandenglicai.activity.FindLoginPsdActivity;
import com.example.g150t.bandenglicai.activity.ForgetDealPasswordActivity;
import com.example.g150t.bandenglicai.activity.LoginActivity;
import com.example.g150t.bandenglicai.activity.PreRegistActivity;
import com.example.g150t.bandenglicai.activity.SettingActivity;
import com.example.g150t.bandenglicai.model.Login;
import com.example.g150t.bandenglicai.utils.UserUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static com.example.g150t.bandenglicai.AppTestSupport.handOver;
import static com.example.g150t.bandenglicai.AppTestSupport.latestToastText;
import static com.example.g150t.bandenglicai.AppTestSupport.newPhone;
import static com.example.g150t.bandenglicai.AppTestSupport.nextStartedIntent;
import static com.example.g150t.bandenglicai.AppTestSupport.open;
import static com.example.g150t.bandenglicai.AppTestSupport.server;
import static com.example.g150t.bandenglicai.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Recovering and changing the login password; changing and resetting the deal password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobTest {

    @BeforeClass
    public static void startServer() {
        server();
    }

    @Before
    public void setUp() {
        AppTestSupport.freshInstall();
    }

    @Test
    public void forgottenLoginPasswordIsResetWithTheSmsCodeAndLoginFollows() {
        String phone = newPhone();
        server().createUser(phone, "abc123");
        // The phone number in the intent is enough for the recovery screen's SMS; the test types
        // nothing before waiting for the code.
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("phoneNum", phone));
        login.findViewById(R.id.tv_forget_pwd).performClick();
        FindLoginPsdActivity find = handOver(login);
        waitUntil("the SMS code", () -> server().smsCode(phone) != null);
        // The toast masks the number: the first three characters, four asterisks, then everything
        // from index 7, so an 11-digit phone keeps its last four digits.
        assertEquals("验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7), latestToastText());

        type(find, R.id.et_code, server().smsCode(phone));
        type(find, R.id.et_psd, "new123");
        // A repeat that differs from the new password is refused at once.
        submit(find, R.id.et_psd_again, "new124");
        assertEquals("两次输入的密码不一致", latestToastText());

        submit(find, R.id.et_psd_again, "new123");
        // Success returns to a login screen for the same phone, so only the password is typed.
        LoginActivity again = handOver(find);
        assertEquals("密码重置成功，请登录", latestToastText());
        submit(again, R.id.et_psd, "new123");
        waitUntil("the login", UserUtils::isLogin);
        // The old password must be refused from now on.
        assertFalse(serverAccepts(phone, "abc123"));
    }

    @Test
    public void changedLoginPasswordLogsOut() {
        String phone = newPhone();
        AppTestSupport.login(phone, "abc123");
        SettingActivity setting = open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        setting.findViewById(R.id.ll_change_login_password).performClick();
        ChangeLoginPasswordActivity change = handOver(setting);

        type(change, R.id.et_psd_original, "abc123");
        type(change, R.id.et_psd_new, "new123");
        submit(change, R.id.et_psd_new2, "new1234");
        assertEquals("两次密码输入不一致", latestToastText());

        // A wrong original password with matching new ones gets past the screen's own check, and
        // the server's refusal is awaited.
        type(change, R.id.et_psd_original, "abc999");
        submit(change, R.id.et_psd_new2, "new123");
        waitUntil("the refusal", () -> "原密码错误".equals(latestToastText()));

        type(change, R.id.et_psd_original, "abc123");
        submit(change, R.id.et_psd_new2, "new123");
        // On success the app logs out and goes to the phone-number entry screen.
        assertEquals(PreRegistActivity.class.getName(), nextStartedIntent(change).getComponent().getClassName());
        assertEquals("修改成功，请重新登录", latestToastText());
        assertFalse(UserUtils.isLogin());
        assertTrue(serverAccepts(phone, "new123"));
    }

    @Test
    public void dealPasswordChangesWithTheOldOne() {
        loginWithCard();
        ChangeDealPasswordActivity change = openFromSettings();

        // Here the server check comes first: the old password is wrong and the new ones match.
        type(change, R.id.et_old_password, "pay999");
        type(change, R.id.et_new_password, "deal123");
        submit(change, R.id.et_new_password_again, "deal123");
        waitUntil("the refusal", () -> "原交易密码错误".equals(latestToastText()));

        type(change, R.id.et_old_password, "pay123");
        // The old password is now right, but the repeat differs by one character.
        submit(change, R.id.et_new_password_again, "deal12");
        assertEquals("两次输入的密码不一致", latestToastText());

        submit(change, R.id.et_new_password_again, "deal123");
        waitUntil("the screen to close", change::isFinishing);
        assertEquals("交易密码修改成功", latestToastText());
    }

    @Test
    public void forgottenDealPasswordIsResetWithTheSmsCode() {
        String phone = loginWithCard();
        ChangeDealPasswordActivity change = openFromSettings();
        change.findViewById(R.id.tv_forget_deal_password).performClick();
        ForgetDealPasswordActivity forget = handOver(change);
        waitUntil("the SMS code", () -> server().smsCode(phone) != null);

        // Picks a code that is sure to be wrong: 111111 if the real code is 000000, and 000000
        // otherwise.
        type(forget, R.id.et_code, "000000".equals(server().smsCode(phone)) ? "111111" : "000000");
        type(forget, R.id.et_psd, "deal123");
        submit(forget, R.id.et_psd_again, "deal123");
        waitUntil("the refusal", () -> "验证码错误".equals(latestToastText()));

        // Only the code field changes; both password fields still hold deal123 from before.
        submit(forget, R.id.et_code, server().smsCode(phone));
        waitUntil("the screen to close", forget::isFinishing);
        assertEquals("交易密码修改成功", latestToastText());
    }

    /** A logged-in user with a bound card and deal password "pay123", as the login screen records it. */
    private static String loginWithCard() {
        String phone = newPhone();
        // login returns the user id, which gets a card with deal password pay123 and a zero
        // balance.
        server().bindCard(AppTestSupport.login(phone, "abc123"), "pay123", 0);
        SPUtils.getInstance().put("isBindBankCard", true);
        return phone;
    }

    private static ChangeDealPasswordActivity openFromSettings() {
        SettingActivity setting = open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        setting.findViewById(R.id.ll_change_deal_password).performClick();
        return handOver(setting);
    }

    /** Whether the server takes this login now (asked the way the login screen asks). */
    private static boolean serverAccepts(String phone, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("userName", phone);
        params.put("loginPassword", password);
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        // toBlocking().first() waits for the first response of the RxJava observable; a response
        // code of "1" counts as accepted.
        Login login = BanDengApplication.instance.apiService.login(params).toBlocking().first();
        return "1".equals(login.getCode());
    }

    /** Types into the field, then taps the screen's next-step button a second after the last tap. */
    private static void submit(Activity activity, int field, String text) {
        type(activity, field, text);
        // The one-second advance lets the fast-click guard accept this tap even when it comes
        // right after another.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.tv_next_step).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Only sets the text; it neither taps nor idles the looper.
     */
    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }
}
