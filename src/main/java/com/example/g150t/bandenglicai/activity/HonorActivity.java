/*
 * Sets the honors screen's layout, keeps the activity and application references, and wires the
 * top bar so its left button closes the screen.
 */
package com.example.g150t.bandenglicai.activity;

import android.app.Activity;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.view.TopBar;

public class HonorActivity extends BaseActivity {

    private Activity activity;
    private BanDengApplication app;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.activity_company_profile)
    LinearLayout activityCompanyProfile;

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_honor);
    }

    @Override
    protected void initView() {
        activity = this;
        app = (BanDengApplication) getApplication();
    }

    @Override
    protected void initListener() {
        topbar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            // The left top-bar button acts as back by finishing the activity.
            @Override
            public void leftClick() {
                finish();
            }

            // The right top-bar button has no action on this screen.
            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    protected void initData() {

    }

}
