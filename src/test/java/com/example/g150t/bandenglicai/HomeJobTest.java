/*
 * Checks the Home tab of the main screen against the shared test server: that its product lists,
 * rates, tags, notice text and investment ticker appear, and that tapping products, banners, the
 * top menu and the notice opens the right screen with the right extras. Each test starts from a
 * fresh install and waits for the server data to show before it taps anything. Helpers find rows
 * by their visible text, and read a tag's outline colour from its background drawable.
 */
package com.example.g150t.bandenglicai;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.g150t.bandenglicai.activity.InvestDetailActivity;
import com.example.g150t.bandenglicai.activity.MyWebViewActivity;
import com.example.g150t.bandenglicai.utils.UserUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static com.example.g150t.bandenglicai.AppTestSupport.handOver;
import static com.example.g150t.bandenglicai.AppTestSupport.tender;
import static com.example.g150t.bandenglicai.AppTestSupport.tap;
import static com.example.g150t.bandenglicai.AppTestSupport.find;
import static com.example.g150t.bandenglicai.AppTestSupport.nextStartedIntent;
import static com.example.g150t.bandenglicai.AppTestSupport.open;
import static com.example.g150t.bandenglicai.AppTestSupport.visibleTexts;
import static com.example.g150t.bandenglicai.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the Home tab's banners, top menu, tickers and product lists, and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        // A fresh install leaves no login, so Home loads as a visitor unless a test logs in
        // itself.
        AppTestSupport.freshInstall();
    }

    @Test
    public void homeShowsItsDataAndOpensProductsBannersMenuAndAnnouncements() {
        // Three tenders feed the news ticker; then the visitor is logged out.
        String phone = AppTestSupport.newPhone();
        // login returns the new user's id, which bindCard uses to give that user a card and a
        // balance of 1000 so the tenders below can go through.
        AppTestSupport.server().bindCard(AppTestSupport.login(phone, "abc123"), "abc123", 1000);
        for (int i = 0; i < 3; i++) {
            // Each call tenders 100 on product 105, and these tenders are what the ticker line
            // checked below shows.
            tender("105", "100", "abc123");
        }
        // Logs out after tendering, so Home is checked as a visitor while the ticker still shows
        // the tenders made earlier.
        UserUtils.clearLoginInfo();

        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), BanDengMainActivity.class));
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        // Waits for both product lists, a rate, and a ticker line naming the masked phone with the
        // amount of 100.
        waitUntil("home data", () -> visibleTexts(main).containsAll(Arrays.asList("稳盈宝-102期", "季季红-104期", "12.00%",
                "用户" + masked + "投资了100元")));
        // The text is looked up inside the notice view, since the banner-text id alone need not be
        // unique on the screen.
        TextView notice = main.findViewById(R.id.tv_site_notice).findViewById(R.id.tv_banner_text);
        assertTrue(notice.getText().toString().endsWith("公告"));

        // Products of both lists open their detail.
        assertEquals("102", tapAndNext(main, "稳盈宝-102期").getStringExtra("id"));
        // Tapping the rate opens a product from the second list, id 101, while the name tap above
        // opened 102 from the first.
        assertEquals("101", tapAndNext(main, "12.00%").getStringExtra("id"));

        // The first banner links to a page, the second has no link and opens nothing.
        ViewGroup pages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.convenient_banner)).getChildAt(0);
        pages.getChildAt(1).performClick();
        assertNull(shadowOf(main).peekNextStartedActivity());
        pages.getChildAt(0).performClick();
        Intent web = nextStartedIntent(main);
        assertEquals(MyWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.finance.example/app/activity/a1.html", web.getStringExtra("url"));

        // The top menu carries the server's links.
        main.findViewById(R.id.ll_about_us).performClick();
        web = nextStartedIntent(main);
        assertEquals("http://www.finance.example/app/platform/about.html", web.getStringExtra("url"));
        assertEquals("公司介绍", web.getStringExtra("title"));

        // The announcement in the ticker opens its detail.
        String title = notice.getText().toString();
        tap(notice);
        // The tapped notice opens a detail screen that shows the same title the ticker showed.
        Activity detail = handOver(main);
        waitUntil("the announcement", () -> visibleTexts(detail).contains(title));
        // The notice body is loaded as HTML data, not from a link, so it is read from the shadow
        // web view's last data load.
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data
                .contains("感谢您对平台的支持"));
    }

    @Test
    public void eachProductsTagsKeepTheirOwnOutlineColour() {
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), BanDengMainActivity.class));
        waitUntil("the tags", () -> visibleTexts(main).containsAll(Arrays.asList("热销", "加息", "预售")));
        View home = main.getWindow().getDecorView();
        // The three tags must each keep their own colour; if one background were shared and
        // recoloured, two of them would report the same stroke.
        assertEquals(Color.parseColor("#FF6600"), outline(find(home, "热销")));
        assertEquals(Color.parseColor("#F5A623"), outline(find(home, "加息")));
        assertEquals(Color.parseColor("#3A8EE6"), outline(find(home, "预售")));
    }

    /** The colour the tag's outline is drawn in: the stroke of its background's state. */
    private static int outline(View tag) {
        // Reads the stroke colours from a private field of the background's constant state by
        // reflection; getDefaultColor is the colour used when no view state matches.
        ColorStateList stroke = ReflectionHelpers.getField(tag.getBackground().getConstantState(), "mStrokeColors");
        return stroke.getDefaultColor();
    }

    /** Taps the row showing the text (a second after the last tap) and returns the screen it starts. */
    private static Intent tapAndNext(Activity activity, String text) {
        // Moves the clock a second past the previous tap so the app's repeat-click guard lets this
        // one through.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(find(activity.getWindow().getDecorView(), text));
        Intent next = nextStartedIntent(activity);
        assertEquals(InvestDetailActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }
}
