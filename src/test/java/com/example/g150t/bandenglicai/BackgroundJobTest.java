/*
 * Robolectric tests for what the app does outside direct taps. Tapped notifications are faked by
 * sending the notification-opened broadcast with a JSON extra and reading the intent the app
 * starts. The main screen's update check is tested against the version the server publishes. The
 * tabs' reload is tested on login, after a tender's success screen, and on logout. State is reset
 * through AppTestSupport before each test, and settle republishes the base version afterwards.
 */
package com.example.g150t.bandenglicai;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.g150t.bandenglicai.activity.DiscountCouponActivity;
import com.example.g150t.bandenglicai.activity.InvestSuccessActivity;
import com.example.g150t.bandenglicai.activity.LoginActivity;
import com.example.g150t.bandenglicai.activity.MoneyRecordDetailActivity;
import com.example.g150t.bandenglicai.activity.MyInvestActivity;
import com.example.g150t.bandenglicai.activity.NewDetailActivity;
import com.example.g150t.bandenglicai.activity.PreRegistActivity;
import com.example.g150t.bandenglicai.activity.SettingActivity;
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

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static com.example.g150t.bandenglicai.AppTestSupport.open;
import static com.example.g150t.bandenglicai.AppTestSupport.visibleTexts;
import static com.example.g150t.bandenglicai.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push notifications, the update check and the tabs' reload on the app's broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        AppTestSupport.freshInstall();
    }

    /** Restores the seed's version; lets ButterKnife's click guard re-arm before the next test's empty looper. */
    @After
    public void settle() {
        AppTestSupport.server().publishAppVersion("1.0.0", "1", false);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pushListTypesOpenTheMainScreenOnTheirTabAndPage() {
        // types and tabs are parallel; the two Discover types share tab 2 and differ by page i -
        // 2, so square_activity_list is page 0 and square_notice_list page 1.
        String[] types = {"home_page", "project_list", "square_activity_list", "square_notice_list", "center"};
        int[] tabs = {0, 1, 2, 2, 3};
        for (int i = 0; i < types.length; i++) {
            Intent started = push(types[i], null, null);
            // The intent is started from a broadcast, outside any activity, so it must carry
            // FLAG_ACTIVITY_NEW_TASK.
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            BanDengMainActivity main = open(started);
            ShadowLooper.idleMainLooper();
            // Tab fragments are tagged "tab" plus their index, and only the selected one is
            // visible.
            assertTrue(types[i], main.getSupportFragmentManager().findFragmentByTag("tab" + tabs[i]).isVisible());
            if (tabs[i] == 2) {
                assertEquals(types[i], i - 2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
            }
        }
        // Any other type opens the main screen as it was; none opens nothing.
        assertEquals(BanDengMainActivity.class.getName(), push("other", null, null).getComponent().getClassName());
        // An empty type must start no screen at all.
        assertNull(push("", null, null));
    }

    @Test
    public void pushAccountTypesNeedALoginAndOpenTheirScreenAndTab() {
        String phone = AppTestSupport.newPhone();
        AppTestSupport.login(phone, "abc123");
        // The session is dropped, but the phone number must remain, since the login screen has to
        // receive it as phoneNum.
        UserUtils.clearLoginInfo();
        Intent login = push("center_red_unuse", null, null);
        assertEquals(PreRegistActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(phone, login.getStringExtra("phoneNum"));

        // A second user is logged in, so account types now open their screens without asking to
        // log in.
        AppTestSupport.login(AppTestSupport.newPhone(), "abc123");
        Activity coupons = open(push("center_red_expire", null, null));
        assertTrue(coupons instanceof DiscountCouponActivity);
        // The expired-coupon type lands on page 2; the finished-tender type below lands on page 1.
        assertEquals(2, ((ViewPager) coupons.findViewById(R.id.viewPager)).getCurrentItem());
        Activity invests = open(push("center_tender_over", null, null));
        assertTrue(invests instanceof MyInvestActivity);
        assertEquals(1, ((ViewPager) invests.findViewById(R.id.viewPager)).getCurrentItem());
        // Only the started intent is checked; this screen is not opened.
        assertEquals(MoneyRecordDetailActivity.class.getName(), push("center_account_list", null, null).getComponent().getClassName());

        // The notification's title and alert become the detail's title and the HTML loaded into
        // its WebView.
        Activity detail = open(push("square_activity_detail", "加息周开启", "<p>本周出借加息0.5%</p>"));
        assertTrue(detail instanceof NewDetailActivity);
        assertTrue(visibleTexts(detail).contains("加息周开启"));
        assertEquals("<p>本周出借加息0.5%</p>", shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void updateCheckOffersANewerVersionAndAForcedOneCannotBePutOff() {
        startMain();
        // With the base version published, no alert may appear.
        assertNull(alert());

        AppTestSupport.server().publishAppVersion("2.0.0", "2", false);
        Activity main = startMain();
        AlertDialog offer = alert();
        // texts walks the dialog's whole tree, hidden views included.
        List<String> texts = texts(offer.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.contains("发现新版本 2.0.0") && texts.contains("1.修复若干问题") && texts.contains("2.优化体验"));
        // The positive button must start ACTION_VIEW on the download and close the offer.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://www.finance.example/apk/app-1.apk", download.getDataString());
        assertTrue(!offer.isShowing());

        AppTestSupport.server().publishAppVersion("2.0.0", "2", true);
        startMain();
        // alert returns the newest AlertDialog shown, which here is the forced one.
        AlertDialog forced = alert();
        // The forced dialog hides its negative button, and the positive click leaves it open.
        assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        forced.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(forced.isShowing());
    }

    @Test
    public void loginRefreshAndExitBroadcastsReloadTheTabs() {
        String phone = AppTestSupport.newPhone();
        // The user exists on the server but is not logged in, so the announcements load without
        // unread marks.
        int userId = AppTestSupport.server().createUser(phone, "abc123");
        BanDengMainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), BanDengMainActivity.class));
        main.findViewById(R.id.tv_tab_discover).performClick();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        // unreadMark is -1 while the list is empty, so waiting for INVISIBLE also waits for the
        // list to load.
        waitUntil("the announcements, none marked", () -> unreadMark(main) == View.INVISIBLE);

        // Logging in: the announcements reload with this user's unread marks.
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("phoneNum", phone));
        ((EditText) login.findViewById(R.id.et_psd)).setText("abc123");
        login.findViewById(R.id.tv_next_step).performClick();
        // The main instance is never reopened, so the marks can only appear if it reloads after
        // the login.
        waitUntil("the unread marks", () -> unreadMark(main) == View.VISIBLE);

        // Money arrives on the server; the success screen after a tender asks the tabs to reload.
        AppTestSupport.server().bindCard(userId, "abc123", 500);
        // The asserted balance is the server's 500, not the 100 passed to this screen; opening it
        // is what triggers the reload.
        open(new Intent(RuntimeEnvironment.getApplication(), InvestSuccessActivity.class).putExtra("money", "100"));
        TextView balance = main.findViewById(R.id.tv_use_money);
        waitUntil("the new balance", () -> "500.00".equals(balance.getText().toString()));

        // Logging out in the settings empties the My tab and drops the marks again.
        Activity settings = open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        // Lets the settings screen finish loading before its exit row is tapped.
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.tv_exit).performClick();
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the logged-out tabs", () -> main.findViewById(R.id.btn_login).getVisibility() == View.VISIBLE
                && unreadMark(main) == View.INVISIBLE);
        // The same TextView read earlier must fall back to 0.00 after logout.
        assertEquals("0.00", balance.getText().toString());
    }

    /** Sends the broadcast JPush sends when its notification is tapped; returns the screen started, or null. */
    private static Intent push(String bizType, String title, String alert) {
        Application app = RuntimeEnvironment.getApplication();
        // The category and package are both the app's own, so the app's receiver gets the
        // broadcast. The extra is JSON, for example {"bizType":"center","bizId":"1"}. Null titles
        // and alerts are sent as null extras.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"bizType\":\"" + bizType + "\",\"bizId\":\"1\"}")
                .putExtra("cn.jpush.android.TITLE", title).putExtra("cn.jpush.android.ALERT", alert);
        app.sendBroadcast(push);
        ShadowLooper.idleMainLooper();
        // The receiver starts screens from the application, so the started intent is read there;
        // it is null if none was started.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The unread mark of the first announcement on the Discover tab, or -1 while the list is empty. */
    private static int unreadMark(Activity main) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The list is null until the Discover tab is built, and the row is null until the list has
        // items; both give -1.
        RecyclerView.ViewHolder row = list == null ? null : list.findViewHolderForAdapterPosition(0);
        return row == null ? -1 : row.itemView.findViewById(R.id.riv_head).getVisibility();
    }

    /** Opens the main screen with its requests sent inside the opening (io work inline), then takes the replies. */
    private static Activity startMain() {
        // Schedulers.io() becomes the immediate scheduler, so requests run inline during setup.
        // The finally block restores it even if opening fails. The last idle then runs the replies
        // posted to the main thread, such as the update alert.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        try {
            return open(new Intent(RuntimeEnvironment.getApplication(), BanDengMainActivity.class));
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The last alert dialog shown (the loading dialogs aren't alerts), or null. */
    private static AlertDialog alert() {
        AlertDialog found = null;
        // Every shown dialog is scanned and the last AlertDialog wins. Only the support library's
        // AlertDialog matches, so the loading dialogs are passed over.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            found = d instanceof AlertDialog ? (AlertDialog) d : found;
        }
        return found;
    }

    /**
     * Unlike visibleTexts, this keeps hidden views and empty or untrimmed texts.
     */
    private static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }
}
