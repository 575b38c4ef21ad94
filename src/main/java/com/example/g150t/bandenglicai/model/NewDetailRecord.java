package com.example.g150t.bandenglicai.model;

/** Reply of toActivityById.dql; no member is read yet. */
public class NewDetailRecord {
}
