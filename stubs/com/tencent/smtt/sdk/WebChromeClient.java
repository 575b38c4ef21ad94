// Stands in for the Tencent X5 WebChromeClient: its callbacks, called by a system WebChromeClient that forwards to them.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    /**
     * Only progress changes reach this client here, while the X5 SDK also passes titles,
     * JavaScript dialogs and other chrome events.
     */
    android.webkit.WebChromeClient forward(final WebView view) {
        final WebChromeClient x5 = this;
        return new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView v, int newProgress) {
                x5.onProgressChanged(view, newProgress);
            }
        };
    }
}
