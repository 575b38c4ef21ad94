/*
 * Shows the registration agreement in a web view. The BaseActivity hooks set the layout, configure
 * the web view, make the top bar's left button close the screen, and then load the page whose path
 * comes from the "protocol" extra. Nothing is kept between those steps except the bound views.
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
 * 注册协议：extra "protocol" is the path toRegProtocol returns (it starts with "/").
 */
public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_protocol);
    }

    @Override
    protected void initView() {
        new WebViewHelper(webView).init();
        // A plain WebViewClient keeps links that are tapped inside the page loading in this same
        // web view.
        webView.setWebViewClient(new WebViewClient());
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

    /**
     * The extra is appended to the host exactly as given. A missing extra becomes the text "null"
     * through string concatenation, so the path must start with "/".
     */
    @Override
    protected void initData() {
        // The same host RegistActivity posts regist.dql and registCode.dql to.
        webView.loadUrl("http://www.server.example" + getIntent().getStringExtra("protocol"));
    }
}
