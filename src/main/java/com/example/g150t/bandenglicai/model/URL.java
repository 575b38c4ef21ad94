package com.example.g150t.bandenglicai.model;

/** Reply of toUrl.dql; no member is read yet. */
public class URL {
}
