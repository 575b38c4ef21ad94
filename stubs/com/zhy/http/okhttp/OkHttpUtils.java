// Stand-in for okhttputils' com.zhy.http.okhttp.OkHttpUtils (com.zhy:okhttputils is not on Maven Central);
// requests go through a real okhttp3 client.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class OkHttpUtils {

    /**
     * The client is created once and cannot be swapped, unlike okhttputils, whose initClient
     * installs a caller's client.
     */
    private static final OkHttpUtils INSTANCE = new OkHttpUtils();

    /** The client every form post goes through. */
    private final OkHttpClient client = new OkHttpClient();

    private OkHttpUtils() {
    }

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Cancels every queued or running request made with this tag. */
    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** A form post builder. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
