/*
 * Opens the URL from the "url" extra in a WebView and shows the "title" extra in the screen's own
 * header. The back arrow and the system back key take the same path: step back in the page history
 * when there is one, otherwise close the screen.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.utils.WebViewHelper;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * A web page with its own title row; links open inside it and back walks its history.
 */
public class MyWebViewActivity extends BaseActivity {

    @BindView(R.id.wv)
    WebView mWebView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_webview_title)
    TextView mTvWebviewTitle;

    public static void start(Context context, String url, String title) {
        Intent starter = new Intent(context, MyWebViewActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_my_web_view);
    }

    @Override
    protected void initView() {
        new WebViewHelper(mWebView).init();
        // Set after WebViewHelper.init, so this plain client replaces any client that the helper
        // may have installed.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mTvWebviewTitle.setText(getIntent().getStringExtra("title"));
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Sending the back key through onViewClicked makes it walk the page history before the
        // screen closes.
        onViewClicked();
    }
}
