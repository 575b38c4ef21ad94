/*
 * Runs the invest form for product 105 against the shared test server: from the product detail to
 * the form, choosing a coupon, the risk notice and recharge links, the agreement checkbox, and
 * submitting with the deal password. Failed submits must leave the account unchanged and start no
 * screen; a good submit opens the success screen, and the test reads the account back from the
 * server through the app's own API service. Each test builds its own user through openInvest, and
 * every submit first advances the clock a second so the repeat-click guard lets it through.
 */
package com.example.g150t.bandenglicai;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.g150t.bandenglicai.activity.CreditRiskActivity;
import com.example.g150t.bandenglicai.activity.InvestDetailActivity;
import com.example.g150t.bandenglicai.activity.InvestSuccessActivity;
import com.example.g150t.bandenglicai.activity.RechargeActivity;
import com.example.g150t.bandenglicai.model.MyInfo;
import com.example.g150t.bandenglicai.utils.UserUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static com.example.g150t.bandenglicai.AppTestSupport.handOver;
import static com.example.g150t.bandenglicai.AppTestSupport.tap;
import static com.example.g150t.bandenglicai.AppTestSupport.find;
import static com.example.g150t.bandenglicai.AppTestSupport.latestToastText;
import static com.example.g150t.bandenglicai.AppTestSupport.nextStartedIntent;
import static com.example.g150t.bandenglicai.AppTestSupport.open;
import static com.example.g150t.bandenglicai.AppTestSupport.visibleTexts;
import static com.example.g150t.bandenglicai.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: investing in a product from its detail, with a coupon, the risk notice and the deal password. */
@RunWith(RobolectricTestRunner.class)
public class InvestJobTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        AppTestSupport.freshInstall();
    }

    @Test
    public void investWithRateUpCouponReachesSuccessAndChangesTheAccount() {
        // A fresh user whose card holds 10000 lands on the form, which shows that balance.
        Activity invest = openInvest(10000);
        assertTrue(visibleTexts(invest).contains("10000.0"));

        // The estimate follows the amount: 8.5% over 90 of 360 days.
        TextView amount = invest.findViewById(R.id.et_invest_money);
        amount.setText("1000");
        // 1000 at 8.5% for 90 of 360 days is 1000 * 0.085 * 90 / 360 = 21.25.
        assertEquals("21.25", text(invest, R.id.tv_earnings));

        // Pick the 1.5% rate-up coupon; the estimate adds it.
        pickCoupon(invest, "1.5%");
        assertEquals("1.5%加息券", text(invest, R.id.tv_discount_coupon));
        // With the 1.5% coupon the rate is 10%: 1000 * 0.10 * 0.25 = 25.00, of which the coupon's
        // own share is 1000 * 0.015 * 0.25 = 3.75.
        assertEquals("25.00", text(invest, R.id.tv_earnings));
        assertEquals("3.75", text(invest, R.id.tv_red_earnings));

        // The risk notice opens from the agreement text; the recharge link checks the card first.
        TextView agreement = invest.findViewById(R.id.tv_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        // The first clickable span of the agreement text opens the risk notice screen.
        Intent risk = nextStartedIntent(invest);
        assertEquals(CreditRiskActivity.class.getName(), risk.getComponent().getClassName());
        Activity notice = open(risk);
        // The notice body comes from the server and is loaded as HTML data, so the test waits
        // until a data load happens.
        waitUntil("the notice", () -> shadowOf((WebView) notice.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) notice.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("借贷风险"));
        invest.findViewById(R.id.tv_recharge).performClick();
        // With the card already marked bound, the recharge link goes straight to the recharge
        // screen.
        assertEquals(RechargeActivity.class.getName(), nextStartedIntent(invest).getComponent().getClassName());

        // Submitting needs the agreement ticked.
        View submit = invest.findViewById(R.id.btn_submit);
        // The agreement box starts unticked, and ticking it is what enables submit.
        assertFalse(submit.isEnabled());
        ((CheckBox) invest.findViewById(R.id.checkbox)).setChecked(true);
        assertTrue(submit.isEnabled());

        // Mistakes: a wrong deal password, then too small an amount, change nothing.
        ((TextView) invest.findViewById(R.id.et_password)).setText("abc999");
        // The deal password check fails on the server, which answers with a toast and no new
        // screen.
        submit(invest, "交易密码错误");
        amount.setText("50");
        ((TextView) invest.findViewById(R.id.et_password)).setText("abc123");
        // 50 is below the product's minimum of 100.00, so even with the right password this is
        // refused.
        submit(invest, "起投金额为100.00元");
        // Neither refusal touched the balance, which is still the 10000 the card was given.
        assertEquals(10000.0, account().getAccount().getUse_money(), 0.001);

        amount.setText("1000");
        // A new second on the clock so the guard accepts this tap after the last submit.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        submit.performClick();
        Activity success = handOver(invest);
        // The success screen shows the product, rate, amount and chosen coupon.
        assertTrue(success instanceof InvestSuccessActivity);
        assertTrue(visibleTexts(success).containsAll(java.util.Arrays.asList("稳盈宝-105期", "8.5%", "1000元", "1.5%加息券")));

        // The server took the money and the coupon and holds the tender with its interest.
        MyInfo info = account();
        // 10000 - 1000 = 9000 left to use; the collection due is the principal plus the 25.00 of
        // interest shown in the estimate.
        assertEquals(9000.0, info.getAccount().getUse_money(), 0.001);
        assertEquals(1000 + 25.0, info.getAccount().getCollection(), 0.001);
        assertEquals(1, info.getInvestCount());
        // The user started with two coupons and the used one is gone, leaving one.
        assertEquals(1, info.getRedCount());
    }

    @Test
    public void deductionCouponNeedsItsMinimumAndLowersThePayment() {
        Activity invest = openInvest(5000);
        pickCoupon(invest, "20元");
        assertEquals("20元抵扣券", text(invest, R.id.tv_discount_coupon));
        ((CheckBox) invest.findViewById(R.id.checkbox)).setChecked(true);
        ((TextView) invest.findViewById(R.id.et_password)).setText("abc123");

        // Below the coupon's minimum of 1000 yuan the tender is refused and the coupon stays.
        ((TextView) invest.findViewById(R.id.et_invest_money)).setText("500");
        // 500 is under the coupon's 1000 minimum, so the server refuses and both coupons remain.
        submit(invest, "投资金额未达到红包使用条件");
        assertEquals(2, account().getRedCount());

        ((TextView) invest.findViewById(R.id.et_invest_money)).setText("1000");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        invest.findViewById(R.id.btn_submit).performClick();
        Activity success = handOver(invest);
        assertTrue(visibleTexts(success).containsAll(java.util.Arrays.asList("1000元", "20元抵扣券")));
        // The 20-yuan coupon lowers the charge for a 1000 tender to 980, so 5000 - 980 = 4020 is
        // left.
        assertEquals(5000 - 980, account().getAccount().getUse_money(), 0.001);
        assertEquals(1, account().getRedCount());
    }

    /** A logged-in user with a card and this balance taps "buy" on product 105 and gets the invest form. */
    private static Activity openInvest(double balance) {
        // The new user gets a card and this balance on the server; the user's own login password
        // is also the deal password the tests type.
        AppTestSupport.server().bindCard(AppTestSupport.login(AppTestSupport.newPhone(), "abc123"), "abc123", balance);
        // The app's local flag is set to match the server's card, so the form's links treat the
        // card as bound.
        SPUtils.getInstance().put("isBindBankCard", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvestDetailActivity.class);
        intent.putExtra("id", "105");
        Activity detail = open(intent);
        waitUntil("the product", () -> visibleTexts(detail).contains("稳盈宝-105期"));
        detail.findViewById(R.id.btn_buy).performClick();
        Activity invest = handOver(detail);
        waitUntil("the product to invest in", () -> visibleTexts(invest).contains("稳盈宝-105期"));
        return invest;
    }

    /** Opens the coupon choice, taps the coupon with this title and hands the choice back. */
    private static void pickCoupon(Activity invest, String title) {
        // The coupon picker is started from the form and then opened by hand as its own activity.
        invest.findViewById(R.id.ll_discount_coupon).performClick();
        Intent pick = nextStartedIntent(invest);
        Activity select = open(pick);
        // Every new user on this server has two usable coupons, which is why both tests see this
        // count.
        assertTrue(visibleTexts(select).contains("可用优惠券(2张)"));
        tap(find(select.getWindow().getDecorView(), title));
        assertTrue(select.isFinishing());
        // The picker's result code and intent are delivered back to the form by hand, since the
        // picker was built apart from it.
        shadowOf(invest).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** Taps submit (after the fast-click guard's second) and waits for the server's answer. */
    private static void submit(Activity invest, String toast) {
        // The second of clock time lets the repeat-click guard accept the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        invest.findViewById(R.id.btn_submit).performClick();
        // Waits for exactly this toast, so an older toast with other text cannot satisfy the wait.
        waitUntil(toast, () -> toast.equals(latestToastText()));
        // A refused submit must not move on to any screen.
        assertTrue(shadowOf(invest).peekNextStartedActivity() == null);
    }

    private static MyInfo account() {
        // The same query fields the app sends for its own account info, so the reply reflects the
        // logged-in user.
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserUtils.getUserId());
        params.put("mtn", UserUtils.getMtn());
        params.put("version", AppConstants.APP_VERSION_CODE);
        params.put("_vt", "bdlc");
        // Blocks until the server answers, so the figures are read after the tender has been
        // handled.
        return BanDengApplication.instance.apiService.getMyInfo(params).toBlocking().first();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
