/*
 * Holds one coupon in a single flat shape, whichever kind it is; the constructor is the only place
 * fields are set and no setter exists, so a RedBean never changes once built.
 */
package com.example.g150t.bandenglicai.model;

/** A coupon as the coupon lists show it, built from DiscountCoupon rows. */
public class RedBean {

    private int id;
    private int red_id;
    private int red_type_id;
    private String red_title;
    /**
     * Text here, while both coupon kinds in DiscountCoupon hold day_limit as an int, so the
     * builder converts it, for example 30 to "30".
     */
    private String day_limit;
    /**
     * An int; a rate-up kind has no lowest_account of its own, so that builder supplies a value.
     */
    private int lowest_account;
    private String start_date;
    private String end_date;
    private String status;

    /**
     * Arguments are positional and several share a type, so swapping start_date and end_date, or
     * two ints, compiles but stores wrong values.
     */
    public RedBean(int id, int red_id, int red_type_id, String red_title, String day_limit,
                   int lowest_account, String start_date, String end_date, String status) {
        this.id = id;
        this.red_id = red_id;
        this.red_type_id = red_type_id;
        this.red_title = red_title;
        this.day_limit = day_limit;
        this.lowest_account = lowest_account;
        this.start_date = start_date;
        this.end_date = end_date;
        this.status = status;
    }

    public int getRed_type_id() {
        return red_type_id;
    }

    public String getRed_title() {
        return red_title;
    }

    public String getDay_limit() {
        return day_limit;
    }

    public int getLowest_account() {
        return lowest_account;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }
}
