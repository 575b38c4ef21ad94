package com.example.g150t.bandenglicai.model;

/** Reply of cashApply.dql; no member is read yet. */
public class WithDraw {
}
