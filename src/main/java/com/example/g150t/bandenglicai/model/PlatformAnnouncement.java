/*
 * Wraps one page of announcements; each AnnouncementBean carries an id, title, issue time, summary
 * and a read flag that can be changed in place.
 */
package com.example.g150t.bandenglicai.model;

import java.util.List;

/** One page of announcements. */
public class PlatformAnnouncement {

    private List<AnnouncementBean> announcement;

    public List<AnnouncementBean> getAnnouncement() {
        return announcement;
    }

    /** issueDate is epoch seconds; is_read "0" unread, "1" read. */
    public static class AnnouncementBean {

        private int id;
        private String title;
        /**
         * Seconds as text, so a value of "1500000000" becomes 1500000000000 once multiplied by
         * 1000 for millisecond-based formatting.
         */
        private String issueDate;
        private String summary;
        private String is_read;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public String getSummary() {
            return summary;
        }

        public String getIs_read() {
            return is_read;
        }

        /**
         * Lets a caller set "1" on a row already shown, so it appears read without the page being
         * reloaded.
         */
        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }
    }
}
