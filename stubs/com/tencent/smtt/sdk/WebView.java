// Stands in for the Tencent X5 (TBS) WebView: the system android.webkit.WebView, taking X5's client and settings types.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

/**
 * In this stub WebView extends the system android.webkit.WebView, unlike the X5 SDK, where WebView
 * is a FrameLayout wrapping either the X5 core or a system WebView.
 */
public class WebView extends android.webkit.WebView {
    private WebSettings settings;

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public WebSettings getSettings() {
        if (settings == null) {
            settings = new WebSettings(super.getSettings());
        }
        return settings;
    }

    @Override
    public WebBackForwardList copyBackForwardList() {
        return new WebBackForwardList(super.copyBackForwardList());
    }

    /** The X5 client is wrapped in a system client that forwards to it. */
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client.forward(this));
    }

    public void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(client.forward(this));
    }
}
