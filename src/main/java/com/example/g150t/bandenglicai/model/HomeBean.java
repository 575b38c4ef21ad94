/*
 * Carries everything the home screen shows in one reply: banners, a raw configuration string,
 * featured products, newbie products and one shared newbie label. The nested beans mirror the
 * reply's own nesting. Only BorrowNewListBean can be changed after filling, through its label
 * setter, so that each newbie item can carry the shared label by itself.
 */
package com.example.g150t.bandenglicai.model;

import java.util.List;

/** Home screen reply; sysCfgParam is a JSON string of HomeTop4. */
public class HomeBean {

    private String status;
    private List<BannerListBean> bannerList;
    /**
     * Stays raw text after this object is filled; reading its values takes a second JSON parse.
     */
    private String sysCfgParam;
    private List<BorrowListBean> borrowList;
    private List<BorrowNewListBean> borrowNewList;
    /**
     * One label for all newbie products; the key's spelling "Lable" is kept, and changing it would
     * stop the value from being read.
     */
    private String borrowNewLable;

    public String getStatus() {
        return status;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public String getSysCfgParam() {
        return sysCfgParam;
    }

    public List<BorrowListBean> getBorrowList() {
        return borrowList;
    }

    public List<BorrowNewListBean> getBorrowNewList() {
        return borrowNewList;
    }

    public String getBorrowNewLable() {
        return borrowNewLable;
    }

    /** url: image path; ppt_url: full link opened on a tap. */
    public static class BannerListBean {

        private String url;
        private String ppt_url;

        public String getUrl() {
            return url;
        }

        public String getPpt_url() {
            return ppt_url;
        }
    }

    /** A featured product; is_day 0 means time_limit is in months. */
    public static class BorrowListBean {

        private int id;
        /**
         * apr, show_rate1 and show_rate2 are doubles, so they are rounded for display.
         */
        private double apr;
        private double show_rate1;
        private double show_rate2;
        private String name;
        /**
         * For example, is_day 0 with time_limit 3 means a term of three months.
         */
        private int is_day;
        private int time_limit;
        /**
         * May be null or empty when a product has no tags, so callers check before drawing chips.
         */
        private List<TagListBean> tagList;

        public int getId() {
            return id;
        }

        public double getApr() {
            return apr;
        }

        public double getShow_rate1() {
            return show_rate1;
        }

        public double getShow_rate2() {
            return show_rate2;
        }

        public String getName() {
            return name;
        }

        public int getIs_day() {
            return is_day;
        }

        public int getTime_limit() {
            return time_limit;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        /** color is "#RRGGBB". */
        public static class TagListBean {

            private String label;
            private String color;

            public String getLabel() {
                return label;
            }

            public String getColor() {
                return color;
            }
        }
    }

    /** A newbie product; borrowNewLable is copied in from HomeBean. */
    public static class BorrowNewListBean {

        private int id;
        private double apr;
        private double show_rate1;
        private double show_rate2;
        private int is_day;
        private int time_limit;
        private String borrowNewLable;

        public int getId() {
            return id;
        }

        public double getApr() {
            return apr;
        }

        public double getShow_rate1() {
            return show_rate1;
        }

        public double getShow_rate2() {
            return show_rate2;
        }

        public int getIs_day() {
            return is_day;
        }

        public int getTime_limit() {
            return time_limit;
        }

        public String getBorrowNewLable() {
            return borrowNewLable;
        }

        /**
         * The only setter in this file; it lets one top-level label be copied into every newbie
         * item after parsing.
         */
        public void setBorrowNewLable(String borrowNewLable) {
            this.borrowNewLable = borrowNewLable;
        }
    }
}
