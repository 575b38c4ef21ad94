/*
 * Holds three parallel lists: the user's own coupons and two lookup tables of coupon kinds. A
 * RedListBean is joined to its kind by matching its red_id against the id of an AddRedsBean or an
 * AbleRedsBean, the table chosen by red_type_id. The joined values are what RedBean is built from.
 */
package com.example.g150t.bandenglicai.model;

import java.util.List;

/**
 * The user's coupons (redList) and the coupon kinds they point at by red_id
 * (addReds: rate-up, type 1; ableReds: deduction, type 2).
 */
public class DiscountCoupon {

    private List<AbleRedsBean> ableReds;
    private List<AddRedsBean> addReds;
    /**
     * Nothing here guarantees that every red_id has a matching kind; a row whose kind is absent
     * from both tables has nothing to join with.
     */
    private List<RedListBean> redList;

    public List<AbleRedsBean> getAbleReds() {
        return ableReds;
    }

    public List<AddRedsBean> getAddReds() {
        return addReds;
    }

    public List<RedListBean> getRedList() {
        return redList;
    }

    public static class RedListBean {

        private int id;
        private int red_id;
        /**
         * Picks which table red_id is looked up in: 1 means addReds, 2 means ableReds.
         */
        private int red_type_id;
        private String start_date;
        private String end_date;
        private String status;

        public int getId() {
            return id;
        }

        public int getRed_id() {
            return red_id;
        }

        public int getRed_type_id() {
            return red_type_id;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getStatus() {
            return status;
        }
    }

    public static class AddRedsBean {

        private int id;
        /**
         * Kept as text here, while InvestDetailBean.RedsBean holds add_percent as a float, so
         * copying between them needs a parse.
         */
        private String add_percent;
        private int day_limit;

        public int getId() {
            return id;
        }

        public String getAdd_percent() {
            return add_percent;
        }

        public int getDay_limit() {
            return day_limit;
        }
    }

    public static class AbleRedsBean {

        private int id;
        /**
         * Held as text, so any arithmetic on it needs a parse first.
         */
        private String red_account;
        private int day_limit;
        /**
         * An int here, whereas the product's own lowest_account in InvestDetailBean is a double.
         */
        private int lowest_account;

        public int getId() {
            return id;
        }

        public String getRed_account() {
            return red_account;
        }

        public int getDay_limit() {
            return day_limit;
        }

        public int getLowest_account() {
            return lowest_account;
        }
    }
}
