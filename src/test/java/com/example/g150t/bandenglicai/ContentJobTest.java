/*
 * Robolectric tests for the app's content screens against the shared server. They cover the
 * Discover tab's promotions and their detail, and refreshes that fail. They also cover the
 * announcements list, where each row has a read mark and the tab has an unread dot that must
 * clear. The remaining tests cover the About rows, the My tab's contact and disclosure pages, and
 * what each web page loads. Helpers reach Discover's two lists through the fragment tagged "tab2"
 * and the view pager. Other helpers poll RecyclerView rows until they are laid out, scrolling to
 * rows not yet shown, and start activities with string extras given as key/value pairs.
 */
package com.example.g150t.bandenglicai;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.g150t.bandenglicai.activity.AboutActivity;
import com.example.g150t.bandenglicai.activity.CompanyProfileActivity;
import com.example.g150t.bandenglicai.activity.ContactUsActivity;
import com.example.g150t.bandenglicai.activity.CreditRiskActivity;
import com.example.g150t.bandenglicai.activity.EnterpriseFeaturesActivity;
import com.example.g150t.bandenglicai.activity.HonorActivity;
import com.example.g150t.bandenglicai.activity.InfoShowActivity;
import com.example.g150t.bandenglicai.activity.MoreNewDetailActivity;
import com.example.g150t.bandenglicai.activity.MyWebViewActivity;
import com.example.g150t.bandenglicai.activity.NewDetailActivity;
import com.example.g150t.bandenglicai.activity.PlatformAnnouncementDetailActivity;
import com.example.g150t.bandenglicai.activity.RecommendActivity;
import com.example.g150t.bandenglicai.activity.WebViewActivity;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

