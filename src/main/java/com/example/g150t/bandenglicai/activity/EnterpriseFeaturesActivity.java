/*
 * Shows a fixed layout under a top bar, and its only action is closing itself when the top bar's
 * left button is tapped. The BaseActivity hooks set the content view, keep references to the
 * activity and application, and register that listener. initData has nothing to load.
 */
package com.example.g150t.bandenglicai.activity;

import android.app.Activity;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.view.TopBar;

public class EnterpriseFeaturesActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.activity_company_profile)
    LinearLayout activityCompanyProfile;
    private Activity activity;
    private BanDengApplication application;

    @Override
    protected void initVariables() {
        // This layout must contain R.id.topbar and R.id.activity_company_profile, because the
        // binding class requires both and throws if either is missing.
        setContentView(R.layout.activity_enterprise_features);
    }

    @Override
    protected void initView() {
        activity = this;
        application = (BanDengApplication) getApplication();
    }

    @Override
    protected void initListener() {
        topbar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                // Only the left button has an action, and rightClick is empty, so the right button
                // does nothing on this screen.
                EnterpriseFeaturesActivity.this.finish();

            }

            @Override
            public void rightClick() {
            }
        });
    }

    @Override
    protected void initData() {
    }
}
