/*
 * Lazily builds one shared Retrofit instance whose OkHttp client has a 3-second connect timeout
 * and LoginInterceptor. Every service created from it therefore gets the session-expiry check.
 */
package com.example.g150t.bandenglicai.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static OkHttpClient.Builder clientBuilder;
    public static Retrofit retrofit = null;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (RetrofitClient.class) {
                // The second null check stops two threads that both passed the first one from each
                // building an instance.
                if (retrofit == null) {
                    clientBuilder = new OkHttpClient.Builder();
                    OkHttpClient client = clientBuilder
                            .connectTimeout(3L, TimeUnit.SECONDS)
                            .addInterceptor(new LoginInterceptor())
                            .build();

                    // Gson decodes replies into beans, and the RxJava adapter is what lets
                    // ApiService methods return Observable.
                    retrofit = new Retrofit.Builder()
                            .baseUrl("https://www.lending-api.example/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(client)
                            .build();
                }
            }
        }
        return retrofit;
    }

}
