/*
 * Robolectric tests that drive the investment and fund-record screens against the shared test
 * server, each with a newly logged-in user who binds a card and tenders first. Tests chain screens
 * with handOver, taking the activity the previous one started, and poll with waitUntil because
 * replies arrive through the main looper. The list helper finds a tab fragment's recycler view
 * through the support fragment manager, and clickRow taps that list's first row to open a detail
 * screen.
 */
package com.example.g150t.bandenglicai;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.blankj.utilcode.util.EncryptUtils;
import com.example.g150t.bandenglicai.activity.FileDisplayActivity;
import com.example.g150t.bandenglicai.activity.MoneyRecordDetailActivity;
import com.example.g150t.bandenglicai.activity.MyInvestActivity;
import com.example.g150t.bandenglicai.activity.RentDetailActivity;
import com.example.g150t.bandenglicai.activity.RepaymentDetailActivity;
import com.example.g150t.bandenglicai.fragment.InvestRecordFragment;
import com.example.g150t.bandenglicai.fragment.PaymentReceivedFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static com.example.g150t.bandenglicai.AppTestSupport.handOver;
import static com.example.g150t.bandenglicai.AppTestSupport.tender;
import static com.example.g150t.bandenglicai.AppTestSupport.tap;
import static com.example.g150t.bandenglicai.AppTestSupport.find;
import static com.example.g150t.bandenglicai.AppTestSupport.latestToastText;
import static com.example.g150t.bandenglicai.AppTestSupport.login;
import static com.example.g150t.bandenglicai.AppTestSupport.newPhone;
import static com.example.g150t.bandenglicai.AppTestSupport.open;
import static com.example.g150t.bandenglicai.AppTestSupport.server;
import static com.example.g150t.bandenglicai.AppTestSupport.visibleTexts;
import static com.example.g150t.bandenglicai.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My investments: holdings, detail, repayments, contract and the repaid tab (job 17); the fund records (job 18). */
@RunWith(RobolectricTestRunner.class)
public class RecordsJobTest {

    /**
     * Calls server() once before any test, so the same server answers every test in the class.
     */
    @BeforeClass
    public static void startServer() {
        server();
    }

    @Before
    public void setUp() {
        // Reset before every test, which is why each test logs in, binds a card and tenders again
        // itself.
        AppTestSupport.freshInstall();
    }

