/*
 * Robolectric tests that drive the account screens end to end against the server from
 * AppTestSupport. Each test opens activities, types into fields and clicks, then follows the app
 * from screen to screen by collecting started intents. The server is set up once for the class,
 * and every test starts from a fresh install. tearDown clears the proxy properties that one test
 * sets. The helpers at the bottom cover typing, clicking with a main-looper idle, finding a
 * started screen, reading the slider's gap by reflection and dragging its thumb.
 */
package com.example.g150t.bandenglicai;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.g150t.bandenglicai.activity.CreateGestureActivity;
import com.example.g150t.bandenglicai.activity.EvaluationTestDialog;
import com.example.g150t.bandenglicai.activity.LoginActivity;
import com.example.g150t.bandenglicai.activity.PreRegistActivity;
import com.example.g150t.bandenglicai.activity.ProtocolActivity;
import com.example.g150t.bandenglicai.activity.RegistActivity;
import com.example.g150t.bandenglicai.activity.SettingActivity;
import com.example.g150t.bandenglicai.activity.VertifyDialog;
import com.example.g150t.bandenglicai.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import cn.jpush.android.api.JPushInterface;

import static com.example.g150t.bandenglicai.AppTestSupport.handOver;
import static com.example.g150t.bandenglicai.AppTestSupport.latestToastText;
import static com.example.g150t.bandenglicai.AppTestSupport.newPhone;
import static com.example.g150t.bandenglicai.AppTestSupport.nextStartedIntent;
import static com.example.g150t.bandenglicai.AppTestSupport.open;
import static com.example.g150t.bandenglicai.AppTestSupport.server;
import static com.example.g150t.bandenglicai.AppTestSupport.visibleTexts;
import static com.example.g150t.bandenglicai.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing login or registration, registering, logging in, logging out and the expired login. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

    /** Screens started and not yet looked at (see {@link #started}). */
    private static final List<Intent> STARTED = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        // server() is called once up front, so the shared server is ready before any test.
        server();
    }

    @Before
    public void setUp() {
        // Every test starts from a freshly installed app; intents left over from an earlier test
        // are dropped so started cannot match them.
        AppTestSupport.freshInstall();
        STARTED.clear();
    }

    @After
    public void tearDown() {
        // Removes the proxy settings of the registration test so they do not carry over into later
        // tests.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void phoneNumberLeadsToLoginWhenKnownAndToSliderWhenNew() {
        String known = newPhone();
        server().createUser(known, "abc123");
        Activity pre = open(new Intent(RuntimeEnvironment.getApplication(), PreRegistActivity.class));

        // A short number is refused with the wrong-number toast, and the screen stays open.
        next(pre, R.id.et_phone, "1380013");
        assertEquals("请输入正确的手机号", latestToastText());

        next(pre, R.id.et_phone, known);
        // A registered number hands over to LoginActivity, which greets the user by number.
        Activity login = handOver(pre);
        assertTrue(login instanceof LoginActivity);
        assertTrue(visibleTexts(login).contains("Hi," + known + "欢迎回来!"));

        String fresh = newPhone();
        // The same pre-registration screen is reused: an unknown number starts the slider check
        // and passes the number as phoneNum.
        next(pre, R.id.et_phone, fresh);
        Intent slider = nextStartedIntent(pre);
        assertEquals(VertifyDialog.class.getName(), slider.getComponent().getClassName());
        assertEquals(fresh, slider.getStringExtra("phoneNum"));
    }

    @Test
    public void registrationGoesFromSliderThroughSmsCodeToGestureSetup() {
        // The phone number, code and password go over HTTPS: here plain HTTP reaches nothing.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        // An existing user's number serves as the invite code typed later.
        String inviter = newPhone();
        server().createUser(inviter, "abc123");
        String phone = newPhone();
        Activity pre = open(new Intent(RuntimeEnvironment.getApplication(), PreRegistActivity.class));
        next(pre, R.id.et_phone, phone);
        VertifyDialog slider = handOver(pre);

        // The slide image arrives asynchronously, and relativeX stays 0 until its reply has been
        // read.
        waitUntil("the slide image", () -> relativeX(slider) > 0);
        // Turns the gap position into a bar percentage: relativeX 0.37 gives 37.
        int right = (int) Math.round(relativeX(slider) * 100);
        // First drags 10 away from the gap, towards the middle, so the target stays inside 0..100:
        // 37 gives 47, and 80 gives 70.
        drag(slider, right > 50 ? right - 10 : right + 10);
        assertEquals("请控制拼图块对齐缺口", ((TextView) slider.findViewById(R.id.tv_error)).getText().toString());

        // Exact alignment sends the SMS code and hands over to registration, finishing the
        // pre-registration screen.
        drag(slider, right);
        RegistActivity regist = handOver(slider);
        assertEquals("验证码已发送", latestToastText());
        assertTrue(pre.isFinishing());

        TextView agree = regist.findViewById(R.id.tv_agree);
        ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class)[0].onClick(agree);
        ProtocolActivity protocol = handOver(regist);
        assertEquals("http://www.server.example/app/platform/regProtocol.html",
                shadowOf((WebView) protocol.findViewById(R.id.web_view)).getLastLoadedUrl());

        // The code is read from the server, as a user would read it from the SMS.
        type(regist, R.id.et_code, server().smsCode(phone));
        type(regist, R.id.et_invite, inviter);
        // A password made only of letters is refused before registering.
        click(regist, R.id.tv_regist, R.id.et_psd, "abcdef");
        assertEquals("登录密码必须由字母和数字组成", latestToastText());

        click(regist, R.id.tv_regist, R.id.et_psd, "abc123");
        // CreateGestureActivity is started with type "1" after registration.
        assertEquals("1", started(regist, CreateGestureActivity.class).getStringExtra("type"));
        assertEquals(phone, UserUtils.getPhoneNum());
        assertTrue(UserUtils.isLogin());
        // A new user has no card, no real name and no risk test yet.
        started(regist, EvaluationTestDialog.class);
        // The flags arrive after a later reply, so the test waits for both keys before reading
        // them.
        waitUntil("the card and real-name flags", () -> SPUtils.getInstance().contains("isBindBankCard")
                && SPUtils.getInstance().contains("isRealName"));
        assertFalse(SPUtils.getInstance().getBoolean("isBindBankCard"));
    }

    @Test
    public void sliderClosedBeforeItsImageCameTakesNoImage() {
        // The TestScheduler holds the slider's IO work until triggerActions, so the image reply
        // can be made to land after the dialog has closed.
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(s -> io);
        VertifyDialog slider;
        try {
            slider = open(new Intent(RuntimeEnvironment.getApplication(), VertifyDialog.class).putExtra("phoneNum", newPhone()));
        } finally {
            // The hook is removed even if open fails, so later tests get the normal IO scheduler.
            RxJavaHooks.setOnIOScheduler(null);
        }
        slider.findViewById(R.id.close).performClick();
        // Runs after the close and before the held work is released.
        AppTestSupport.closeFinished();
        io.triggerActions();
        ShadowLooper.idleMainLooper();
        // relativeX still at 0 means the late reply left the closed dialog untouched.
        assertEquals(0, relativeX(slider), 0);
    }

    @Test
    public void theServicesRegistrationCallReachesTheServer() {
        // Builds the parameters by hand and calls the app's service directly, with no screen
        // involved.
        Map<String, String> params = new HashMap<>();
        params.put("mobilePhone", newPhone());
        params.put("loginPassword1", "abc123");
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        // toBlocking().first() waits for the first reply; the test only checks that one arrives.
        assertNotNull(BanDengApplication.instance.apiService.regist(params).toBlocking().first());
    }

    @Test
    public void passwordLoginSavesTheLoginAndReadsTheAccountState() {
        String phone = newPhone();
        int userId = server().createUser(phone, "abc123");
        // The user gets a bound card, so after login both the card flag and the bindcard push tag
        // are expected.
        server().bindCard(userId, "pay123", 100);
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("phoneNum", phone));

        // One wrong character: abc124 instead of abc123.
        click(login, R.id.tv_next_step, R.id.et_psd, "abc124");
        // The refusal comes asynchronously, so the test waits for the toast.
        waitUntil("the refusal", () -> "手机号或密码错误".equals(latestToastText()));
        assertFalse(UserUtils.isLogin());

        click(login, R.id.tv_next_step, R.id.et_psd, "abc123");
        started(login, BanDengMainActivity.class);
        assertEquals("登录成功", latestToastText());
        assertEquals(String.valueOf(userId), UserUtils.getUserId());
        // Looks for the login broadcast action among all broadcasts the app has sent.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "android.action.user.login".equals(i.getAction())));
        // Card state, real-name state, push alias and push tag arrive after the login reply, so
        // all four are awaited together; the alias must equal the user id.
        waitUntil("the card, real-name and push state", () -> SPUtils.getInstance().getBoolean("isBindBankCard")
                && SPUtils.getInstance().getBoolean("isRealName") && String.valueOf(userId).equals(JPushInterface.getAlias())
                && JPushInterface.getTags().contains("bindcard"));
        // The risk test still opens, since this user has not taken it.
        started(login, EvaluationTestDialog.class);
    }

    @Test
    public void logoutInSettingsClearsTheLoginAndOpensPreRegist() {
        // AppTestSupport.login puts the app in the logged-in state before the screen opens.
        AppTestSupport.login(newPhone(), "abc123");
        SettingActivity setting = open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));

        setting.findViewById(R.id.tv_exit).performClick();
        // Confirms the logout dialog with its positive button.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the confirmation posted to the main looper.
        ShadowLooper.idleMainLooper();
        assertEquals(PreRegistActivity.class.getName(), nextStartedIntent(setting).getComponent().getClassName());
        assertFalse(UserUtils.isLogin());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void replyThatTheLoginExpiredLogsOutAndOpensPreRegist() {
        AppTestSupport.login(newPhone(), "abc123");
        // Replaces the saved session so the next request comes back as an expired login.
        UserUtils.saveSession("expired0123456789");
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), BanDengMainActivity.class));

        Intent pre = started(main, PreRegistActivity.class);
        assertTrue((pre.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The screens close after the intent is sent, so finishing is waited for.
        waitUntil("the screens to close", main::isFinishing);
        assertFalse(UserUtils.isLogin());
        assertEquals("登录已失效，请重新登录", latestToastText());
    }

    /** Waits until the screen has started one of the given class and returns its intent. */
    private static Intent started(Activity from, Class<?> cls) {
        // A single-element array lets the lambda store its result.
        Intent[] found = new Intent[1];
        waitUntil(cls.getSimpleName() + " to start", () -> {
            // Moves every newly started intent into STARTED, since the shadow hands out each one
            // only once.
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                STARTED.add(i);
            }
            // If several intents match, the last one in STARTED wins.
            for (Intent i : STARTED) {
                if (cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        // Only the returned intent is removed; the others stay for later calls.
        STARTED.remove(found[0]);
        return found[0];
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types the text into the field and taps the guarded next-step button. */
    private static void next(Activity activity, int field, String text) {
        click(activity, R.id.tv_next_step, field, text);
    }

    private static void click(Activity activity, int button, int field, String text) {
        type(activity, field, text);
        // Advances the main looper by one second after typing, so delayed work triggered by the
        // text change runs before the click.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(button).performClick();
        // Runs what the click posted before the test checks the result.
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /** What the slide-image reply told the screen: where the gap is, as a fraction of the width. */
    private static double relativeX(VertifyDialog slider) {
        try {
            // relativeX is private in VertifyDialog, so it is read by reflection; a rename there
            // shows up as an IllegalStateException.
            Field f = VertifyDialog.class.getDeclaredField("relativeX");
            f.setAccessible(true);
            return f.getDouble(slider);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drags the slider thumb from the left edge to the given progress, as a finger does. */
    private static void drag(VertifyDialog slider, int progress) {
        SeekBar bar = slider.findViewById(R.id.seekbar);
        float left = bar.getPaddingLeft();
        // Track width between the paddings, so progress p lands at left + width * p / 100.
        float width = bar.getWidth() - left - bar.getPaddingRight();
        float y = bar.getHeight() / 2f;
        // All events share one timestamp; only the position changes.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, left, y, 0));
        // Moves in steps of 4 from 2 up to just below the target, then to the exact target: for 37
        // it passes 2, 6, ... 34, then 37.
        for (int p = 2; p < progress; p += 4) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, left + width * p / 100f, y, 0));
        }
        float x = left + width * progress / 100f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        // ACTION_UP at the target releases the thumb; the idle that follows runs whatever the
        // dialog does on release.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
