/*
 * Wraps one announcement opened in full, nested one level under news.
 */
package com.example.g150t.bandenglicai.model;

/** Reply of toNewsDetail.dql: one announcement. */
public class PlatformAnnouncementDetail {

    private NewsBean news;

    public NewsBean getNews() {
        return news;
    }

    /** issueDate is in seconds; content is HTML. */
    public static class NewsBean {

        private String title;
        /**
         * HTML markup, so it is rendered as HTML rather than set as plain text.
         */
        private String content;
        /**
         * Text seconds, converted to milliseconds by multiplying by 1000 before formatting.
         */
        private String issueDate;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getIssueDate() {
            return issueDate;
        }
    }
}
