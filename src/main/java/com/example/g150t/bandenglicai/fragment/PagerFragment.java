/*
 * Shows one question of an evaluation test: its numbered title and its answer options. The index
 * passed to newInstance picks the question from the host activity's examList. Tapping an option
 * makes it the only selected answer and records it in the activity's answerMap under the question
 * id. It then redraws the options and asks the activity to refresh its submit state. The host must
 * be an EvaluationTestActivity with examList filled before initView, and initView must come before
 * initListener, which uses the adapter built there.
 */
package com.example.g150t.bandenglicai.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.adapter.AnswerOptionAdapter;
import com.example.g150t.bandenglicai.activity.EvaluationTestActivity;
import com.example.g150t.bandenglicai.base.BaseFragment;
import com.example.g150t.bandenglicai.model.QuestionNaireBean;
import com.example.g150t.bandenglicai.utils.ClickUtils;

import java.util.List;

public class PagerFragment extends BaseFragment {
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  private int position;
  private AnswerOptionAdapter adapter;
  private List<QuestionNaireBean.ExamListBean> exams;
  private List<QuestionNaireBean.ExamListBean.AnswerListBean> answers;

  private OnPageListener listener;
  private FragmentActivity activity;

  public interface OnPageListener {
    void onPageReady();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_pagerlist;
  }

  public static PagerFragment newInstance(int pos) {
    PagerFragment pagerFragment = new PagerFragment();
    Bundle args = new Bundle();
    args.putInt("pos", pos);
    pagerFragment.setArguments(args);
    return pagerFragment;
  }

  @Override
  protected void initView(View rootView) {
    activity = getActivity();
    // Bundle.getInt returns 0 for a missing key, so without the "pos" argument the first question
    // is shown.
    position = getArguments().getInt("pos");
    exams = ((EvaluationTestActivity) getActivity()).examList;
    answers = exams.get(position).getAnswerList();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    adapter = new AnswerOptionAdapter(activity, answers, position);
    mRecyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();
    QuestionNaireBean.ExamListBean examListBean = exams.get(position);
    // Example: sort 3 and title "Income" give "3.Income".
    mTvTitle.setText(examListBean.getSort() + "." + examListBean.getTitle());
  }

  @Override
  protected void initListener() {
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter quickAdapter, View view, int pos) {
        // The whole selection is skipped when ClickUtils.isFastClick() reports true.
        if (!ClickUtils.isFastClick()) {
          for (int i = 0; i < answers.size(); i++) {
            if (i == pos) {
              answers.get(i)
                  .setSelect(true); // 当被选中后，使用一个属性去影响adapter中item上的设置
            } else {
              answers.get(i).setSelect(false); // 设置别的选中状态为false
            }
          }
          QuestionNaireBean.ExamListBean.AnswerListBean answerListBean = answers.get(pos);
          ((EvaluationTestActivity) getActivity()).answerMap.put(
              String.valueOf(answerListBean.getQuestion_id()), String.valueOf(answerListBean.getId()));
          adapter.notifyDataSetChanged();
          ((EvaluationTestActivity) getActivity()).refreshSubmitState();
        }
      }
    });
  }

  /**
   * Nothing to fetch, since all content comes from the activity's examList.
   */
  @Override
  protected void loadData() {

  }

  public OnPageListener getListener() {
    return listener;
  }

  public void setListener(OnPageListener listener) {
    this.listener = listener;
  }
}
