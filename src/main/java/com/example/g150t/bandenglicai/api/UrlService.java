package com.example.g150t.bandenglicai.api;

import a.ae;

import c.c.f;
import c.c.v;

/**
 * Same signature as ApiService.loadUrl, kept as its own interface for UrlLoader.
 */
public interface UrlService {

    @f
    c.b_2<ae> loadUrl(@v String url);
}
