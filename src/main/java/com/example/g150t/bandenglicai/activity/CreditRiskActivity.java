package com.example.g150t.bandenglicai.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.model.RiskProtocol;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.utils.WebViewHelper;
import com.example.g150t.bandenglicai.view.TopBar;
import com.tencent.smtt.sdk.WebView;

import d.j_2;
import d.a.b.a_2;
import d.i.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * 借款风险
 */
public class CreditRiskActivity extends BaseActivity {
	@BindView(R.id.topbar)
	TopBar topbar;
	@BindView(R.id.web_view)
	WebView webView;
	private BanDengApplication app;
	private String htmlStyle;

	public static void start(Context context) {
		Intent starter = new Intent(context, CreditRiskActivity.class);
		context.startActivity(starter);
	}

	@Override
	protected void initVariables() {
		setContentView(R.layout.activity_credit_risk);
	}

	@Override
	protected void initView() {
		app = ((BanDengApplication) getApplication());
		WebViewHelper viewHelper = new WebViewHelper(webView);
		viewHelper.init();
		// Placed ahead of the protocol body. It scales images to the page width and adds a 15px
		// margin on the top, left and right.
		htmlStyle = "<style type=\"text/css\"> img {width:100%;height:auto;}body {margin-right:15px;margin-left:15px;margin-top:15px;font-size:30px;}p {size:13px;}</style>";
	}

	@Override
	protected void initListener() {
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

		// Request parameters are the user's mtn and id, the app version code, and a fixed "_vt" of
		// "bdlc".
		Map<String, String> map = new HashMap<>();
		map.put("mtn", UserUtils.getMtn());
		map.put("userid", UserUtils.getUserId());
		map.put("version", AppConstants.APP_VERSION_CODE);
		map.put("_vt", "bdlc");
		app.apiService.getRiskProtocol(map).subscribeOn(c_2.e())
				.observeOn(a_2.a())
				.subscribe(new j_2() {
					@Override
					public void a_(Object o) {
						// The result is cast to RiskProtocol, so any other type throws
						// ClassCastException here.
						showProtocol((RiskProtocol) o);
					}

					@Override
					public void h_() { }

					@Override
					public void a(Throwable e) {
						ToastUtils.showShort("请检查网络！");
					}

					private void showProtocol(RiskProtocol protocol) {
						// The protocol HTML is wrapped with htmlStyle. With a null base URL,
						// relative links and images in it do not resolve against any server.
						webView.loadDataWithBaseURL(null, "<html><header>"
										+ htmlStyle + "</header>" + "<body>"
										+ protocol.getLoanRiskProtocol() + "</body>"
										+ "</html>", "text/html", "UTF-8",
								null);
					}
				});
	}
}
