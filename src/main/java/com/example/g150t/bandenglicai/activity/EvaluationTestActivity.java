/*
 * Runs a risk-appraisal questionnaire with one question per page. initData fetches the exam list
 * through the application's apiService off the main thread, then builds one PagerFragment per
 * question into a ViewPagerFix whose swiping is turned off. The previous, next and submit buttons
 * and refreshSubmitState move between pages, and answers are checked against answerMap, keyed by
 * question id. examList and answerMap are public, so other code can reach them. Submitting posts
 * every answer and, on status "1", opens the result screen and closes this one. The back key and
 * the back icon both ask for confirmation before leaving.
 */
package com.example.g150t.bandenglicai.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.adapter.FragmentListPagerAdapter;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.fragment.PagerFragment;
import com.example.g150t.bandenglicai.model.EvaResultBean;
import com.example.g150t.bandenglicai.model.QuestionNaireBean;
import com.example.g150t.bandenglicai.model.TestAnswerBean;
import com.example.g150t.bandenglicai.utils.LogUtil;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.ViewPagerFix;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class EvaluationTestActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPagerFix mViewPager;
    @BindView(R.id.tv_previous)
    TextView mTvPrevious;
    @BindView(R.id.tv_current_page)
    TextView mTvCurrentPage;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_submit_result)
    TextView mTvSubmitResult;
    /**
     * Kept for its apiService, which both the questionnaire request and the result submission use.
     */
    private BanDengApplication app;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Number of questions from the last successful load. It is 0 until then, and every
     * page-position check compares against it.
     */
    private int pageCount;
    /**
     * Index i holds the question shown on pager page i, because onViewClicked looks questions up
     * by the pager's current item.
     */
    public List<QuestionNaireBean.ExamListBean> examList = new ArrayList<>();
    /**
     * 存储问题id和答案的集合
     */
    public Map<String, String> answerMap = new HashMap<>();

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_pager_list);
    }

    @Override
    protected void initView() {
        app = (BanDengApplication) getApplication();
        // The test opens on page 0, where there is no earlier question.
        mTvPrevious.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initListener() {
        // With swiping off, pages change through the setCurrentItem calls in this class rather
        // than by dragging.
        mViewPager.setScrollable(false);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
             @Override
             public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // First page: previous and submit are hidden. Last page: previous and submit are
                // shown and next is hidden. Any other page: previous shows and next stays hidden,
                // until tv_previous or an advance changes it.
                if (mViewPager.getCurrentItem() == 0) {
                    mTvPrevious.setVisibility(View.INVISIBLE);
                    mTvSubmitResult.setVisibility(View.INVISIBLE);
                } else if (mViewPager.getCurrentItem() == pageCount - 1) {
                    mTvPrevious.setVisibility(View.VISIBLE);
                    mTvNext.setVisibility(View.INVISIBLE);
                    mTvSubmitResult.setVisibility(View.VISIBLE);
                } else {
                    mTvPrevious.setVisibility(View.VISIBLE);
                    mTvNext.setVisibility(View.INVISIBLE);
                    mTvSubmitResult.setVisibility(View.INVISIBLE);
                }
                // The int addition runs before the string concatenation, so position 2 with
                // pageCount 5 shows "3/5".
                mTvCurrentPage.setText(position + 1 + "/" + pageCount);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        loadQuestions();
    }

    private void loadQuestions() {
        // The loading indicator is hidden in onError or onCompleted, whichever ends the stream.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("exam_name", "risk_appraisal");
        map.put("userid", UserUtils.getUserId());
        map.put("mtn", UserUtils.getMtn());
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");
        // The request runs on the io scheduler and results are observed on the main thread, so
        // onNext can touch views directly.
        app.apiService.getQuestionnaire(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuestionNaireBean>() {


            // Only status "1" builds the pages, and isNotEmpty keeps a null status from reaching
            // equals. For any other status the pager stays empty, and onCompleted still hides the
            // loading indicator.
            @Override
            public void onNext(QuestionNaireBean questionNaireBean) {
                //更新UI
                if (ObjectUtils.isNotEmpty(questionNaireBean.getStatus()) && questionNaireBean.getStatus().equals("1")) {
                    List<QuestionNaireBean.ExamListBean> exam_list = questionNaireBean.getExamList();
                    // For 10 questions, pageCount becomes 10, the counter reads "1/10" and ten
                    // fragments with indexes 0 to 9 are created.
                    pageCount = exam_list.size();
                    mTvCurrentPage.setText("1/" + pageCount);
                    examList.clear();
                    examList.addAll(exam_list);

                    for (int i = 0; i < pageCount; i++) {
                        fragments.add(PagerFragment.newInstance(i));
                    }

                    // The adapter is set only after examList and fragments are filled, so each
                    // page index has both a fragment and a question.
                    mViewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
                }

            }

            @Override
            public void onError(Throwable e) {
                // On failure the pager is left without an adapter, and a network toast is shown.
                hideLoading();
                ToastUtils.showShort("请检查网络！");
                LogUtil.getInstance().log(pageName, "onError: 获取问卷失败");
            }

            @Override
            public void onCompleted() {
                hideLoading();
            }

        });
    }

    @OnClick({R.id.iv_risk_back, R.id.tv_previous, R.id.tv_next, R.id.tv_submit_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_risk_back:
                showBackDialog();
                break;
            case R.id.tv_previous:
                // Steps back one page and then reads the question id from that page's first answer
                // option. Next is shown only if that question already has an entry in answerMap.
                // For example, from index 2 it goes to index 1, and next appears if index 1 was
                // answered.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                int question_id = examList.get(mViewPager.getCurrentItem()).getAnswerList().get(0).getQuestion_id();
                if (answerMap.get("" + question_id) != null) {
                    mTvNext.setVisibility(View.VISIBLE);
                } else {
                    mTvNext.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.tv_next:
                // Advances only when the current question has an answer, keyed the same way as
                // above. Otherwise a "please choose an answer" toast is shown, and onPageSelected
                // then hides next on the new page unless it is the last one.
                int qid = examList.get(mViewPager.getCurrentItem()).getAnswerList().get(0).getQuestion_id();
                if (answerMap.get("" + qid) != null) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                } else {
                    ToastUtils.showShort("请选择答案");
                }
                break;
            // Submission needs one answer per question, so 9 answers out of 10 questions only
            // brings up the toast.
            case R.id.tv_submit_result:
                //提交答案
                if (answerMap.size() == pageCount) {
                    submitResult();
                } else {
                    ToastUtils.showShort("请选择答案");
                }
                break;
        }
    }

    /**
     * 提交答案
     */
    private void submitResult() {
        Map<String, String> map = new HashMap<>();
        // Entries are added in the map's iteration order, not in page order.
        List<TestAnswerBean> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : answerMap.entrySet()) {
            list.add(new TestAnswerBean(entry.getKey(), entry.getValue()));
        }
        map.put("userid", UserUtils.getUserId());
        map.put("exam_name", "risk_appraisal");
        map.put("mtn", UserUtils.getMtn());
        // The answers go to the server as the list's toString, so their wire format comes from
        // TestAnswerBean.toString.
        map.put("examInfo", list.toString());
        map.put("version", AppConstants.APP_VERSION_CODE);
        map.put("_vt", "bdlc");
        app.apiService.submitExamResult(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EvaResultBean>() {


                    // The literal comes first in the comparison, so a null status is not equal and
                    // nothing happens. On "1", the grade, grade description, max tender and 1 go
                    // to the result screen, and finish removes the test from the back stack.
                    @Override
                    public void onNext(EvaResultBean evaResultBean) {
                        //跳转会测试结果页
                        if ("1".equals(evaResultBean.getStatus())) {
                            EvaResultBean.ExamUserBean examUser = evaResultBean.getExamUser();
                            EvaluationTestResultActivity.start(EvaluationTestActivity.this, examUser.getGrade(), examUser.getGrade_desc(), evaResultBean.getMaxTender(), 1);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // A failed submission leaves the answers in answerMap, so the user can
                        // press submit again.
                        ToastUtils.showShort("请检查网络！");
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * On the last page this shows submit, and gives it the app_main_color background once
     * answerMap has an entry for every question. On any other page it waits 300 ms, moves forward
     * one page and runs the same last-page check. For example, with pageCount 5 and index 3, it
     * moves to index 4 and shows submit.
     */
    public void refreshSubmitState() {
        if (pageCount == mViewPager.getCurrentItem() + 1) {
            if (pageCount == mViewPager.getCurrentItem() + 1) {
                mTvSubmitResult.setVisibility(View.VISIBLE);
                if (answerMap.size() == pageCount) {
                    mTvSubmitResult.setBackgroundColor(getResources().getColor(R.color.app_main_color));
                }
            }
        } else {
            // timer emits once after the delay, and observeOn moves the callback to the main
            // thread so the pager and button can be changed there.
            Observable.timer(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {

                            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                            if (pageCount == mViewPager.getCurrentItem() + 1) {
                                mTvSubmitResult.setVisibility(View.VISIBLE);
                                if (answerMap.size() == pageCount) {
                                    mTvSubmitResult.setBackgroundColor(getResources().getColor(R.color.app_main_color));
                                }
                            }
                        }

                    });

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity does not close until the dialog's
        // finish button is pressed. All other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showBackDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_back_test, null);
        // show() both builds and displays the dialog, and touching outside it does not dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).show();
        dialog.setCanceledOnTouchOutside(false);
        TextView tvFinish = view.findViewById(R.id.tv_finish);
        TextView tvContinue = view.findViewById(R.id.tv_continue);
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed before finish, and any answers collected so far are
                // dropped with the activity.
                finish();
            }
        });
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }
}
