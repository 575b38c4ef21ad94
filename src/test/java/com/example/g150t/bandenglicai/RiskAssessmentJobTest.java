/*
 * Robolectric tests that walk a logged-in user from the My tab through the risk intro into the
 * five-question test, answer each ViewPager page by tapping an option in its RecyclerView, and
 * submit. startTest, answer and handOver move between screens and wait on the main looper, while
 * inline makes the app's RxJava io work run synchronously for a single step. Each test starts from
 * a fresh install, and the main looper is drained after each one.
 */
package com.example.g150t.bandenglicai;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.example.g150t.bandenglicai.activity.EvaluationTestActivity;
import com.example.g150t.bandenglicai.activity.EvaluationTestResultActivity;
import com.example.g150t.bandenglicai.activity.RiskEvaluationActivity;
import com.example.g150t.bandenglicai.adapter.FragmentListPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static com.example.g150t.bandenglicai.AppTestSupport.handOver;
import static com.example.g150t.bandenglicai.AppTestSupport.latestToastText;
import static com.example.g150t.bandenglicai.AppTestSupport.open;
import static com.example.g150t.bandenglicai.AppTestSupport.visibleTexts;
import static com.example.g150t.bandenglicai.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Risk assessment: from the My tab through the intro and the questions to the grade, and the stored result after. */
@RunWith(RobolectricTestRunner.class)
public class RiskAssessmentJobTest {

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
    public void answeringAllQuestionsShowsGradeAndMyTabShowsItAfter() {
        AppTestSupport.login(AppTestSupport.newPhone(), "abc123");
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), BanDengMainActivity.class));
        EvaluationTestActivity test = startTest(main);
        for (int i = 0; i < 5; i++) {
            // The same option, index 2, on all five pages; the grade asserted below is the one
            // these answers must give.
            answer(test, i, 2);
        }
        test.findViewById(R.id.tv_submit_result).performClick();
        Activity result = handOver(test);
        assertTrue(result instanceof EvaluationTestResultActivity);
        assertTrue(visibleTexts(result).containsAll(Arrays.asList("平衡型", "（您的可出借限额为50万元）")));
        // Reached right after the test, the result screen offers the finish button.
        assertTrue(result.findViewById(R.id.tv_finish_test).isShown());

        // Back on the My tab the stored grade opens at once, with re-test only.
        result.findViewById(R.id.tv_finish_test).performClick();
        // Lets the work posted by the finish tap run before closeFinished is called.
        ShadowLooper.idleMainLooper();
        AppTestSupport.closeFinished();
        main.findViewById(R.id.rl_evaluation).performClick();
        Activity stored = handOver(main);
        assertTrue(stored instanceof EvaluationTestResultActivity);
        assertTrue(visibleTexts(stored).contains("平衡型"));
        assertTrue(!stored.findViewById(R.id.tv_finish_test).isShown());
    }

    @Test
    public void submittingWithTheLastQuestionOpenSavesNothing() {
        AppTestSupport.login(AppTestSupport.newPhone(), "abc123");
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), BanDengMainActivity.class));
        EvaluationTestActivity test = startTest(main);
        for (int i = 0; i < 4; i++) {
            answer(test, i, 0);
        }
        // Four answers of five are not sent: the screen asks for the last one and stays as it is.
        inline(() -> test.findViewById(R.id.tv_submit_result).performClick());
        ShadowLooper.idleMainLooper();
        assertEquals("请选择答案", latestToastText());
        assertNull(shadowOf(test).peekNextStartedActivity());
        assertTrue(!test.isFinishing());

        // With the fifth answered a failed save is told, and the next tap goes through: all first
        // options make the lowest grade.
        answer(test, 4, 0);
        // Advancing a second lets work posted by the last answer settle before the failure is
        // armed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Only the next save request fails.
        AppTestSupport.server().failNext("app_activity/saveExamInfo.dql");
        test.findViewById(R.id.tv_submit_result).performClick();
        waitUntil("the failure", () -> "请检查网络！".equals(latestToastText()));
        assertTrue(!test.isFinishing());
        // The same button works again after the failure, and this time the save goes through.
        test.findViewById(R.id.tv_submit_result).performClick();
        Activity result = handOver(test);
        assertTrue(visibleTexts(result).containsAll(Arrays.asList("保守型", "（您的可出借限额为5万元）")));
    }

    private static EvaluationTestActivity startTest(Activity main) {
        main.findViewById(R.id.tv_tab_my).performClick();
        main.findViewById(R.id.rl_evaluation).performClick();
        Activity intro = handOver(main);
        assertTrue(intro instanceof RiskEvaluationActivity);
        intro.findViewById(R.id.tv_risk_eva).performClick();
        EvaluationTestActivity test = handOver(intro);
        // The questions come from the server; examList fills once they arrive.
        waitUntil("the questions", () -> test.examList.size() == 5);
        return test;
    }

    /** Runs the step with the app's io work done inside it, so its reply waits on the main looper when it returns. */
    private static void inline(Runnable step) {
        // Replacing the io scheduler with Schedulers.immediate() makes io work run on the calling
        // thread inside step.run().
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        try {
            step.run();
        } finally {
            // Clearing the hook in finally restores the default io scheduler even when the step
            // throws, so later steps and tests run io off the main thread.
            RxJavaHooks.setOnIOScheduler(null);
        }
    }

    /** Taps the option on question page {@code page} and waits for the next page (or the submit button). */
    private static void answer(EvaluationTestActivity test, int page, int option) {
        ViewPager pager = test.findViewById(R.id.viewpager);
        // The page fragment's view must exist before its options list can be looked up.
        waitUntil("page " + page, () -> pager.getCurrentItem() == page
                && ((FragmentListPagerAdapter) pager.getAdapter()).getItem(page).getView() != null);
        RecyclerView options = ((FragmentListPagerAdapter) pager.getAdapter()).getItem(page).getView()
                .findViewById(R.id.recyclerView);
        // Rows are bound only after layout, so the holder for this position may not exist yet.
        waitUntil("the options", () -> options.findViewHolderForAdapterPosition(option) != null);
        // Advancing the main looper one second runs work posted by the last page change or tap
        // before this click, such as the click guard re-arming noted on settle().
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        // Page 4 is the last of five, so no further page follows and the caller taps submit
        // instead.
        if (page < 4) {
            waitUntil("page " + (page + 1), () -> pager.getCurrentItem() == page + 1);
        }
    }
}
