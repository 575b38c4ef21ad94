/*
 * Screen with two actions: the back icon closes it, and the evaluation button opens
 * EvaluationTestActivity and then closes this screen. It loads its layout in initVariables and
 * does no view setup or data loading of its own.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;

/**
 * 风险评估Ac
 */

public class RiskEvaluationActivity extends BaseActivity {
    @BindView(R.id.iv_risk_back)
    ImageView mIvRiskBack;
    @BindView(R.id.tv_risk_eva)
    TextView mTvRiskEva;


    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_risk_evaluation);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_risk_back, R.id.tv_risk_eva})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_risk_back:
                finish();
                break;
            case R.id.tv_risk_eva:
                Intent intent = new Intent(RiskEvaluationActivity.this, EvaluationTestActivity.class);
                startActivity(intent);
                // Finishing after starting the test takes this screen off the back stack, so
                // pressing back in the test does not return here.
                finish();
                break;
        }
    }
}
