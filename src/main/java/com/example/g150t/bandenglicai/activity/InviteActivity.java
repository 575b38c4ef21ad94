/*
 * Shows a web page in an embedded WebView for inviting users: start puts the URL in the intent
 * under "url", and initData reads it back, configures the WebView, adds the user ID as a query
 * parameter and loads it. Links whose URL contains "inviteRegist_app" open the app's main or
 * pre-registration screen depending on login state. Every other link is loaded in the same
 * WebView. The top bar's left button closes the screen.
 */
package com.example.g150t.bandenglicai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import butterknife.BindView;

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

public class InviteActivity extends BaseActivity {

    private Activity activity;
    private BanDengApplication application;

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.activity_invite)
    LinearLayout activityInvite;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * The "url" key here must match the one initData reads back.
     */
    public static void start(Context context, String url) {
        Intent starter = new Intent(context, InviteActivity.class);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    protected void initVariables() {
        // Sets the layout that holds the topbar, activity_invite and web_view IDs the bindings
        // require.
        setContentView(R.layout.activity_invite);
    }

    @Override
    protected void initView() {
        // Kept so the anonymous WebViewClient can build intents, since this inside it refers to
        // the client.
        activity = this;
        application = (BanDengApplication) getApplication();
    }

    @Override
    protected void initListener() {
        topbar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                // Closes the screen, returning to whatever started it.
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
    }

    @Override
    protected void initData() {
        // Null when the activity was started without the extra, as start always supplies it.
        String url = getIntent().getStringExtra("url");
        WebSettings webSetting = webView.getSettings();
        // The client and settings below are applied after the helper's init, so they take effect
        // over any of the same settings it made.
        new WebViewHelper(webView).init();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Loading here and returning true keeps every other link inside this WebView instead
                // of handing it to another app.
                if (!url.contains("inviteRegist_app")) {
                    webView.loadUrl(url);
                }
                // The invite page's register link opens the app's own screens
                if (url.contains("inviteRegist_app")){
                    // Signed-in users go to the main screen and others to pre-registration; the
                    // WebView keeps its page.
                    if (UserUtils.isLogin()) {
                        startActivity(new Intent(activity, BanDengMainActivity.class));
                    } else {
                        startActivity(new Intent(activity, PreRegistActivity.class));
                    }
                }
                // Returning true for every URL stops the WebView from navigating by itself; pages
                // change only through the explicit loadUrl above.
                return true;
            }

        });
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBlockNetworkImage(false);
        // Keeps the default user agent and adds a platform tag after it.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + "platform=examplecorp-android");
        // For example, a url ending in /invite with user ID 42 loads /invite?userId=42.
        webView.loadUrl(url + "?userId=" + UserUtils.getUserId());
    }

}
