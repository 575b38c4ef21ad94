/*
 * Shows the risk assessment prompt as a dialog-style activity: cancel closes it, and start opens
 * the assessment and then closes the prompt.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;

/**
 * 风险测评提示（对话框样式的 Activity）：开始测评或以后再说。
 */
public class EvaluationTestDialog extends BaseActivity {

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_ok_start)
    TextView mTvOkStart;

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_evaluation_test_dialog);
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

    @OnClick({R.id.tv_cancel, R.id.tv_ok_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_ok_start:
                // The prompt is finished after the assessment starts, so going back from the
                // assessment skips it.
                startActivity(new Intent(this, EvaluationTestActivity.class));
                finish();
                break;
        }
    }
}
