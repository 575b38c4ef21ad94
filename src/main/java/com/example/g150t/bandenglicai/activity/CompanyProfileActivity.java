/*
 * Shows the company profile screen. initVariables sets the layout that the bound fields come from,
 * initView caches the BanDengApplication instance, and the top bar's left button closes the
 * activity.
 */
package com.example.g150t.bandenglicai.activity;

import android.app.Activity;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.view.TopBar;

/**
 * 公司介绍activity
 */
public class CompanyProfileActivity extends BaseActivity {

	@BindView(R.id.topbar)
	TopBar topbar;
	@BindView(R.id.activity_company_profile)
	LinearLayout activityCompanyProfile;
	private BanDengApplication app;
	private Activity activity;

	@Override
	protected void initVariables() {
		setContentView(R.layout.activity_company_profile);
	}

	@Override
	protected void initView() {
		activity = this;
		app = ((BanDengApplication) activity.getApplication());
	}

	@Override
	protected void initListener() {
		// Only leftClick has behaviour. rightClick has an empty handler, so tapping the right
		// button does nothing.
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
}
