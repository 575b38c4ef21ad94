/*
 * Drives the gesture-lock screens end to end under Robolectric against the shared test server:
 * drawing a pattern on the lock view, confirming the login password in the settings dialog, and
 * checking what lands in the app's cache. Each test starts from a fresh install with a newly
 * logged-in phone, and the saved pattern is read and written under a key built from that phone.
 * The draw helpers turn cell numbers into touch coordinates on the real view. The background test
 * fakes the process list and advances the looper clock so the app's own lock check runs on resume.
 */
package com.example.g150t.bandenglicai;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.example.g150t.bandenglicai.activity.CreateGestureActivity;
import com.example.g150t.bandenglicai.activity.GestureLoginActivity;
import com.example.g150t.bandenglicai.activity.LoginActivity;
import com.example.g150t.bandenglicai.activity.SettingActivity;
import com.example.g150t.bandenglicai.utils.CacheUtils;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.LockPatternView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.example.g150t.bandenglicai.AppTestSupport.handOver;
import static com.example.g150t.bandenglicai.AppTestSupport.latestToastText;
import static com.example.g150t.bandenglicai.AppTestSupport.newPhone;
import static com.example.g150t.bandenglicai.AppTestSupport.nextStartedIntent;
import static com.example.g150t.bandenglicai.AppTestSupport.open;
import static com.example.g150t.bandenglicai.AppTestSupport.server;
import static com.example.g150t.bandenglicai.AppTestSupport.visibleTexts;
import static com.example.g150t.bandenglicai.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Creating, switching, changing and using the gesture lock; the lock after a minute away; "forgot gesture". */
@RunWith(RobolectricTestRunner.class)
public class GestureJobTest {

    /** Cells as row * 3 + column: an "L" and a "Z". */
    private static final byte[] L = {0, 3, 6, 7, 8};
    /**
     * Both patterns start at cell 0 and have at least four cells, so either passes the minimum;
     * they differ after the first cell, so drawing one after the other is a mismatch.
     */
    private static final byte[] Z = {0, 1, 2, 4, 6, 7, 8};

    /**
     * Set anew in setUp for each test and appended to the cache key, so a pattern saved by one
     * test is never seen by another.
     */
    private String phone;

    @BeforeClass
    public static void startServer() {
        // Runs once per class, so every test in the class talks to the same server and keeps apart
        // only through its own new user.
        server();
    }

    @Before
    public void setUp() {
        // Wiping app state before login means the only saved pattern a test can see is the one it
        // saves itself.
        AppTestSupport.freshInstall();
        phone = newPhone();
        AppTestSupport.login(phone, "abc123");
    }

    @Test
    public void gestureIsDrawnTwiceAndSavedAfterLogin() {
        // The "type" extra of "1" is the same value the forgotten-gesture test expects login to
        // send, so it selects the after-login creation flow.
        Activity create = open(new Intent(RuntimeEnvironment.getApplication(), CreateGestureActivity.class)
                .putExtra("type", "1"));
        // Three cells are under the screen's four-point minimum, so this draw is refused and the
        // first pattern is not recorded.
        draw(create, 0, 1, 2);
        assertTrue(visibleTexts(create).contains("至少连接4个点，请重新绘制"));

        draw(create, L);
        assertTrue(visibleTexts(create).contains("再次绘制解锁图案"));
        draw(create, Z);
        assertTrue(visibleTexts(create).contains("与上次绘制不一致，请重新绘制"));
        // The failed second draw must leave the cache untouched; only a matching pair writes it.
        assertNull(savedGesture());

        draw(create, L);
        // A matching second draw both saves the cells and moves on to the main screen.
        assertEquals(BanDengMainActivity.class.getName(), nextStartedIntent(create).getComponent().getClassName());
        assertEquals("密码设置成功", latestToastText());
        assertArrayEquals(L, savedGesture());
    }

