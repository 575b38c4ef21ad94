// Stand-in for okhttputils' OkHttpUtils under its obfuscated name (com.b.a.a.b); requests go through a real okhttp3 client.
package com.b.a.a;

import com.b.a.a.a.g;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class b_2 {

    private static final b_2 INSTANCE = new b_2();

    /** The client every form post goes through. */
    public final OkHttpClient client = new OkHttpClient();

    private b_2() {
    }

    /** getInstance */
    public static b_2 a() {
        return INSTANCE;
    }

    /** cancelTag: cancels every queued or running request made with this tag. */
    public void a(Object tag) {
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

    /** post: a form post builder */
    public static g g() {
        return new g();
    }
}
