/*
 * Tests the Invest tab's two product lists, the paged sold-out list and a product's detail screen
 * against the shared test server. The helpers read lists through the views actually shown: row
 * finds the RecyclerView row holding a text, and tapAndNext taps that row and returns the detail
 * intent it started. pull drives paging in both directions. failNext makes the next request to one
 * endpoint fail, so the retry paths can be checked. Some tests sleep on the real clock so that a
 * server answer arrives while the main looper is held, then idle the looper to deliver it in a
 * chosen order.
 */
package com.example.g150t.bandenglicai;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.g150t.bandenglicai.activity.BindCardActivity;
import com.example.g150t.bandenglicai.activity.InvestActivity;
import com.example.g150t.bandenglicai.activity.InvestDetailActivity;
import com.example.g150t.bandenglicai.activity.MoreSellOutActivity;
import com.example.g150t.bandenglicai.activity.PreRegistActivity;
import com.example.g150t.bandenglicai.model.InvestDetailBean;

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

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import cn.iwgang.countdownview.CountdownView;

import static com.example.g150t.bandenglicai.AppTestSupport.handOver;
import static com.example.g150t.bandenglicai.AppTestSupport.tender;
import static com.example.g150t.bandenglicai.AppTestSupport.find;
import static com.example.g150t.bandenglicai.AppTestSupport.latestToastText;
import static com.example.g150t.bandenglicai.AppTestSupport.nextStartedIntent;
import static com.example.g150t.bandenglicai.AppTestSupport.open;
import static com.example.g150t.bandenglicai.AppTestSupport.pull;
import static com.example.g150t.bandenglicai.AppTestSupport.visibleTexts;
import static com.example.g150t.bandenglicai.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8 and 9: the product lists of the Invest tab and one product's detail. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        AppTestSupport.freshInstall();
    }

    @Test
    public void investTabListsOnSaleWithPresaleCountdownAndSoldOutPageByPage() {
        // No login is needed to browse the lists.
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), BanDengMainActivity.class));
        main.findViewById(R.id.tv_tab_invest).performClick();
        // One product from each list, on sale and sold out, shows that both requests have been
        // answered.
        waitUntil("both lists", () -> visibleTexts(main).containsAll(Arrays.asList("稳盈宝-102期", "稳盈宝-212期")));

        // The presale product counts down to its start; the others show no timer.
        CountdownView presale = row(main, "季季红-104期").findViewById(R.id.timer);
        assertTrue(presale.isShown());
        // The remaining time is in milliseconds and must fall in (1 day, 2 days], where 86400000
        // ms is one day.
        assertTrue(presale.getRemainTime() > 86400000L && presale.getRemainTime() <= 2 * 86400000L);
        assertEquals(View.GONE, row(main, "稳盈宝-102期").findViewById(R.id.timer).getVisibility());
        // A sold-out row's label names the figure beside it: the amount left.
        TextView left = row(main, "稳盈宝-212期").findViewById(R.id.tv_money);
        assertEquals("0", left.getText().toString());
        // The caption is read as the first child of the amount's parent, so the figure and its
        // caption must stay in one layout.
        assertEquals("剩余可投(元)", ((TextView) ((ViewGroup) left.getParent()).getChildAt(0)).getText().toString());

        // Rows of both lists open their product.
        assertEquals("102", tapAndNext(main, "稳盈宝-102期").getStringExtra("id"));
        assertEquals("212", tapAndNext(main, "稳盈宝-212期").getStringExtra("id"));

        // "More" pages through all sold-out products; a pull past the last page adds nothing.
        main.findViewById(R.id.tv_more_one).performClick();
        Activity more = handOver(main);
        RecyclerView list = more.findViewById(R.id.easy_recycler_view);
        // The first page holds ten rows, and a pull up adds the next page.
        waitUntil("page 1", () -> list.getAdapter().getItemCount() == 10);
        pull(list, true);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() > 10);
        // The count after page 2 covers every sold-out product, so the next pull up must add
        // nothing.
        int all = list.getAdapter().getItemCount();
        pull(list, true);
        // Two seconds on the looper clock give a late page time to arrive before the count is
        // compared.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(all, list.getAdapter().getItemCount());
        // Product 201 came with page 2, so this checks that rows added by paging open their
        // product too.
        assertEquals("201", tapAndNext(more, "稳盈宝-201期").getStringExtra("id"));
        // A pull down starts again at page 1.
        pull(list, false);
        // A pull down drops the extra pages, bringing the count back to exactly ten.
        waitUntil("page 1 again", () -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void aFailedSoldOutPageIsAskedForAgainByTheNextPull() {
        Activity more = open(new Intent(RuntimeEnvironment.getApplication(), MoreSellOutActivity.class));
        RecyclerView list = more.findViewById(R.id.easy_recycler_view);
        waitUntil("page 1", () -> list.getAdapter().getItemCount() == 10);
        // Queued after page 1 has loaded, so only the page-2 request fails.
        AppTestSupport.server().failNext("app_borrow/toAllInvest.dql");
        pull(list, true);
        waitUntil("the failure", () -> "请检查网络！".equals(latestToastText()));
        // The failed page adds nothing. The next pull must ask for that same page again, which the
        // growth past ten shows.
        assertEquals(10, list.getAdapter().getItemCount());
        pull(list, true);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() > 10);
    }

    @Test
    public void aSoldOutRowTappedWhileThePullDownLoadsOpensItsProduct() throws InterruptedException {
        Activity more = open(new Intent(RuntimeEnvironment.getApplication(), MoreSellOutActivity.class));
        RecyclerView list = more.findViewById(R.id.easy_recycler_view);
        waitUntil("page 1", () -> list.getAdapter().getItemCount() == 10);
        pull(list, true);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() > 10);
        // The pull down's page 1 (ten rows) is back before the tap on a page-2 row is answered.
        pull(list, false);
        // Real time for the pull down's answer to reach the main thread's queue while the looper
        // is not run.
        Thread.sleep(500);
        // A large scroll brings the page-2 row on screen before the refresh is delivered.
        list.scrollBy(0, 100000);
        row(more, "稳盈宝-201期").performClick();
        assertEquals("201", nextStartedIntent(more).getStringExtra("id"));
        // The tap still opens product 201, though the list has meanwhile dropped to its ten page-1
        // rows.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void leavingTheInvestTabBeforeATapIsAnsweredOpensNothing() throws InterruptedException {
        // Built through a controller so the test can destroy the main screen while a tap's request
        // is pending.
        ActivityController<BanDengMainActivity> controller = Robolectric.buildActivity(BanDengMainActivity.class).setup();
        Activity main = controller.get();
        main.findViewById(R.id.tv_tab_invest).performClick();
        waitUntil("the list", () -> visibleTexts(main).contains("稳盈宝-102期"));
        // Clears the fast-click window so the row tap is taken.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        row(main, "稳盈宝-102期").performClick();
        // The main screen goes before the answer comes: nothing opens, and no error is shown.
        controller.pause().stop().destroy();
        // Real time for the answer to come back; the idle that follows delivers it after the
        // screen is destroyed.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertNull(AppTestSupport.latestToastText());
    }

    @Test
    public void detailShowsHeaderTabsPagedTenderLogAndCalculator() {
        // Eleven tenders on product 103 fill more than one page of its tender log.
        String phone = AppTestSupport.newPhone();
        // login returns the id that gets the card, with deal password abc123 and 5000 yuan, which
        // covers eleven tenders: 11 × 100 = 1100.
        AppTestSupport.server().bindCard(AppTestSupport.login(phone, "abc123"), "abc123", 5000);
        for (int i = 0; i < 11; i++) {
            tender("103", "100", "abc123");
        }
        Activity detail = openDetail("103");
        waitUntil("the product", () -> visibleTexts(detail).containsAll(Arrays.asList("月月盈-103期", "8%", "1个月",
                "起投金额：  100元", "投资上限：  50000元", "还款方式：  一次性还本付息", "立即投资")));

        // The tender log tab pages through the tenders, newest first, phone numbers masked.
        RecyclerView log = detail.findViewById(R.id.viewpager).findViewById(R.id.easy_recycler_view);
        // Ten rows fill a page, so eleven tenders leave one for page 2.
        waitUntil("page 1 of the log", () -> log.getAdapter().getItemCount() == 10);
        // The tenders were made by this user, so the masked phone must appear among the rows.
        assertTrue(visibleTexts(detail).contains(phone.substring(0, 3) + "****" + phone.substring(7)));
        pull(log, true);
        waitUntil("page 2 of the log", () -> log.getAdapter().getItemCount() >= 11);

        // The other tabs show the product's, the safeguards' and the FAQ's HTML.
        ViewPager pager = detail.findViewById(R.id.viewpager);
        String[][] tabs = {{"项目详情", "借款用于企业短期资金周转"}, {"项目保障", "合作机构提供担保"}, {"常见问题", "如何出借"}};
        // Tab 0 is the tender log, so the HTML tabs are 1 to 3. The shadow WebView keeps the last
        // data loaded with a base URL, and that data must contain the tab's text.
        for (int i = 0; i < tabs.length; i++) {
            pager.setCurrentItem(i + 1);
            ShadowLooper.idleMainLooper();
            assertEquals(tabs[i][0], pager.getAdapter().getPageTitle(i + 1));
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i + 1).getView();
            assertTrue(shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadDataWithBaseURL().data.contains(tabs[i][1]));
        }

        // The calculator: rate (8% + 1%) over 1 month on 10000 yuan.
        detail.findViewById(R.id.iv_calculator).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView term = dialog.findViewById(R.id.tv_BidDate);
        // The term shows 1 once the product's data has reached the dialog.
        waitUntil("the term", () -> "1".equals(term.getText().toString()));
        // Without an amount 计算 can't be tapped; an amount enables it.
        assertFalse(dialog.findViewById(R.id.btn_cal).isEnabled());
        ((TextView) dialog.findViewById(R.id.et_InputMoney)).setText("10000");
        assertTrue(dialog.findViewById(R.id.btn_cal).isEnabled());
        dialog.findViewById(R.id.btn_cal).performClick();
        // 10000 × (8% + 1%) = 900 a year, and 900 / 12 × 1 month = 75.00.
        assertEquals("75.00", ((TextView) dialog.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void aShortUserNameIsMaskedInTheTenderLog() {
        // A login name that is not a phone number keeps its first three characters and its last
        // one, with four asterisks in between.
        AppTestSupport.server().bindCard(AppTestSupport.login("zhangsan", "abc123"), "abc123", 1000);
        tender("101", "100", "abc123");
        Activity detail = openDetail("101");
        waitUntil("the tender log", () -> visibleTexts(detail).contains("zha****n"));
    }

    @Test
    public void aTenderLogPageThatFailedComesWithTheNextPull() {
        // The oldest of eleven tenders, the first row of page 2, is the only one of 150 yuan.
        AppTestSupport.server().bindCard(AppTestSupport.login(AppTestSupport.newPhone(), "abc123"), "abc123", 5000);
        // Tendered first, so with the log ordered newest first it sits at index 10, the first row
        // of page 2.
        tender("103", "150", "abc123");
        for (int i = 0; i < 10; i++) {
            tender("103", "100", "abc123");
        }
        Activity detail = openDetail("103");
        RecyclerView log = detail.findViewById(R.id.viewpager).findViewById(R.id.easy_recycler_view);
        waitUntil("page 1 of the log", () -> log.getAdapter().getItemCount() == 10);
        // The failure is queued only after page 1 is in, so it hits the page-2 request.
        AppTestSupport.server().failNext("app_borrow/toInvestByBorrowId.dql");
        pull(log, true);
        waitUntil("the error", () -> "请检查网络！".equals(AppTestSupport.latestToastText()));
        pull(log, true);
        waitUntil("page 2 of the log", () -> log.getAdapter().getItemCount() > 10);
        // Brings index 10 on screen so that visibleTexts can see its amount.
        log.scrollToPosition(10);
        waitUntil("the oldest tender", () -> visibleTexts(detail).contains("150.00"));
    }

    @Test
    public void buyLeadsByLoginCardAndSaleState() {
        // Logged out: to the phone-number entry.
        Activity detail = openDetail("102");
        waitUntil("the product", () -> visibleTexts(detail).contains("稳盈宝-102期"));
        detail.findViewById(R.id.btn_buy).performClick();
        // The same detail screen serves all three cases, and each tap reads the login and card
        // state afresh.
        assertEquals(PreRegistActivity.class.getName(), nextStartedIntent(detail).getComponent().getClassName());

        // Logged in without a card: to binding one.
        AppTestSupport.login(AppTestSupport.newPhone(), "abc123");
        detail.findViewById(R.id.btn_buy).performClick();
        assertEquals(BindCardActivity.class.getName(), nextStartedIntent(detail).getComponent().getClassName());
        assertEquals("您未绑定银行卡", AppTestSupport.latestToastText());

        // With a card: to investing, with the loaded detail.
        SPUtils.getInstance().put("isBindBankCard", true);
        detail.findViewById(R.id.btn_buy).performClick();
        Intent invest = nextStartedIntent(detail);
        assertEquals(InvestActivity.class.getName(), invest.getComponent().getClassName());
        // The buy tap passes the product id as borrowId, along with the whole loaded detail as a
        // Serializable extra.
        assertEquals("102", invest.getStringExtra("borrowId"));
        assertEquals("稳盈宝-102期", ((InvestDetailBean) invest.getSerializableExtra("investDetail")).getBorrow().getName());

        // A presale product counts down instead of offering the button; a sold-out one can't be bought.
        Activity presale = openDetail("104");
        waitUntil("the countdown", () -> presale.findViewById(R.id.timer).isShown());
        // While the countdown is shown, the buy button is gone.
        assertEquals(View.GONE, presale.findViewById(R.id.btn_buy).getVisibility());
        Activity soldOut = openDetail("212");
        waitUntil("sold out", () -> visibleTexts(soldOut).contains("已售空"));
        // Sold out: the button stays visible but disabled.
        assertFalse(soldOut.findViewById(R.id.btn_buy).isEnabled());

        // The newbie product is offered once per user.
        AppTestSupport.server().bindCard(AppTestSupport.login(AppTestSupport.newPhone(), "abc123"), "abc123", 1000);
        tender("101", "100", "abc123");
        Activity newbie = openDetail("101");
        waitUntil("the newbie rule", () -> visibleTexts(newbie).contains("您新手特权已用，请购买其他产品"));
        assertFalse(newbie.findViewById(R.id.btn_buy).isClickable());
    }

    /**
     * The detail screen reads the product id from the id extra, the same extra that list rows
     * send.
     */
    private static Activity openDetail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvestDetailActivity.class);
        intent.putExtra("id", id);
        return open(intent);
    }

    /** The list row holding the shown text. */
    private static View row(Activity activity, String text) {
        // Climbs from the view showing the text until its parent is the RecyclerView. The text
        // must sit inside a list row, or the climb runs past the list.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the row showing this text (after the fast-click guard's second) and returns the detail it starts. */
    private static Intent tapAndNext(Activity activity, String text) {
        // Advances a second so the fast-click guard takes the tap. The started intent must target
        // the detail screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        row(activity, text).performClick();
        Intent next = nextStartedIntent(activity);
        assertEquals(InvestDetailActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }
}
