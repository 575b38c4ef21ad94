/*
 * Robolectric tests for the coupon screen, whose view pager has three tabs: usable (0), used (1)
 * and expired (2). Tests set up server state directly: binding a card, expiring a user's coupons
 * and making requests fail. One test places a tender through the app's API service with blocking
 * calls and the same session parameters the app sends. Tab contents are read by walking each tab
 * fragment's view tree and collecting every shown, non-empty text. Each test starts from a fresh
 * install against the server started once per class.
 */
package com.example.g150t.bandenglicai;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.g150t.bandenglicai.activity.DiscountCouponActivity;
import com.example.g150t.bandenglicai.model.BaseStatus;
import com.example.g150t.bandenglicai.model.InvestDetailBean;
import com.example.g150t.bandenglicai.utils.UserUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.example.g150t.bandenglicai.AppTestSupport.closeFinished;
import static com.example.g150t.bandenglicai.AppTestSupport.handOver;
import static com.example.g150t.bandenglicai.AppTestSupport.open;
import static com.example.g150t.bandenglicai.AppTestSupport.pull;
import static com.example.g150t.bandenglicai.AppTestSupport.visibleTexts;
import static com.example.g150t.bandenglicai.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 19: my coupons, usable, used and expired, from the My tab. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        AppTestSupport.freshInstall();
    }

    @Test
    public void couponTabsFollowUseAndExpiry() {
        int userId = AppTestSupport.login(AppTestSupport.newPhone(), "abc123");
        // The card is bound with pay password abc123, the same one the tender below sends.
        AppTestSupport.server().bindCard(userId, "abc123", 5000);
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), BanDengMainActivity.class));
        main.findViewById(R.id.tv_tab_my).performClick();

        // A new user has the two welcome coupons, both usable.
        Activity coupons = openCoupons(main);
        // containsAll is used because each row holds more texts than the amount and type checked
        // here.
        waitUntil("usable coupons", () -> rows(coupons, 0).containsAll(Arrays.asList("1.5%", "加息券", "20元", "抵扣券")));
        // An empty list means the used tab shows no text at all.
        assertEquals(Arrays.asList(), rows(coupons, 1));
        coupons.finish();
        // Finishing and closing the screen makes the next openCoupons build a new one that loads
        // coupons again.
        closeFinished();

        // The rate-up coupon goes into a tender, then the other one runs out.
        InvestDetailBean detail = BanDengApplication.instance.apiService.getInvestDetail(session("borrowId", "105"))
                .toBlocking().first();
        Map<String, String> tender = session("borrowId", "105");
        tender.put("account", "1000");
        tender.put("payPassword", "abc123");
        // The first coupon offered is the one sent; the used tab later must show the 1.5% rate-up
        // coupon, so the test expects that coupon to come first.
        tender.put("redId", String.valueOf(detail.getReds().get(0).getId()));
        BaseStatus status = BanDengApplication.instance.apiService.placeTender(tender).toBlocking().first();
        // The server's message is the failure text, and status 1 is what this assertion treats as
        // accepted.
        assertEquals(status.getMsg(), 1, status.getStatus());
        // Expiring after the tender leaves only the remaining 20元 coupon to move to the expired
        // tab.
        AppTestSupport.server().expireCoupons(userId);

        Activity again = openCoupons(main);
        waitUntil("the used coupon", () -> rows(again, 1).containsAll(Arrays.asList("1.5%", "加息券")));
        waitUntil("the expired coupon", () -> rows(again, 2).containsAll(Arrays.asList("20元", "抵扣券")));
        // Once one coupon is used and the other has expired, the usable tab must be empty.
        assertEquals(Arrays.asList(), rows(again, 0));
    }

    @Test
    public void aFailedPullOnExpiredCouponsSaysSoAndLetsTheNextPullStart() {
        int userId = AppTestSupport.login(AppTestSupport.newPhone(), "abc123");
        // Expired before the screen opens, so the expired tab has rows on its first load.
        AppTestSupport.server().expireCoupons(userId);
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), BanDengMainActivity.class));
        main.findViewById(R.id.tv_tab_my).performClick();
        Activity coupons = openCoupons(main);
        waitUntil("the expired coupons", () -> rows(coupons, 2).containsAll(Arrays.asList("20元", "抵扣券")));
        ViewPager pager = coupons.findViewById(R.id.viewPager);
        // The expired tab's fragment holds a wrapper under easy_recycler_view whose first child is
        // the RecyclerView to pull.
        ViewGroup expired = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView()
                .findViewById(R.id.easy_recycler_view);
        RecyclerView list = (RecyclerView) expired.getChildAt(0);

        AppTestSupport.server().failNext("app_user/toUserRed.dql");
        pull(list, false);
        waitUntil("the error", () -> "请检查网络！".equals(AppTestSupport.latestToastText()));
        // The spinner stopped: the next pull asks again.
        int shown = ShadowToast.shownToastCount();
        AppTestSupport.server().failNext("app_user/toUserRed.dql");
        pull(list, false);
        waitUntil("the second error", () -> ShadowToast.shownToastCount() > shown);
    }

    private static Activity openCoupons(Activity main) {
        main.findViewById(R.id.ll_discount_coupon).performClick();
        Activity coupons = handOver(main);
        assertTrue(coupons instanceof DiscountCouponActivity);
        return coupons;
    }

    /** Shows the tab (as a tap on its title does) and returns the texts of its list. */
    private static List<String> rows(Activity coupons, int tab) {
        ViewPager pager = coupons.findViewById(R.id.viewPager);
        // Selecting the pager page first shows the tab, so its texts count as shown.
        pager.setCurrentItem(tab);
        List<String> texts = new ArrayList<>();
        View list = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        collect(list, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Only shown TextViews with text are collected, so rows in tabs that are not shown and
        // empty labels are left out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static Map<String, String> session(String key, String value) {
        Map<String, String> params = new HashMap<>();
        // Sends the same session fields the app sends, read from UserUtils for the logged-in user,
        // with the caller's key and value added last.
        params.put("userid", UserUtils.getUserId());
        params.put("mtn", UserUtils.getMtn());
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        params.put(key, value);
        return params;
    }
}