    @Test
    public void settingsTurnTheGestureOffAndOnAfterTheLoginPassword() {
        // Writes the pattern straight into the cache, skipping the drawing screen, so the settings
        // screen starts in the "gesture on" state.
        saveGesture(L);
        SettingActivity setting = open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        assertTrue(visibleTexts(setting).contains("关闭手势密码"));

        setting.findViewById(R.id.ll_fingure_psd).performClick();
        // "abc124" differs from the "abc123" set in setUp by one character, so the dialog must
        // reject it and keep the pattern.
        confirmPassword("abc124");
        assertEquals("密码输入错误，请重新输入", latestToastText());
        confirmPassword("abc123");
        assertNull(savedGesture());
        assertTrue(visibleTexts(setting).contains("开启手势密码"));
        // With no pattern saved the "change gesture" row must be hidden, not merely disabled.
        assertFalse(setting.findViewById(R.id.ll_change_fingure_psd).isShown());

        setting.findViewById(R.id.ll_fingure_psd).performClick();
        confirmPassword("abc123");
        // Turning the gesture back on starts the creation screen for a result, and the request
        // code it uses is 1.
        assertEquals(1, shadowOf(setting).peekNextStartedActivityForResult().requestCode);
        // The screen the settings screen just started is what the next two draws act on.
        Activity create = handOver(setting);
        draw(create, Z);
        draw(create, Z);
        assertArrayEquals(Z, savedGesture());
    }

    @Test
    public void settingsChangeTheGestureAfterTheLoginPassword() {
        saveGesture(L);
        SettingActivity setting = open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        setting.findViewById(R.id.ll_change_fingure_psd).performClick();
        confirmPassword("abc123");
        Activity create = handOver(setting);
        draw(create, Z);
        draw(create, Z);
        assertArrayEquals(Z, savedGesture());
    }

    @Test
    public void gestureUnlocksTheApp() {
        saveGesture(L);
        Activity lock = open(new Intent(RuntimeEnvironment.getApplication(), GestureLoginActivity.class)
                .putExtra("gestureFlg", 3));
        // The user's phone is shown masked: for an eleven-character number the first three and
        // last four characters stay, with four stars between.
        assertTrue(visibleTexts(lock).contains(phone.substring(0, 3) + "****" + phone.substring(7)));

        draw(lock, Z);
        assertTrue(visibleTexts(lock).contains("手势密码错误，请重新绘制"));
        // A wrong pattern keeps the lock screen open so the user can retry.
        assertFalse(lock.isFinishing());

        draw(lock, L);
        assertTrue(lock.isFinishing());
        assertEquals(BanDengMainActivity.class.getName(), nextStartedIntent(lock).getComponent().getClassName());
    }

    @Test
    public void aMinuteInTheBackgroundLocksTheApp() {
        saveGesture(L);
        // The controller is kept, not just the activity, because the test has to drive pause, stop
        // and restart itself.
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class).setup();

        // Away for 30 s: no lock.
        leaveAndReturn(setting, 30);
        // Thirty seconds away is under the lock time, so returning starts nothing.
        assertNull(shadowOf(setting.get()).peekNextStartedActivity());

