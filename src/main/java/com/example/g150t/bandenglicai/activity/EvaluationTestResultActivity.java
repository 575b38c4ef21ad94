/*
 * Shows the result of a risk assessment that another screen passes in through intent extras. start
 * packs the result label, its description, the lending limit and a flag into the intent, and
 * initData reads the same four keys back. initData fills the three text views, using fallbacks for
 * missing text, and uses the flag to choose how the two buttons look. The back and finish buttons
 * close this screen; the retest button opens EvaluationTestActivity first.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;

/**
 * 风险测评结果
 */
public class EvaluationTestResultActivity extends BaseActivity {

    @BindView(R.id.tv_eva_result)
    TextView mTvEvaResult;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_re_test)
    TextView mTvReTest;
    @BindView(R.id.tv_finish_test)
    TextView mTvFinishTest;
    @BindView(R.id.tv_maxTender)
    TextView mTvMaxTender;

    /**
     * @param context  上下文对象
     * @param result   测评结果
     * @param content  测评结果内容
     * @param maxTender    出借限额
     * @param flag     flag为0时只显示重新测评按钮，否则同时显示重新测评和完成测评按钮
     */
    public static void start(Context context,String result,String content,String maxTender,int flag){
        // The extra keys written here must match the ones read in initData; a mismatch would leave
        // every field on its fallback.
        Intent intent = new Intent(context,EvaluationTestResultActivity.class);
        intent.putExtra("result",result);
        intent.putExtra("content",content);
        intent.putExtra("maxTender",maxTender);
        intent.putExtra("flag",flag);
        context.startActivity(intent);
    }
    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_eva_result);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        String result = getIntent().getStringExtra("result");
        String content = getIntent().getStringExtra("content");
        String maxTender = getIntent().getStringExtra("maxTender");
        // A missing flag reads as -1, which takes the else branch, so it behaves like any nonzero
        // flag and shows both buttons.
        int flag = getIntent().getIntExtra("flag",-1);

        // A null or empty result falls back to a fixed label, while empty content and limit fall
        // back to empty text.
        mTvEvaResult.setText(ObjectUtils.isEmpty(result)?"稳健性":result);
        mTvContent.setText(ObjectUtils.isEmpty(content)?"":content);
        // For example, maxTender "5" shows "（您的可出借限额为5万元）", and a missing value leaves nothing
        // between the words and the unit.
        mTvMaxTender.setText("（您的可出借限额为"+(ObjectUtils.isEmpty(maxTender)?"":maxTender)+"万元）");

        // INVISIBLE hides the finish button but keeps its space, so the retest button does not
        // move; retest then takes the solid red style.
        if(flag ==0){
            mTvFinishTest.setVisibility(View.INVISIBLE);
            mTvReTest.setTextColor(getResources().getColor(R.color.white));
            mTvReTest.setBackground(getResources().getDrawable(R.drawable.rec_avol_red_solid));
        }else{
            mTvFinishTest.setVisibility(View.VISIBLE);
            mTvFinishTest.setBackground(getResources().getDrawable(R.drawable.rec_avol_red_solid));
            mTvReTest.setTextColor(getResources().getColor(R.color.app_main_color));
            mTvReTest.setBackground(getResources().getDrawable(R.drawable.rec_avol_red_44));
        }
    }

    @OnClick({R.id.iv_risk_back, R.id.tv_re_test, R.id.tv_finish_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_risk_back:
                finish();
                break;
            case R.id.tv_re_test:
                // The test screen is started before finishing, so pressing back from the new test
                // does not return to this old result.
                startActivity(new Intent(this,EvaluationTestActivity.class));
                finish();
                break;
            case R.id.tv_finish_test:
                finish();
                break;
        }
    }
}
