// Stand-in for okhttputils' com.zhy.http.okhttp.builder.PostFormBuilder (com.zhy:okhttputils is not on Maven Central);
// build() hands the url, params and tag to a RequestCall, whose execute(callback) posts the form.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PostFormBuilder {

    private String url;
    private Object tag;
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    public PostFormBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * A null url is not rejected here, as okhttputils does when building; the failure comes later,
     * in execute.
     */
    public RequestCall build() {
        return new RequestCall(url, tag, params);
    }
}
