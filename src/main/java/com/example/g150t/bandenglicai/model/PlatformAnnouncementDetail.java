package com.example.g150t.bandenglicai.model;

/** Reply of toNewsDetail.dql; no member is read yet. */
public class PlatformAnnouncementDetail {
}
