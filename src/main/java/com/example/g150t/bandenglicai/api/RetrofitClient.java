package com.example.g150t.bandenglicai.api;

import a.y;

import c.m;

import java.util.concurrent.TimeUnit;

public class RetrofitClient {

    private static y.a_2 clientBuilder;
    public static m retrofit = null;

    public static m getRetrofit() {
        // Built once. The null check inside the lock stops two threads that both passed the first
        // check from each building an instance.
        if (retrofit == null) {
            synchronized (RetrofitClient.class) {
                if (retrofit == null) {
                    clientBuilder = new y.a_2();
                    // Every call through this instance shares this one client, including the
                    // LoginInterceptor handed to it.
                    y client = clientBuilder
                            .a(3L, TimeUnit.SECONDS)
                            .a(new LoginInterceptor())
                            .c();

                    retrofit = new m.a_2()
                            .a("https://www.lending-api.example/")
                            .a(c.b.a.a_2.a())
                            .a(c.a.a.e.a())
                            .a(client)
                            .a();
                }
            }
        }
        return retrofit;
    }

}
