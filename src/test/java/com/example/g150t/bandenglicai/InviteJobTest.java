/*
 * Tests the invite features against the shared test server: the invite screen's QR code, share and
 * record list, the share page, the newbie-gift page and the ranking page. Share calls are checked
 * through a static last-share record, cleared before each test. Web pages are checked by what
 * their web view last loaded and by handing links straight to the screen's WebViewClient. Some
 * steps run with the app's io work forced inline, so a reply is only queued on the main looper and
 * the test decides when it is delivered.
 */
package com.example.g150t.bandenglicai;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.g150t.bandenglicai.activity.InviteActivity;
import com.example.g150t.bandenglicai.activity.InviteFriendActivity;
import com.example.g150t.bandenglicai.activity.InviteRecorderActivity;
import com.example.g150t.bandenglicai.activity.NewBigBagActivity;
import com.example.g150t.bandenglicai.activity.PreRegistActivity;
import com.example.g150t.bandenglicai.activity.ShareActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.function.Supplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static com.example.g150t.bandenglicai.AppTestSupport.handOver;
import static com.example.g150t.bandenglicai.AppTestSupport.nextStartedIntent;
import static com.example.g150t.bandenglicai.AppTestSupport.open;
import static com.example.g150t.bandenglicai.AppTestSupport.visibleTexts;
import static com.example.g150t.bandenglicai.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inviting friends (QR code, share, records), the share page, the newbie gift page and the ranking page. */
@RunWith(RobolectricTestRunner.class)
public class InviteJobTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        AppTestSupport.freshInstall();
        // Clears the last share, so the waits and checks below can only see a share made in this
        // test.
        ShareAction.last = null;
    }

    /** ButterKnife's click guard re-arms on the main looper, which the next test starts empty. */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void inviteScreenShowsCodeSharesLinkAndListsTheInvitee() {
        String phone = AppTestSupport.newPhone();
        AppTestSupport.login(phone, "abc123");
        String friend = AppTestSupport.newPhone();
        // The friend is registered with the user's phone as inviter, so the record list has one
        // invitee.
        AppTestSupport.server().createUser(friend, "abc123", phone);
        Activity main = home();
        main.findViewById(R.id.ll_share).performClick();
        // Inline io means the invite screen's first requests have already been answered and only
        // wait on the looper, which is run right after.
        Activity invite = inline(() -> handOver(main));
        assertTrue(invite instanceof InviteFriendActivity);
        ShadowLooper.idleMainLooper();

        invite.findViewById(R.id.tv_qr_invite).performClick();
        // Waits until the QR dialog has its invite-code view, not just until some dialog exists.
        waitUntil("the QR dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_invite_code) != null);
        String code = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_invite_code)).getText()
                .toString().substring("我的邀请码：".length());
        assertEquals(6, code.length());

        // Lets the click guard re-arm before the share tap; without it the tap can be dropped as a
        // repeat.
        ShadowLooper.idleMainLooper();
        invite.findViewById(R.id.tv_share_invite).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wx).performClick();
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.last.getPlatform());
        // The link shared to WeChat carries the same invite code the QR dialog showed.
        assertEquals("http://www.p2p-platform.example/app/activity/inviteRegist_app.html?inviteCode=" + code,
                ShareAction.last.getMedia().toUrl());

        // Re-arms the click guard again before the records tap.
        ShadowLooper.idleMainLooper();
        invite.findViewById(R.id.tv_invite_recorder).performClick();
        Activity records = handOver(invite);
        assertTrue(records instanceof InviteRecorderActivity);
        waitUntil("the totals", () -> visibleTexts(records).contains("1人"));
        // The invitee's record is dated today in year-month-day form.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // One invitee brings one coupon of 10 yuan, shown with the friend's masked phone and
        // today's date.
        assertTrue(visibleTexts(records).containsAll(Arrays.asList("1张", "10.0元",
                friend.substring(0, 3) + "****" + friend.substring(7), today, "红包10元")));
    }

    @Test
    public void qrCodeAnsweredAfterTheScreenClosedShowsNothing() {
        AppTestSupport.login(AppTestSupport.newPhone(), "abc123");
        Activity invite = inline(() -> open(new Intent(RuntimeEnvironment.getApplication(), InviteFriendActivity.class)));
        ShadowLooper.idleMainLooper();
        // The QR request's reply is only queued here, and the screen is finished and closed before
        // the looper delivers it.
        inline(() -> invite.findViewById(R.id.tv_qr_invite).performClick());
        invite.finish();
        AppTestSupport.closeFinished();
        ShadowLooper.idleMainLooper();
        // A reply that arrives after the screen closed must show neither the dialog nor a toast.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(AppTestSupport.latestToastText());
    }

    @Test
    public void recordsScreenSharesNoLinkBeforeTheShareInfo() {
        AppTestSupport.login(AppTestSupport.newPhone(), "abc123");
        // Only the next share-info request fails, so the records screen opens without the share
        // data.
        AppTestSupport.server().failNext("app_activity/getShareInfo.dql");
        Activity records = inline(() -> open(new Intent(RuntimeEnvironment.getApplication(), InviteRecorderActivity.class)));
        ShadowLooper.idleMainLooper();
        records.findViewById(R.id.tv_share_invite).performClick();
        // Without share data the share tap opens no dialog and only shows the network toast
        // instead.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("请检查网络！", AppTestSupport.latestToastText());
    }

    @Test
    public void sharePageLinksShareTheUsersInviteLink() {
        // login's return value is the user id, which the page URL must carry.
        int userId = AppTestSupport.login(AppTestSupport.newPhone(), "abc123");
        Activity share = open(new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("url", "http://www.finance.example/app/activity/share.html"));
        // The page adds the user's id as a userId query to the link it was given.
        assertEquals("http://www.finance.example/app/activity/share.html?userId=" + userId, loaded(share));

        // Another link does nothing; a share link shares the user's invite link.
        link(share, "http://www.finance.example/app/activity/other.html");
        // Only the share link leads to a share; it goes to WeChat Moments with the user's invite
        // link and a fixed title.
        link(share, "http://www.finance-portal.example/wapShare_pyq");
        // The share can follow the invite-code request, so the test waits for it instead of
        // asserting at once.
        waitUntil("the share", () -> ShareAction.last != null);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.last.getPlatform());
        assertTrue(ShareAction.last.getMedia().toUrl().startsWith(
                "http://www.p2p-platform.example/app/activity/inviteRegist_app.html?inviteCode="));
        assertEquals("邀请你领红包", ShareAction.last.getMedia().getTitle());
    }

    @Test
    public void giftPageLinksLeadToRegistrationOrTheInvestTab() {
        Activity main = home();
        main.findViewById(R.id.ll_new_gift).performClick();
        Activity gift = handOver(main);
        assertTrue(gift instanceof NewBigBagActivity);
        // Opened as a visitor, so the userId query is left with no value.
        assertEquals("http://www.finance.example/app/activity/newPack.html?userId=", loaded(gift));

        // A plain link opens in the page itself.
        link(gift, "http://www.finance.example/app/activity/rules.html");
        // link asserts the client took over the link, so this passes only because the screen loads
        // the plain link into its own web view and starts nothing.
        assertEquals("http://www.finance.example/app/activity/rules.html", loaded(gift));
        assertNull(shadowOf(gift).peekNextStartedActivity());

        link(gift, "http://www.finance.example/app_borrow/toAllInvest.dql");
        // The all-invest link closes the gift page and returns to the main screen.
        assertTrue(gift.isFinishing());
        BanDengMainActivity invest = handOver(gift);
        // The main screen opened from that link shows the fragment tagged tab1.
        assertTrue(invest.getSupportFragmentManager().findFragmentByTag("tab1").isVisible());

        Activity gift2 = open(new Intent(RuntimeEnvironment.getApplication(), NewBigBagActivity.class)
                .putExtra("url", "http://www.finance.example/app/activity/newPack.html"));
        link(gift2, "http://www.finance.example/app/activity/inviteRegist_app.html");
        assertTrue(gift2.isFinishing());
        // The register link closes the page and opens pre-registration.
        assertEquals(PreRegistActivity.class.getName(), nextStartedIntent(gift2).getComponent().getClassName());
    }

    @Test
    public void rankingPageRegisterLinkOpensPreRegistrationOrTheMainScreen() {
        Activity main = home();
        main.findViewById(R.id.ll_invite).performClick();
        Activity rank = handOver(main);
        assertTrue(rank instanceof InviteActivity);
        assertEquals("http://www.finance.example/app/activity/rank.html?userId=", loaded(rank));
        String register = "http://www.finance.example/app/activity/inviteRegist_app.html";
        link(rank, register);
        // As a visitor, the register link on the ranking page opens pre-registration.
        assertEquals(PreRegistActivity.class.getName(), nextStartedIntent(rank).getComponent().getClassName());

        AppTestSupport.login(AppTestSupport.newPhone(), "abc123");
        link(rank, register);
        // Once logged in, the same link opens the main screen instead.
        assertEquals(BanDengMainActivity.class.getName(), nextStartedIntent(rank).getComponent().getClassName());
        // The page itself is not reloaded after login, so it still holds the visitor URL.
        assertEquals("http://www.finance.example/app/activity/rank.html?userId=", loaded(rank));
    }

    /** The main screen with the Home tab's menu loaded. */
    private static Activity home() {
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), BanDengMainActivity.class));
        // Waits for a product name, which shows once the Home data, and with it the menu, has
        // loaded.
        waitUntil("the Home tab", () -> visibleTexts(main).contains("稳盈宝-102期"));
        return main;
    }

    private static String loaded(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** The page's web view follows a link: the screen's WebViewClient decides. */
    private static void link(Activity page, String url) {
        WebView view = page.findViewById(R.id.web_view);
        // Calls the screen's own WebViewClient as a clicked link would, and requires it to take
        // over the link.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url));
    }

    /** Runs the step with the app's io work done inside it, so each reply waits on the main looper when it returns. */
    private static <T> T inline(Supplier<T> step) {
        // Swaps the io scheduler for the immediate one, so io work runs on the calling thread
        // while the step runs.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        try {
            return step.get();
        } finally {
            // Always resets the hook, so later steps and tests go back to the normal io scheduler
            // even if the step throws.
            RxJavaHooks.setOnIOScheduler(null);
        }
    }
}
