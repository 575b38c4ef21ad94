/*
 * Applies shared settings to one com.tencent.smtt WebView: JavaScript on, network images loaded,
 * and pages laid out at their viewport width and then zoomed out to fit the screen.
 */
package com.example.g150t.bandenglicai.utils;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/** Common WebView set-up; callers set their own WebViewClient and may override these settings afterwards. */
public class WebViewHelper {

    private final WebView webView;

    public WebViewHelper(WebView webView) {
        this.webView = webView;
    }

    public void init() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