        // Sixty-one seconds is past it, so the resume must start the lock screen.
        leaveAndReturn(setting, 61);
        Intent lock = nextStartedIntent(setting.get());
        assertEquals(GestureLoginActivity.class.getName(), lock.getComponent().getClassName());
        // The lock is started with gestureFlg 3, the same extra the unlock tests open it with.
        assertEquals(3, lock.getIntExtra("gestureFlg", 0));
    }

    @Test
    public void forgottenGestureLeadsToLoginAndANewGesture() {
        saveGesture(L);
        Activity lock = open(new Intent(RuntimeEnvironment.getApplication(), GestureLoginActivity.class)
                .putExtra("gestureFlg", 3));
        // Forgetting the gesture logs the user out and deletes the saved pattern before handing
        // over to login.
        lock.findViewById(R.id.tv_forger_fingure_psd).performClick();
        LoginActivity login = handOver(lock);
        assertFalse(UserUtils.isLogin());
        assertNull(savedGesture());

        ((EditText) login.findViewById(R.id.et_psd)).setText("abc123");
        // Moves the clock a second so the next-step tap is not swallowed as a fast repeat click.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        login.findViewById(R.id.tv_next_step).performClick();
        // After logging in this way the user is sent to draw a new gesture in the type "1" flow.
        assertEquals("1", started(login, CreateGestureActivity.class).getStringExtra("type"));
        assertEquals("-1", SPUtils.getInstance().getString("forget_psd"));
    }

    /** Waits until the screen has started one of the given class (others may start too) and returns its intent. */
    private static Intent started(Activity from, Class<?> cls) {
        // getNextStartedActivity consumes each intent it returns, so every one drained on any poll
        // is kept here; a match seen on an early poll is still found after the loop ends.
        List<Intent> started = new ArrayList<>();
        waitUntil(cls.getSimpleName() + " to start", () -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                started.add(i);
            }
            return started.stream().anyMatch(i -> cls.getName().equals(i.getComponent().getClassName()));
        });
        // waitUntil only returns once a match is in the list, so this get has a value to return.
        return started.stream().filter(i -> cls.getName().equals(i.getComponent().getClassName())).findFirst().get();
    }

    /** The user goes to another app for the given seconds (the process is in the background), then comes back. */
    private static void leaveAndReturn(ActivityController<SettingActivity> screen, int seconds) {
        // The process is marked cached before pause and stop, so the app sees itself in the
        // background when it stops.
        setForeground(false);
        screen.pause().stop();
        // Advancing the main looper's clock by the given seconds is what makes the time away
        // count.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        // Marked foreground again before restart, so the resume sees a returning app and decides
        // whether to lock.
        setForeground(true);
        screen.restart().start().resume();
        // Runs whatever the resume posted, such as starting the lock screen.
        ShadowLooper.idleMainLooper();
    }

    private static void setForeground(boolean foreground) {
        // The shadow activity manager reports only this one process under the app's package name,
        // with the chosen importance.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = RuntimeEnvironment.getApplication().getPackageName();
        info.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(info));
    }

    /** Types the login password into the settings dialog and taps its OK. */
    private static void confirmPassword(String password) {
        // The dialog the last settings tap opened; it must already be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.findViewById(R.id.tv_ok).performClick();
        // Runs the work the OK tap posted, so its toast and the settings change are in place on
        // return.
        ShadowLooper.idleMainLooper();
    }

    private void saveGesture(byte[] cells) {
        // Same cache and key as savedGesture, so what is put here is what the screens under test
        // read back.
        CacheUtils.get(RuntimeEnvironment.getApplication()).put("gesture_password" + phone, cells);
    }

    private byte[] savedGesture() {
        return CacheUtils.get(RuntimeEnvironment.getApplication()).getAsBinary("gesture_password" + phone);
    }

    /**
     * Lets tests write short patterns inline as ints; each value is narrowed to a byte.
     */
    private static void draw(Activity screen, int... cells) {
        byte[] b = new byte[cells.length];
        for (int i = 0; i < cells.length; i++) {
            b[i] = (byte) cells[i];
        }
        draw(screen, b);
    }

    /** Draws the cells (row * 3 + column) on the screen's lock pattern with one finger. */
    private static void draw(Activity screen, byte[] cells) {
        LockPatternView view = screen.findViewById(R.id.lockPatternView);
        // Width and height inside the padding; the grid is a square of the smaller side, centred
        // in the spare space.
        float w = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        float h = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        float side = Math.min(w, h);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Each cell is hit at its centre: column cells[i] % 3 and row cells[i] / 3, each plus
            // half a cell. In a 300 by 300 view with no padding, cell 7 is column 1, row 2, so x =
            // 1.5 * 100 = 150 and y = 2.5 * 100 = 250.
            float x = view.getPaddingLeft() + (w - side) / 2 + (cells[i] % 3 + 0.5f) * side / 3;
            float y = view.getPaddingTop() + (h - side) / 2 + (cells[i] / 3 + 0.5f) * side / 3;
            // The first cell presses the finger down and later cells move it; all events share one
            // timestamp.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            if (i == cells.length - 1) {
                // Lifting on the last cell ends the pattern, and that is when the screen judges
                // it.
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Runs what the screen posted after the lift, such as its messages or the next screen.
        ShadowLooper.idleMainLooper();
    }
}
