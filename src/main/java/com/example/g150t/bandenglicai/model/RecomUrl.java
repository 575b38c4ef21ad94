package com.example.g150t.bandenglicai.model;

/** Reply of getRecomUrl.dql; no member is read yet. */
public class RecomUrl {
}
