package com.example.g150t.bandenglicai.model;

/** Reply of toCash.dql; no member is read yet. */
public class ToWithDraw {
}
