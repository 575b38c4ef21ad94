package com.example.g150t.bandenglicai.model;

/** Reply of regist.dql; no member is read yet. */
public class Regist {
}
