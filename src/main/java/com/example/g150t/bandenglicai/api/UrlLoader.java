/*
 * Fetches an arbitrary URL asynchronously through a new Retrofit instance built on every call.
 */
package com.example.g150t.bandenglicai.api;

import android.text.TextUtils;

import okhttp3.ResponseBody;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UrlLoader {

    public static void load(String url, Callback<ResponseBody> callback) {
        // This instance uses a default OkHttp client, so neither LoginInterceptor nor the shared
        // timeout applies.
        final UrlService service = new Retrofit.Builder()
                .baseUrl("https://www.lending-api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(UrlService.class);
        // An empty or null url sends nothing, and the callback is never invoked.
        if (!TextUtils.isEmpty(url)) {
            service.loadUrl(url).enqueue(callback);
        }
    }
}
