package com.example.g150t.bandenglicai.model;

/** Reply of newPack.dql; no member is read yet. */
public class NewPack {
}