import static com.example.g150t.bandenglicai.AppTestSupport.handOver;
import static com.example.g150t.bandenglicai.AppTestSupport.nextStartedIntent;
import static com.example.g150t.bandenglicai.AppTestSupport.open;
import static com.example.g150t.bandenglicai.AppTestSupport.pull;
import static com.example.g150t.bandenglicai.AppTestSupport.visibleTexts;
import static com.example.g150t.bandenglicai.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Content: promotions, announcements with read marks and the unread dot; company, legal and help pages. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        AppTestSupport.freshInstall();
    }

    /** ButterKnife's click guard re-arms on the main looper, which the next test starts empty. */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void promotionRowsOpenTheirDetailImage() {
        Activity main = start(BanDengMainActivity.class);
        main.findViewById(R.id.tv_tab_discover).performClick();
        // The Discover fragment's view is looked up by its tag only after the tab click, because
        // it exists only once the tab has been shown.
        View discover = ((BanDengMainActivity) main).getSupportFragmentManager().findFragmentByTag("tab2").getView();
        // Row 2 being present means at least three promotions have loaded; row() scrolls toward it
        // while it isn't laid out.
        waitUntil("three promotions", () -> row(discover.findViewById(R.id.easy_recycler_view), 2) != null);
        RecyclerView list = discover.findViewById(R.id.easy_recycler_view);
        // Only the ended one carries the badge.
        assertEquals(View.INVISIBLE, shown(list, 0).findViewById(R.id.tv_over).getVisibility());
        assertEquals(View.VISIBLE, shown(list, 2).findViewById(R.id.tv_over).getVisibility());

        shown(list, 1).performClick();
        // The started intent is opened as the next activity so its contents can be checked.
        Activity detail = open(nextStartedIntent(main));
        assertTrue(detail instanceof NewDetailActivity);
        assertTrue(visibleTexts(detail).contains("邀请有礼"));
        // This promotion's detail is an image, so the image view is shown and the web view is not.
        assertTrue(detail.findViewById(R.id.iv_content).isShown() && !detail.findViewById(R.id.web_view).isShown());

        // The full list screen leads to the same detail.
        Activity more = start(MoreNewDetailActivity.class);
        // On this screen the easy_recycler_view id names a wrapper whose first child is the
        // RecyclerView, unlike the Discover tab where the id finds the RecyclerView itself.
        RecyclerView all = (RecyclerView) ((ViewGroup) more.findViewById(R.id.easy_recycler_view)).getChildAt(0);
        shown(all, 0).performClick();
        // The intent is only inspected, not opened: its title and content extras carry the row's
        // title and image path.
        Intent next = nextStartedIntent(more);
        assertEquals("新手加息活动", next.getStringExtra("title"));
        assertEquals("images/act/3_detail.png", next.getStringExtra("content"));
    }

    @Test
    public void pagesThatFailToLoadMoreSayCheckTheNetwork() {
        BanDengMainActivity main = (BanDengMainActivity) start(BanDengMainActivity.class);
        waitUntil("three promotions", () -> row(promotions(main), 2) != null);
        RecyclerView list = promotions(main);
        // failNext makes the next request to that path fail, so the refresh's own request is the
        // one that fails.
        AppTestSupport.server().failNext("app_activity/listActivity.dql");
        pull(list, true);
        waitUntil("the error", () -> "请检查网络！".equals(AppTestSupport.latestToastText()));

        RecyclerView notices = announcements(main);
        // The failure toast for announcements is not pinned to a text, so the test counts toasts
        // first and waits for one more.
        int shown = ShadowToast.shownToastCount();
        AppTestSupport.server().failNext("app_activity/findAnnouncement.dql");
        pull(notices, true);
        waitUntil("the second error", () -> ShadowToast.shownToastCount() > shown);
    }

    @Test
    public void readingAnnouncementsMarksThemReadAndClearsTheDot() {
        AppTestSupport.login(AppTestSupport.newPhone(), "abc123");
        BanDengMainActivity main = Robolectric.buildActivity(BanDengMainActivity.class).setup().get();
        // A new user has read nothing, so the dot shows and all four rows carry the unread mark.
        waitUntil("the unread dot", () -> dot(main) == View.VISIBLE);
        RecyclerView list = announcements(main);
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, mark(list, i));
        }

        // The first one: marked on the row at once, and its text on the detail screen.
        shown(list, 0).performClick();
        // The mark is hidden as soon as the row is tapped, before any waiting, so the row updates
        // without the server's answer.
        assertEquals(View.INVISIBLE, mark(list, 0));
        Activity detail = open(nextStartedIntent(main));
        assertTrue(detail instanceof PlatformAnnouncementDetailActivity);
        waitUntil("the announcement", () -> visibleTexts(detail).contains("新手专享标上线公告"));
        // The announcement body is loaded as HTML data rather than from a URL.
        assertTrue(web(detail, R.id.web_view).getLastLoadDataWithBaseURL().data.contains("新用户专享12%年化收益"));

        // On the next start the server has kept the mark; reading the other three clears the dot.
        ActivityController<BanDengMainActivity> controller = Robolectric.buildActivity(BanDengMainActivity.class).setup();
        BanDengMainActivity again = controller.get();
        RecyclerView fresh = announcements(again);
        // This new screen loads fresh data, so a hidden mark on row 0 means the server kept the
        // read state.
        assertEquals(View.INVISIBLE, mark(fresh, 0));
        for (int i = 1; i < 4; i++) {
            assertEquals(View.VISIBLE, mark(fresh, i));
            // Advancing the main looper's clock between taps lets the click guard re-arm,
            // otherwise later taps on rows would be ignored.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            shown(fresh, i).performClick();
            Activity next = open(nextStartedIntent(again));
            // Waiting for the detail's title means each announcement has loaded before the next
            // row is tapped.
            waitUntil("announcement " + i, () -> ((TextView) next.findViewById(R.id.tv_title)).length() > 0);
        }
        // The dot is still shown after all four reads; it is expected to clear only once the
        // screen resumes and checks again.
        assertEquals(View.VISIBLE, dot(again));
        controller.pause().resume();
        waitUntil("no dot", () -> dot(again) == View.GONE);
    }

    @Test
    public void aboutRowsOpenTheirPages() {
        Activity about = start(AboutActivity.class);
        int[] rows = {R.id.ll_company_profile, R.id.ll_enterprise_features, R.id.ll_honor};
        Class<?>[] pages = {CompanyProfileActivity.class, EnterpriseFeaturesActivity.class, HonorActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Idles before each tap so the click guard from the previous tap has re-armed.
            ShadowLooper.idleMainLooper();
            about.findViewById(rows[i]).performClick();
            // Only the started component's class name is compared; the pages are not opened.
            assertEquals(pages[i].getName(), nextStartedIntent(about).getComponent().getClassName());
        }
    }

    @Test
    public void myTabOpensContactAndTheDisclosurePageWhoseBackWalksHistoryOnce() {
        String phone = AppTestSupport.newPhone();
        int userId = AppTestSupport.login(phone, "abc123");
        Activity main = start(BanDengMainActivity.class);
        main.findViewById(R.id.tv_tab_my).performClick();
        // Waits for the masked phone, which is the first three characters, four stars, then the
        // rest from index 7 on, so the My tab has loaded before its rows are tapped.
        waitUntil("the account", () -> visibleTexts(main).contains(phone.substring(0, 3) + "****" + phone.substring(7)));

        main.findViewById(R.id.ll_connection_us).performClick();
        Activity contact = open(nextStartedIntent(main));
        assertTrue(contact instanceof ContactUsActivity);
        // startsWith is used because the hotline text has more after the prefix checked here.
        assertTrue(visibleTexts(contact).stream().anyMatch(t -> t.startsWith("客服热线：400-000-0000")));

        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.rl_info_disclosure).performClick();
        Activity info = handOver(main);
        assertTrue(info instanceof InfoShowActivity);
        assertTrue(visibleTexts(info).contains("信息披露"));
        ShadowWebView web = web(info, R.id.wv);
        // The disclosure page's address gets the user's id appended as a query parameter, and the
        // request carries a platform header.
        assertEquals("http://www.finance.example/app/platform/disclosure.html?userId=" + userId, web.getLastLoadedUrl());
        assertEquals("demo-android", web.getLastAdditionalHttpHeaders().get("platform"));

        // Two pages deep: one press goes back one page; on the first page it closes.
        web.pushEntryToHistory("http://www.finance.example/app/platform/disclosure.html");
        web.pushEntryToHistory("http://www.finance.example/app/platform/report.html");
        info.findViewById(R.id.iv_back).performClick();
        // The back icon steps the web view back once and leaves the screen open.
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(!info.isFinishing());
        info.onBackPressed();
        // A back press with no earlier page closes the screen without calling goBack again.
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(info.isFinishing());
    }

    @Test
    public void webPagesLoadWhatTheyAreGiven() {
        Activity main = start(BanDengMainActivity.class);
        // Waits for a Home tab product so the main screen has loaded before the About row is
        // tapped.
        waitUntil("the Home tab", () -> visibleTexts(main).contains("稳盈宝-102期"));
        main.findViewById(R.id.ll_about_us).performClick();
        Activity company = handOver(main);
        assertTrue(company instanceof MyWebViewActivity);
        assertTrue(visibleTexts(company).contains("公司介绍"));
        assertEquals("http://www.finance.example/app/platform/about.html", web(company, R.id.wv).getLastLoadedUrl());

        // start pairs its extras, so this passes url and title to the screen.
        Activity help = start(WebViewActivity.class, "url", "http://www.finance.example/app/platform/help.html", "title", "帮助中心");
        assertTrue(visibleTexts(help).contains("帮助中心"));
        assertEquals("http://www.finance.example/app/platform/help.html", web(help, R.id.web_view).getLastLoadedUrl());

        // Logging in only now means the recommend page, started next, sees this user's id.
        int userId = AppTestSupport.login(AppTestSupport.newPhone(), "abc123");
        ShadowWebView recommend = web(start(RecommendActivity.class), R.id.web_view);
        // The recommend page loads after an asynchronous step, so its URL is polled for.
        waitUntil("the recommend page", () -> recommend.getLastLoadedUrl() != null);
        assertEquals("http://www.finance.example/app/activity/recommend.html?userId=" + userId, recommend.getLastLoadedUrl());

        ShadowWebView risk = web(start(CreditRiskActivity.class), R.id.web_view);
        // The risk notice is loaded as HTML data, and only after an asynchronous step.
        waitUntil("the risk notice", () -> risk.getLastLoadDataWithBaseURL() != null);
        assertTrue(risk.getLastLoadDataWithBaseURL().data.contains("借贷风险与禁止性行为提示书"));

        // The disclosure page without an address loads nothing.
        assertNull(web(start(InfoShowActivity.class, "url", "", "title", "信息披露"), R.id.wv).getLastLoadedUrl());
    }

    /** Opens the Discover tab and returns its promotions list. */
    private static RecyclerView promotions(BanDengMainActivity main) {
        // Clicks the Discover tab on every call, so the fragment's view exists before it is looked
        // up.
        main.findViewById(R.id.tv_tab_discover).performClick();
        View discover = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        return discover.findViewById(R.id.easy_recycler_view);
    }

    /** Opens the Discover tab's announcements page and waits for its four rows. */
    private static RecyclerView announcements(Activity main) {
        main.findViewById(R.id.tv_tab_discover).performClick();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Row 3 being present means all four announcements have loaded.
        waitUntil("four announcements", () -> row(main.findViewById(R.id.recycler_view), 3) != null);
        return main.findViewById(R.id.recycler_view);
    }

    private static int dot(Activity main) {
        // The message view for tab index 1 is the unread dot checked by the announcement test.
        return ((SlidingTabLayout) main.findViewById(R.id.tabs)).getMsgView(1).getVisibility();
    }

    private static int mark(RecyclerView list, int position) {
        // riv_head is the per-row unread mark: VISIBLE while unread, INVISIBLE once read.
        return shown(list, position).findViewById(R.id.riv_head).getVisibility();
    }

    /** The row's view, or null (after scrolling to it) while it isn't laid out. */
    private static View row(RecyclerView list, int position) {
        // The list may still be null before its fragment view exists, in which case the row is
        // null too.
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(position);
        // Scrolls only to positions the adapter has, so a later poll may find the row laid out;
        // asking for a row past the end never scrolls.
        if (holder == null && list != null && position < list.getAdapter().getItemCount()) {
            list.scrollToPosition(position);
        }
        return holder == null ? null : holder.itemView;
    }

    private static View shown(RecyclerView list, int position) {
        // Polls until the row is laid out, then looks it up once more to return it.
        waitUntil("row " + position, () -> row(list, position) != null);
        return row(list, position);
    }

    private static Activity start(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Reads extras two at a time as key then value.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(intent);
    }

    private static ShadowWebView web(Activity page, int id) {
        return shadowOf((WebView) page.findViewById(id));
    }
}
