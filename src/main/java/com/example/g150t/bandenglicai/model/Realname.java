package com.example.g150t.bandenglicai.model;

/** Reply of realApprove.dql; no member is read yet. */
public class Realname {
}
