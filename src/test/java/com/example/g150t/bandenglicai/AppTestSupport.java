/*
 * Static helpers the Robolectric tests share: one StubServer, a reset between tests, looper-driven
 * waiting, and a registry of ActivityControllers that lets tests play the system's part in moving
 * between screens. open records each screen's controller in CONTROLLERS, and handOver and
 * closeFinished later drive that controller through pause, stop and destroy. A screen therefore
 * has to be opened through open before it can be handed over or closed. login and tender block on
 * the app's own API service, so they reach the same server the screens use.
 */
package com.example.g150t.bandenglicai;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.example.g150t.bandenglicai.model.BaseStatus;
import com.example.g150t.bandenglicai.model.Login;
import com.example.g150t.bandenglicai.utils.ActivityStack;
import com.example.g150t.bandenglicai.utils.ClickUtils;
import com.example.g150t.bandenglicai.utils.UserUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests and the start command: the stand-in server (started when this class loads, so call
 * {@link #server()} in {@code @BeforeClass}, before the app builds its HTTP client), waiting on the main looper,
 * and the system's part in moving between screens.
 */
public final class AppTestSupport {

    /**
     * Built in the static initialiser, so the first use of the class starts it, and only once per
     * JVM.
     */
    private static final StubServer SERVER = StubServer.start();
    /**
     * Source of the digits in newPhone.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Identity keys tie each activity instance to the controller that built it. Entries leave on
     * destroy in handOver or closeFinished, or all at once in freshInstall.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new IdentityHashMap<>();

    private AppTestSupport() {
    }

    public static StubServer server() {
        return SERVER;
    }

    /**
     * Drops what a former test left behind: the preferences (SPUtils keeps its instance across tests), its open
     * screens (ActivityStack is static), the fast-click guard's last tap (its clock starts again each test) and
     * ButterKnife's click guard, whose re-arming post went with the former test's main looper.
     */
    public static void freshInstall() {
        // Passing true commits synchronously instead of applying later, so the test's first read
        // already sees empty preferences.
        SPUtils.getInstance().clear(true);
        // Forgets the former test's controllers without driving them to destroy.
        CONTROLLERS.clear();
        ActivityStack.getInstance().finishAllActivity();
        try {
            // Both fields are private statics reached by reflection; if either is renamed, every
            // test fails in setUp with IllegalStateException.
            Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            // Resets the stored time to 0, so the first tap is not measured against a time from
            // the former test.
            lastClick.setLong(null, 0);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, moving its clock on 100 ms a round (so timers run), until the condition holds;
     * fails after 10 s.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline uses wall time, because the looper's clock is moved on artificially and
        // would not bound the real wait.
        long end = System.currentTimeMillis() + 10000;
        // One run up front, so a condition already met by pending tasks returns without sleeping.
        ShadowLooper.idleMainLooper();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which is what ends the loop on timeout.
                fail("timed out waiting for " + what);
            }
            try {
                // The real sleep leaves time for background threads to post their replies to the
                // main looper. Each round sleeps 10 ms but moves the looper clock 100 ms.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Opens the screen as the system does (create, start, resume, visible). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // The screen class comes from the intent's component, so the intent must name one
            // explicitly. setup then takes the activity through create, start, resume and visible.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            // Recorded so handOver and closeFinished can drive this screen's later lifecycle.
            CONTROLLERS.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the screen starts another one and returns that intent. */
    public static Intent nextStartedIntent(final Activity from) {
        // peek waits without consuming; the get below consumes, so the next call sees the
        // following intent.
        waitUntil(from.getClass().getSimpleName() + " to start a screen",
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * The system's part when {@code from} starts a screen: pauses it, opens the started one, then stops
     * {@code from} and destroys it if it finished. Returns the new screen.
     */
    public static <T extends Activity> T handOver(Activity from) {
        Intent next = nextStartedIntent(from);
        // from must have been opened through open, otherwise there is no controller to pause.
        ActivityController<? extends Activity> controller = CONTROLLERS.get(from);
        // The order follows the system: the old screen pauses before the new one resumes and stops
        // only after it is shown.
        controller.pause();
        T opened = open(next);
        controller.stop();
        // A screen that called finish is destroyed and dropped; one that did not stays stopped in
        // the map and can be reached again.
        if (from.isFinishing()) {
            controller.destroy();
            CONTROLLERS.remove(from);
        }
        return opened;
    }

    /** Closes every screen that has finished (pause, stop, destroy). */
    public static void closeFinished() {
        // Iterates over a copy because entries are removed inside the loop.
        for (Activity a : new ArrayList<>(CONTROLLERS.keySet())) {
            if (a.isFinishing()) {
                CONTROLLERS.remove(a).pause().stop().destroy();
            }
        }
    }

    /** The text of every shown TextView of the screen, in view-tree order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped here.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            // Texts are trimmed and empty ones dropped, so callers match exact, padded-free
            // strings.
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** The text of the last toast; utilcode's ToastUtils shows it in a TextView of a custom view. */
    public static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast without a custom view carries its text directly, which the shadow reports.
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = new ArrayList<>();
        collectAllTexts(toast.getView(), texts);
        // The first TextView in tree order wins, hidden or not, since collectAllTexts ignores
        // visibility and keeps empty texts.
        return texts.isEmpty() ? null : texts.get(0);
    }

    private static void collectAllTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAllTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A phone number no user has yet (13 and 9 random digits). */
    public static String newPhone() {
        // nextInt gives 0 to 999999999, and %09d pads it to nine digits, so 42 becomes 13000000042
        // and every result has 11 digits.
        return String.format("13%09d", RANDOM.nextInt(1000000000));
    }

    /**
     * Registers a user on the server, logs in through the app's own service and saves the login as the login
     * screen does. Returns the user id.
     */
    public static int login(String phone, String password) {
        int userId = SERVER.createUser(phone, password);
        Map<String, String> params = new HashMap<>();
        params.put("userName", phone);
        params.put("loginPassword", password);
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        // toBlocking().first() holds the test thread until the reply arrives, so the login is
        // saved before any screen opens.
        Login login = BanDengApplication.instance.apiService.login(params).toBlocking().first();
        UserUtils.saveLoginInfo(login.getMtn(), String.valueOf(login.getUserId()), phone, password);
        // Returns the id from createUser; the reply's id is what the app stores.
        return userId;
    }

    /** Clicks the view or the nearest of its parents that takes clicks. */
    public static void tap(View view) {
        // Precondition: the view or one of its ancestors must have a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only then). */
    public static void tap(Activity a, int id) {
        // Unlike tap(View), the view with this id must hold the listener itself; no parent is
        // tried.
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The shown TextView under {@code view} whose text is {@code text}, or null. */
    public static View find(View view, String text) {
        // The first match in depth-first order wins, compared untrimmed and exactly.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Scrolls the list to its end and drags it up (next page), or to its top and drags it down (refresh), over
     * its refresh layout.
     */
    public static void pull(RecyclerView list, boolean up) {
        // Moves the looper 2 s first, so earlier posted and delayed work has run before the
        // gesture.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        list.scrollToPosition(up ? list.getAdapter().getItemCount() - 1 : 0);
        ShadowLooper.idleMainLooper();
        // Touches go to the list's parent, the refresh layout, which decides between refresh and
        // next page.
        ViewGroup layout = (ViewGroup) list.getParent();
        // Going up drags y from 400 through 250 to 100; going down runs from 100 through 250 to
        // 400. Every event sits at x 100, with event times spread over 150 ms.
        float from = up ? 400 : 100, to = up ? 100 : 400;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, (from + to) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, to, 0));
    }

    /** A tender placed through the app's own service, as the invest screen sends it. */
    public static void tender(String borrowId, String amount, String payPassword) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserUtils.getUserId());
        params.put("mtn", UserUtils.getMtn());
        params.put("borrowId", borrowId);
        params.put("account", amount);
        params.put("payPassword", payPassword);
        params.put("redId", "-1");
        params.put("version", AppConstants.APP_VERSION_CODE);
        BaseStatus status = BanDengApplication.instance.apiService.placeTender(params).toBlocking().first();
        // Any status other than 1 fails with the server's message as the assertion text.
        assertEquals(status.getMsg(), 1, status.getStatus());
    }
}
