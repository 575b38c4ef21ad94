// Stand-in for okhttputils' com.zhy.http.okhttp.callback.StringCallback (com.zhy:okhttputils is not on Maven Central);
// both methods run on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    /** The post failed, was cancelled or got a non-2xx status. */
    public abstract void onError(Call call, Exception e, int id);

    /** The body as a string. */
    public abstract void onResponse(String response, int id);
}
