// Stand-in for okhttputils' PostFormBuilder under its obfuscated name (com.b.a.a.a.g); build() returns the builder itself,
// whose b(callback) posts the form through okhttp3 (execute).
package com.b.a.a.a;

import android.os.Handler;
import android.os.Looper;

import com.b.a.a.b.d_2;
import com.b.a.a.b_2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public final class g {

    private String url;
    private Object tag;
    private final Map<String, String> params = new LinkedHashMap<>();

    /** url */
    public g a(String url) {
        this.url = url;
        return this;
    }

    /** addParams */
    public g a(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** tag */
    public g a(Object tag) {
        this.tag = tag;
        return this;
    }

    /** build */
    public g a() {
        return this;
    }

    /** execute: posts the form; the callback gets the body string or the error on the main thread (id 0). */
    public void b(final d_2 callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        Request request = new Request.Builder().url(url).tag(tag).post(form.build()).build();
        final Handler main = new Handler(Looper.getMainLooper());
        b_2.a().client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> callback.a(new a.e(call), e, 0));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        throw new IOException("Canceled!");
                    }
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed , response's code is : " + response.code());
                    }
                    final String body = response.body().string();
                    main.post(() -> callback.a(body, 0));
                } catch (final IOException e) {
                    main.post(() -> callback.a(new a.e(call), e, 0));
                } finally {
                    response.close();
                }
            }
        });
    }
}
