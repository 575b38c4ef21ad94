/*
 * Shows a web page under a title bar. start() puts the url and title into the intent, initView
 * installs the client, the settings and a platform header, and initData loads the url with the
 * user id appended. Back navigation, by the system key or the back icon, walks the web history. It
 * closes the screen at the first entry or when the previous entry is the home-site page, and
 * onDestroy tears the view down.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.utils.UserUtils;
import com.example.g150t.bandenglicai.view.ProgressWebview;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 信息展示的web，不调用原生
 */
public class InfoShowActivity extends BaseActivity {


    @BindView(R.id.wv)
    ProgressWebview mWebView;

    @BindView(R.id.tv_webview_title)
    TextView mTvWebviewTitle;
    private Map<String, String> headers = new HashMap<>();
    private WebSettings webSettings;    //webview设置工具类


    /**
     * The url and title travel as the url and title extras, which initData reads back.
     */
    public static void start(Context context, String url, String title) {
        Intent starter = new Intent(context, InfoShowActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }


    //设置页面的view布局文件
    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_info_show);
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {

        headers.put("platform", "demo-android");

        // Each override only calls the base client, except that onPageFinished also logs the url.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
                return super.shouldOverrideKeyEvent(webView, keyEvent);
            }

            //----这个方法是页面加载完了后运行的方法
            @Override
            public void onPageFinished(WebView webView, final String url) {
                super.onPageFinished(webView, url);
                Log.i("TAG", url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        });

        webSettings = mWebView.getSettings();
        // With the wide viewport off and overview mode on, pages lay out at the view's width and
        // open zoomed out to fit.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);

        //------启用JS
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    protected void initListener() {

    }

    /**
     * 初始化Data，然后告知webview去加载网页，loadUrl方法
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // A null or empty title is shown as an empty string.
        String title = intent.getStringExtra("title");
        //---设置下标题
        mTvWebviewTitle.setText(ObjectUtils.isEmpty(title)?"":title);
        //-----判断不为空才进行加载
        if (ObjectUtils.isNotEmpty(url)) {
            // A url u loads as u?userId=<id>, sent with the platform header from initView; a
            // missing or empty url leaves the view blank.
            mWebView.loadUrl(url + "?userId=" + UserUtils.getUserId(), headers);
        }

    }

    //返回键：根据web历史记录决定后退还是关闭页面
    @Override
    public void onBackPressed() {
        // Example: with history [home, detail] at index 1, the previous entry is home, so if its
        // url contains the home-site address the screen closes instead of going back; at index 0
        // it closes too.
        WebBackForwardList history = mWebView.copyBackForwardList();
        if (history.getCurrentIndex() > 0) {
            String historyUrl = history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl();
            if (historyUrl.contains("http://www.home-site.example/")) {//如果上一个路径是首页，则退出。
                this.finish();
            } else {
                mWebView.goBack();
            }
        } else {
            this.finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // This applies the same rule as onBackPressed, so the back icon and the back key
                // agree; iv_finish closes the screen whatever the history holds.
                WebBackForwardList history = mWebView.copyBackForwardList();
                if (history.getCurrentIndex() > 0) {
                    String historyUrl = history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl();
                    if (historyUrl.contains("http://www.home-site.example/")) {//如果页面是首页。。
                        this.finish();
                    } else {
                        mWebView.goBack();
                    }
                } else {
                    this.finish();
                }
                break;
            case R.id.iv_finish:
                this.finish();
                break;
        }
    }


    /**
     * 销毁webview释放流程
     */
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Blank content and a cleared history come first; the view is then detached from its
            // parent before destroy(), and the field is nulled so nothing here touches the
            // destroyed view.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }


}
