package com.example.g150t.bandenglicai.api;

import a.ae;

import android.text.TextUtils;

import c.m;

public class UrlLoader {

    /**
     * A null or empty url returns at once and the callback is never invoked.
     */
    public static void load(String url, c.d_2<ae> callback) {
        // A fresh instance is built on every call, without the client or LoginInterceptor set up
        // in RetrofitClient.
        final UrlService service = new m.a_2()
                .a("https://www.lending-api.example/")
                .a(c.b.a.a_2.a())
                .a()
                .a(UrlService.class);
        if (!TextUtils.isEmpty(url)) {
            service.loadUrl(url).a(callback);
        }
    }
}
