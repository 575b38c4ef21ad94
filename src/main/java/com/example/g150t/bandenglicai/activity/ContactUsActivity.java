/*
 * Shows the contact-us screen. initVariables sets the activity_contact_us layout, initView caches
 * the BanDengApplication instance, and initListener makes the top bar's left button close the
 * screen.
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
 * 联系我们activity
 */
public class ContactUsActivity extends BaseActivity {

	@BindView(R.id.topbar)
	TopBar topbar;
	@BindView(R.id.activity_contact_us)
	LinearLayout activityContactUs;
	private BanDengApplication app;
	private Activity activity;

	@Override
	protected void initVariables() {
		setContentView(R.layout.activity_contact_us);
	}

	@Override
	protected void initView() {
		activity = this;
		app = ((BanDengApplication) activity.getApplication());
	}

	@Override
	protected void initListener() {
		// Only the left button acts. rightClick is empty, so the right button is inert here.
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
