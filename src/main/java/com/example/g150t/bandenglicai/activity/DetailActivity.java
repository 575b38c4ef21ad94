/*
 * Shows an HTML fragment, passed in the "content" extra, inside a web view. The web view is set up
 * by WebViewHelper, and the fragment is wrapped in a small page with a style that scales images to
 * the screen width. When the activity is destroyed, the web view is removed from its parent and
 * destroyed.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.base.BaseActivity;
import com.example.g150t.bandenglicai.utils.WebViewHelper;
import com.example.g150t.bandenglicai.view.TopBar;
import com.tencent.smtt.sdk.WebView;

/**
 * 项目详情：shows the HTML of extra "content".
 */
public class DetailActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Callers go through this method so that the HTML always arrives under the "content" key that
     * initData reads.
     */
    public static void start(Context context, String content) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void initVariables() {
        setContentView(R.layout.activity_detail);
    }

    @Override
    protected void initView() {
        new WebViewHelper(webView).init();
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
        String content = getIntent().getStringExtra("content");
        // Every image is scaled to the full width with its proportions kept, and the body gets
        // 15px margins on the left, right and top.
        String htmlStyle = "<style type=\"text/css\"> img {width:100%;height:auto;}body {margin-right:15px;margin-left:15px;margin-top:15px;}</style>";
        // The base URL is null and a missing extra becomes an empty body, so the page still loads,
        // just blank.
        webView.loadDataWithBaseURL(null, "<html><header>" + htmlStyle + "</header><body>"
                + (content == null ? "" : content) + "</body></html>", "text/html", "UTF-8", null);
    }

    @Override
    protected void onDestroy() {
        // Detached from its container before it is destroyed.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // Set to null so that no later code can use the destroyed view.
            webView = null;
        }
        super.onDestroy();
    }
}
