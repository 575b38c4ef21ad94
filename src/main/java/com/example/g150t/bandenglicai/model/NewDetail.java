/*
 * Wraps one page of promotional activities; each ListBean carries a name, two image strings, start
 * and end times as text, and an int status.
 */
package com.example.g150t.bandenglicai.model;

import java.util.List;

/** One page of promotional activities. */
public class NewDetail {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** status -1 means the activity has ended. */
    public static class ListBean {

        private String activity_name;
        private String img;
        private String imgs;
        /**
         * start_time and end_time are kept as text in whatever form the reply uses; nothing here
         * parses them.
         */
        private String start_time;
        private String end_time;
        /**
         * Only -1 has a stated meaning; any other value is treated as not ended.
         */
        private int status;

        public String getActivity_name() {
            return activity_name;
        }

        public String getImg() {
            return img;
        }

        public String getImgs() {
            return imgs;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getStatus() {
            return status;
        }
    }
}
