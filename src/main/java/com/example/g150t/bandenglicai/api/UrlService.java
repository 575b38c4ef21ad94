/*
 * Declares one GET whose full or relative URL is chosen per call, returning the raw body.
 */
package com.example.g150t.bandenglicai.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UrlService {

    @GET
    Call<ResponseBody> loadUrl(@Url String url);
}
