/*
 * Walks one scripted launch and a relaunch, using handOver to take each newly started activity and
 * show to print its class name and visible texts. The first start goes guide, splash,
 * advertisement and main; backing out twice finishes main, and the second start, with no fresh
 * install between, goes from splash straight to the advertisement.
 */
package com.example.g150t.bandenglicai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.example.g150t.bandenglicai.AppTestSupport.handOver;
import static com.example.g150t.bandenglicai.AppTestSupport.open;
import static com.example.g150t.bandenglicai.AppTestSupport.visibleTexts;
import static com.example.g150t.bandenglicai.AppTestSupport.waitUntil;

/**
 * The start command (mvn -B test -Dtest=StartApp): runs the app on a fresh install as a phone would, with the
 * stand-in server, and prints every screen it reaches with its visible texts; then starts it a second time.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void start() {
        AppTestSupport.freshInstall();
        Context app = RuntimeEnvironment.getApplication();
        // The launcher activity declared in the manifest, so the run starts where a phone's home
        // screen would.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        System.out.println("--- first start (fresh install)");
        Activity screen = show(open(launcher));
        final Activity guide = show(handOver(screen));
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(3);
        waitUntil("the guide's last page", () -> guide.findViewById(R.id.btn_enter) != null);
        show(guide);
        System.out.println("(press 立即体验)");
        guide.findViewById(R.id.btn_enter).performClick();
        screen = show(handOver(guide));
        screen = showAd(handOver(screen));
        Activity main = showHome(handOver(screen));

        System.out.println("(press back twice)");
        main.onBackPressed();
        // The first back only shows a toast; the second finishes main.
        waitUntil("the exit toast", () -> AppTestSupport.latestToastText() != null);
        System.out.println("toast: " + AppTestSupport.latestToastText());
        main.onBackPressed();
        waitUntil("the app to close", main::isFinishing);
        AppTestSupport.closeFinished();

        System.out.println("--- second start");
        // No freshInstall here, so the first start's state remains and the guide is skipped.
        screen = show(open(launcher));
        screen = showAd(handOver(screen));
        showHome(handOver(screen));
    }

    private static Activity show(Activity screen) {
        List<String> texts = visibleTexts(screen);
        // Texts are joined with " | "; a screen without any prints (no text).
        System.out.println("[" + screen.getClass().getSimpleName() + "] " + (texts.isEmpty() ? "(no text)" : String.join(" | ", texts)));
        return screen;
    }

    /** Shown once its image is in and the skip countdown runs (a failed image leaves at once). */
    private static Activity showAd(final Activity ad) {
        waitUntil("the advertisement's countdown", () -> ad.findViewById(R.id.time_progress).isShown() || ad.isFinishing());
        return show(ad);
    }

    private static Activity showHome(final Activity main) {
        // The product title appears once the Home tab's data has loaded from the server.
        waitUntil("the Home tab's products", () -> visibleTexts(main).contains("稳盈宝-102期"));
        return show(main);
    }
}
