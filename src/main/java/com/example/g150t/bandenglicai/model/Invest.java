/*
 * Holds one page of products for a given sale status, with a single banner string and a list of
 * BorrowsBean rows. Each row carries its term, amounts, rates, tags, start time and presale flag
 * exactly as the reply gives them; nothing is derived here.
 */
package com.example.g150t.bandenglicai.model;

import java.util.List;

/** Product list by status (3 on sale, 5 sold out). */
public class Invest {

    private String banner;
    private List<BorrowsBean> borrows;

    public String getBanner() {
        return banner;
    }

    public List<BorrowsBean> getBorrows() {
        return borrows;
    }

    /** is_day 1 means time_limit is in days; begin_time is epoch ms; isPresell "1"/"0". */
    public static class BorrowsBean {

        private int id;
        private String name;
        /**
         * For example, is_day 1 with time_limit 30 means 30 days; other values mean the limit is
         * not in days.
         */
        private int is_day;
        private int time_limit;
        private double account;
        private double account_yes;
        private double apr;
        private double show_rate1;
        private double show_rate2;
        /**
         * Spelled tagslist here but tagList in HomeBean; each mirrors its own reply key, so the
         * two cannot be unified by renaming.
         */
        private List<TagListBean> tagslist;
        private double funds;
        private double part_account;
        private int type;
        /**
         * A long because epoch milliseconds overflow an int: a value such as 1500000000000 is far
         * above the int maximum of 2147483647.
         */
        private long begin_time;
        /**
         * Text, so presale is checked with a string comparison against "1", not a number or a
         * boolean.
         */
        private String isPresell;

        public int getId() {
            return id;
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

        public double getAccount() {
            return account;
        }

        public double getAccount_yes() {
            return account_yes;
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

        public List<TagListBean> getTagslist() {
            return tagslist;
        }

        public double getFunds() {
            return funds;
        }

        public double getPart_account() {
            return part_account;
        }

        public int getType() {
            return type;
        }

        public long getBegin_time() {
            return begin_time;
        }

        public String getIsPresell() {
            return isPresell;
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
}