    @Test
    public void holdingShowsItsDetailRepaymentsAndContract() throws Exception {
        int userId = login(newPhone(), "abc123");
        server().bindCard(userId, "pay123", 5000);
        // Tenders 2000 on product 102 with the same pay password the card was bound with above.
        tender("102", "2000", "pay123");
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), BanDengMainActivity.class));
        tap(main, R.id.tv_tab_my);
        tap(main, R.id.ll_my_invest);
        Activity mine = handOver(main);
        assertTrue(mine instanceof MyInvestActivity);
        // The expected 45.0 equals 2000 × 9% over the three months shown on the detail (2000 ×
        // 0.09 × 3 / 12 = 45).
        waitUntil("the holding", () -> visibleTexts(mine).containsAll(Arrays.asList("稳盈宝-102期", "2000.0", "45.0+0.0", "9.0%")));

        // Opens the first row of the holdings tab, which is this user's only tender.
        clickRow(mine, InvestRecordFragment.class);
        Activity detail = handOver(mine);
        assertTrue(detail instanceof RentDetailActivity);
        waitUntil("the detail", () -> visibleTexts(detail).containsAll(Arrays.asList("45.0", "3个月", "9.0", "2000元",
                "标的名称   稳盈宝-102期", "资金状态   回款中", "还款方式   按月付息，到期还本")));

        tap(detail, R.id.rl_repaymeng_type);
        Activity plan = handOver(detail);
        assertTrue(plan instanceof RepaymentDetailActivity);
        // Interest comes monthly: 45 over three months is 15.00 each, and the 2000 principal comes
        // with the last installment.
        waitUntil("the plan", () -> visibleTexts(plan).containsAll(Arrays.asList("本金0.00 利息15.00 待还",
                "本金2000.00 利息15.00 待还")));

        // The contract needs the storage permission: refused, only a hint; granted, the PDF is fetched and shown.
        tap(detail, R.id.rl_see_contract);
        // Keeps the request so its code and permissions can be answered twice below, first refused
        // and then granted.
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        shadowOf(detail).getNextStartedActivity(); // the system's permission dialog
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("查看合同，请先开启存储权限", latestToastText());
        // The dialog's intent was taken off the queue above, so null here proves the refusal
        // started no viewer.
        assertNull(shadowOf(detail).peekNextStartedActivity());
        // Granting in the shadow application makes later permission checks pass, matching the
        // granted result delivered next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Activity file = handOver(detail);
        assertTrue(file instanceof FileDisplayActivity);
        // The folder on external storage the viewer downloads into; the wait below expects exactly
        // one file there.
        File dir = new File(Environment.getExternalStorageDirectory(), "bdlc/download");
        // Under Robolectric the PDF can't be rendered, so the viewer shows the downloaded file's name.
        waitUntil("the contract", () -> dir.listFiles() != null && dir.listFiles().length == 1
                && visibleTexts(file).contains(dir.listFiles()[0].getName()));
        // ISO-8859-1 maps each byte to one char, so the binary file's first bytes can be compared
        // as text with the PDF header.
        assertTrue(new String(Files.readAllBytes(dir.listFiles()[0].toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void aCachedFileIsShownAsItIsAndAnEmptyOneIsFetchedAgain() throws Exception {
        // The cache file is named by the MD5 hex of this URL plus .pdf, so the test can find and
        // alter it directly.
        String url = "http://www.finance.example/contract/cached.pdf";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileDisplayActivity.class).putExtra("path", url);
        File cached = new File(Environment.getExternalStorageDirectory(), "bdlc/download/"
                + EncryptUtils.encryptMD5ToString(url) + ".pdf");
        Activity first = open(intent);
        waitUntil("the download", () -> visibleTexts(first).contains(cached.getName()));

        // An empty cache file counts as missing: the next open downloads again over it.
        Files.write(cached.toPath(), new byte[0]);
        Activity again = open(intent);
        waitUntil("the file fetched again", () -> visibleTexts(again).contains(cached.getName()));
        assertTrue(new String(Files.readAllBytes(cached.toPath()), "ISO-8859-1").startsWith("%PDF"));

        // Non-empty content that is not a PDF is reused as it is; the check after the third open
        // shows it was not replaced.
        Files.write(cached.toPath(), "kept".getBytes("ISO-8859-1"));
        Activity third = open(intent);
        waitUntil("the cached file", () -> visibleTexts(third).contains(cached.getName()));
        assertEquals("kept", new String(Files.readAllBytes(cached.toPath()), "ISO-8859-1"));
    }

    @Test
    public void repaidTenderShowsOnTheRepaidTab() {
        int userId = login(newPhone(), "abc123");
        server().bindCard(userId, "pay123", 5000);
        tender("105", "1000", "pay123");
        // A point 100 days ahead of now, at 86 400 000 ms a day.
        server().repayUntil(System.currentTimeMillis() + 100 * 86400000L);
        Activity mine = open(new Intent(RuntimeEnvironment.getApplication(), MyInvestActivity.class));
        // The repaid tab is found by its label in the decor view rather than by an id.
        find(mine.getWindow().getDecorView(), "已还款").performClick();
        // 21.25 equals 1000 × 8.5% × 3 / 12.
        waitUntil("the repaid tender", () -> visibleTexts(mine).containsAll(Arrays.asList("稳盈宝-105期", "1000.0", "21.25", "8.5%")));

        clickRow(mine, PaymentReceivedFragment.class);
        Activity detail = handOver(mine);
        waitUntil("the detail", () -> visibleTexts(detail).contains("资金状态   已结清"));
    }

    @Test
    public void recordsComeAPageAtATimeUntilTheLastOne() {
        int userId = login(newPhone(), "abc123");
        server().bindCard(userId, "pay123", 5000);
        // Amounts 100 to 111, so each record's amount tells which tender it is.
        for (int i = 0; i < 12; i++) {
            tender("105", String.valueOf(100 + i), "pay123");
        }
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), BanDengMainActivity.class));
        main.findViewById(R.id.tv_tab_my).performClick();
        // The My tab's count confirms all twelve records exist before the list opens.
        waitUntil("the record count", () -> visibleTexts(main).contains("12条记录"));
        main.findViewById(R.id.ll_money_record).performClick();
        Activity records = handOver(main);
        assertTrue(records instanceof MoneyRecordDetailActivity);

        // The view with this id wraps the RecyclerView as its first child.
        RecyclerView list = (RecyclerView) ((ViewGroup) records.findViewById(R.id.easy_recycler_view)).getChildAt(0);
        // Newest first: the first page ends with the third tender, the second page holds the first two.
        waitUntil("the first page", () -> visibleTexts(records).contains("-111.00"));
        // Ten records on the first page give 11 items; after the second page's two, 13, so the
        // count stays one above the records loaded.
        assertEquals(11, list.getAdapter().getItemCount());
        assertTrue(visibleTexts(records).contains("投资"));
        // Scrolling to the last item asks for the next page.
        list.scrollToPosition(10);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(12);
        waitUntil("the oldest record", () -> visibleTexts(records).contains("-100.00"));
        // The empty third page ends the list: nothing more is asked for.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Three idle seconds gave any further request time to run; a count still at 13 shows
        // nothing was added.
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedNextPageOfRecordsSaysSo() {
        int userId = login(newPhone(), "abc123");
        server().bindCard(userId, "pay123", 5000);
        for (int i = 0; i < 12; i++) {
            // Equal amounts: only the item count matters here.
            tender("105", "100", "pay123");
        }
        Activity records = open(new Intent(RuntimeEnvironment.getApplication(), MoneyRecordDetailActivity.class));
        RecyclerView list = (RecyclerView) ((ViewGroup) records.findViewById(R.id.easy_recycler_view)).getChildAt(0);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 11);
        // Only the next call to this path fails, which is the second page's request.
        server().failNext("app_user/financialRecord.dql");
        list.scrollToPosition(10);
        waitUntil("the failure", () -> "请检查网络！".equals(latestToastText()));
        // The failed page adds nothing, so the count stays at the first page's 11.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /**
     * Returns the recycler view of the first attached fragment of the given class; fails the test
     * with the class's simple name when none is attached.
     */
    private static RecyclerView list(Activity a, Class<? extends Fragment> tab) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.easy_recycler_view);
            }
        }
        throw new AssertionError(tab.getSimpleName());
    }

    private static void clickRow(Activity a, Class<? extends Fragment> tab) {
        // Child 0 is the first row laid out, the top one while the list is unscrolled.
        list(a, tab).getChildAt(0).performClick();
    }
}
