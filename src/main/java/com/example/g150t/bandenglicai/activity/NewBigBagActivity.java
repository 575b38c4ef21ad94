/*
 * Opens the web page whose address arrives in the "url" extra, with the user id appended as a
 * query parameter, in a com.tencent.smtt WebView. A custom WebViewClient catches every link the
 * page follows. An invite-registration link goes to PreRegistActivity with the user's invite code,
 * an all-investments link returns to the main screen, and any other link loads in the same view.
 * Callers use start, which stores the address under the key initData reads.
 */
package com.example.g150t.bandenglicai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.BanDengMainActivity;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.utils.WebViewHelper;
import com.example.g150t.bandenglicai.view.TopBar;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 新手红包界面
 */
public class NewBigBagActivity extends BaseActivity{
    private Activity activity;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.web_view)
    WebView webView;
    private String htmlStyle;

    private BanDengApplication app;

    public static void start(Context context,String url){
        Intent intent=new Intent(context,NewBigBagActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_new_big_bag);
    }

    @Override
    protected void initView() {
        activity=this;
        app = (BanDengApplication) getApplication();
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
        String url = getIntent().getStringExtra("url");
        WebSettings webSetting = webView.getSettings();
        new WebViewHelper(webView).init();
        webView.setWebViewClient(new WebViewClient() {
            // Always returns true: the two patterns are handled here, any other link is loaded.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // 拦截所有跳转，注册邀请和全部投资两种链接在此处理
                Log.e(pageName, "shouldOverrideUrlLoading: url=="+url );
                // contains matches the pattern anywhere in the address, so any host or query
                // around it still takes the invite path; finishing means back does not return to
                // this page.
                if (url.contains("/inviteRegist_app")) {
                    PreRegistActivity.launch(NewBigBagActivity.this, UserUtils.getInviteCode());
                    finish();
                }else if (url.contains("app_borrow/toAllInvest.dql")) {

                    // startActivity only queues the launch, so the "1" stored under the SPUtils
                    // key "position" is already written when the main screen's creation code runs.
                    BanDengMainActivity.start(NewBigBagActivity.this);
                    SPUtils.getInstance().put("position", "1");
                    finish();
                } else {
                    // Because the method returns true, the view does not follow the link itself,
                    // and this loadUrl call is what loads it.
                    webView.loadUrl(url);
                }
                return true;
            }
        });
        htmlStyle = "<style type=\"text/css\"> img {width:100%;height:auto;}body {margin-right:15px;margin-left:15px;margin-top:15px;font-size:45px;}p {size:16px;}</style>";
        //设置支持javascript
        webSetting.setJavaScriptEnabled(true);
        //设置android允许加载图片
        webSetting.setBlockNetworkImage(false);
        //设置浏览器标识
        String userAgent = webSetting.getUserAgentString();
        // These settings are applied after init(), so they take effect over anything it
        // set for the same options.
        webSetting.setUserAgentString(userAgent + "platform=haofeng-android");
        // For example, an extra of "/a/b" with user id 7 loads "/a/b?userId=7".
        webView.loadUrl(url + "?userId=" + UserUtils.getUserId());
    }
}
