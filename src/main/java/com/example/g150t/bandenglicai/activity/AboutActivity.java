/*
 * Shows the About page: the top bar's left arrow closes it, and each of the three rows opens its
 * own page about the company. It makes no request of its own.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.view.TopBar;

/**
 * 关于我们：公司简介、企业特色、企业荣誉
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.ll_company_profile)
    LinearLayout llCompanyProfile;
    @BindView(R.id.ll_enterprise_features)
    LinearLayout llEnterpriseFeatures;
    @BindView(R.id.ll_honor)
    LinearLayout llHonor;

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // Only the left action is used; the right action does nothing.
        topbar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * ButterKnife sends taps on the three rows here; each view id starts its own activity, and
     * this page stays open underneath.
     */
    @OnClick({R.id.ll_company_profile, R.id.ll_enterprise_features, R.id.ll_honor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_company_profile:
                startActivity(new Intent(this, CompanyProfileActivity.class));
                break;
            case R.id.ll_enterprise_features:
                startActivity(new Intent(this, EnterpriseFeaturesActivity.class));
                break;
            case R.id.ll_honor:
                startActivity(new Intent(this, HonorActivity.class));
                break;
            default:
                break;
        }
    }
}
