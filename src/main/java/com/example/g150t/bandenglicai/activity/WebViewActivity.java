/*
 * Shows any web page named by the "url" extra under a top bar titled from the "title" extra. The
 * top bar's left button closes the screen.
 */
package com.example.g150t.bandenglicai.activity;

import butterknife.BindView;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.utils.WebViewHelper;
import com.example.g150t.bandenglicai.view.TopBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * A web page: extras "url" (absolute) and "title".
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topBar;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void initView() {
        new WebViewHelper(webView).init();
        // A plain WebViewClient keeps links tapped in the page inside this web view.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initListener() {
        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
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
        // The title and the url are both read from the extras at load time. Nothing is checked
        // first, so the caller must supply both.
        topBar.setTitle(getIntent().getStringExtra("title"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
