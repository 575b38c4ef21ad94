// Stands in for the Tencent X5 WebResourceRequest interface (what a failed load asked for).
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();
}
