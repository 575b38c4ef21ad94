/*
 * Robolectric tests of the launch path: each opens SplashActivity or AdvertisementActivity on a
 * fresh install and checks which activity is started next. A preference flag decides whether the
 * guide appears, the ad's countdown leads on to main unless back was pressed, and a saved gesture
 * for the logged-in user makes the ad open gesture login instead.
 */
package com.example.g150t.bandenglicai;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.example.g150t.bandenglicai.activity.AdvertisementActivity;
import com.example.g150t.bandenglicai.activity.GestureLoginActivity;
import com.example.g150t.bandenglicai.activity.SplashActivity;
import com.example.g150t.bandenglicai.activity.WelcomeGuideActivity;
import com.example.g150t.bandenglicai.utils.CacheUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.example.g150t.bandenglicai.AppTestSupport.handOver;
import static com.example.g150t.bandenglicai.AppTestSupport.nextStartedIntent;
import static com.example.g150t.bandenglicai.AppTestSupport.open;
import static com.example.g150t.bandenglicai.AppTestSupport.visibleTexts;
import static com.example.g150t.bandenglicai.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starting the app: guide on the first start, then splash, advertisement and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        AppTestSupport.freshInstall();
    }

    @Test
    public void firstStartShowsGuideWhoseButtonLeadsToSplash() {
        // Splash is opened and handOver takes the activity it starts; on a fresh install that is
        // the guide.
        Activity guide = handOver(open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)));
        assertTrue(guide instanceof WelcomeGuideActivity);

        // Swipe to the last page and press its button.
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(3);
        // The enter button exists only once the last page has been built.
        waitUntil("the enter button", () -> guide.findViewById(R.id.btn_enter) != null);
        guide.findViewById(R.id.btn_enter).performClick();
        Activity splash = handOver(guide);
        assertTrue(splash instanceof SplashActivity);
        assertTrue(splash.findViewById(R.id.iv_splash).isShown());
    }

    @Test
    public void nextStartGoesThroughAdToHomeWithProducts() {
        // With first_open set to false splash goes to the advertisement instead of the guide.
        SPUtils.getInstance().put("first_open", false);
        Activity ad = handOver(open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)));
        assertTrue(ad instanceof AdvertisementActivity);
        // The ad hands over to main by itself once its countdown ends; no tap is needed.
        Activity main = handOver(ad);
        assertTrue(main instanceof BanDengMainActivity);
        waitUntil("a product on the Home tab", () -> visibleTexts(main).contains("稳盈宝-102期"));
    }

    @Test
    public void backOnTheAdCountdownOpensNothingAfter() {
        Activity ad = open(new Intent(RuntimeEnvironment.getApplication(), AdvertisementActivity.class)
                .putExtra("indexImageUrl", "images/ad/launch.png"));
        // The countdown shows only after the ad image has loaded.
        waitUntil("the countdown", () -> ad.findViewById(R.id.time_progress).isShown());
        ad.onBackPressed();
        AppTestSupport.closeFinished();
        // Five seconds on the main looper outlast the countdown; nothing started shows the back
        // press cancelled the move on.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(ad).peekNextStartedActivity());
    }

    @Test
    public void savedGestureOfLoggedInUserLeadsFromAdToGestureLogin() {
        String phone = AppTestSupport.newPhone();
        AppTestSupport.login(phone, "abc123");
        // The gesture is kept under gesture_password followed by the phone number of the logged-in
        // user.
        CacheUtils.get(RuntimeEnvironment.getApplication()).put("gesture_password" + phone, new byte[]{0, 1, 2, 5, 8});

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertisementActivity.class);
        intent.putExtra("indexImageUrl", "images/ad/launch.png");
        // Only the intent the ad starts is checked; no next activity is built.
        Intent next = nextStartedIntent(open(intent));
        assertEquals(GestureLoginActivity.class.getName(), next.getComponent().getClassName());
        // The default 0 makes a missing extra fail the check rather than pass it.
        assertEquals(3, next.getIntExtra("gestureFlg", 0));
    }
}
