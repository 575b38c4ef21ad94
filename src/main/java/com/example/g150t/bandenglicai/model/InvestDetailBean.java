/*
 * Holds one product's full detail: the product itself, the user's balance, the tender log, the
 * usable coupons and a few flags. Because the whole graph travels as an intent extra, this class
 * and every nested bean implement Serializable; a new nested type without it makes serialization
 * fail at runtime with NotSerializableException. No serialVersionUID is declared, so Java computes
 * one from each class's shape.
 */
package com.example.g150t.bandenglicai.model;

import java.io.Serializable;
import java.util.List;

/** One product with its tender log, the user's balance and coupons; an intent extra, so all Serializable. */
public class InvestDetailBean implements Serializable {

    private BorrowBean borrow;
    private AccountBean account;
    /**
     * List itself is not Serializable, so serializing succeeds only if the list object that fills
     * this field is a serializable implementation.
     */
    private List<TendersBean> tenders;
    private List<RedsBean> reds;
    private String common_problems;
    private String isNew;
    private String collectTime;

    public BorrowBean getBorrow() {
        return borrow;
    }

    public AccountBean getAccount() {
        return account;
    }

    public List<TendersBean> getTenders() {
        return tenders;
    }

    public List<RedsBean> getReds() {
        return reds;
    }

    public String getCommon_problems() {
        return common_problems;
    }

    public String getIsNew() {
        return isNew;
    }

    public String getCollectTime() {
        return collectTime;
    }

    /** begin_time: epoch ms; repayment_time: epoch seconds; is_day 1 means days. */
    public static class BorrowBean implements Serializable {

        private String name;
        private double apr;
        private int is_day;
        private int time_limit;
        private double lowest_account;
        private double most_account;
        private double funds;
        private double part_account;
        private String content;
        private String risk_warning;
        private double account;
        private double account_yes;
        /**
         * begin_time and repayment_time are both text but use different units: a repayment_time of
         * "1500000000" is the same instant as a begin_time of "1500000000000".
         */
        private String begin_time;
        private String repayment_time;
        private int style;
        private int type;
        private String isPresell;
        /**
         * An int here, whereas Invest has no status per row and chooses products by status in the
         * request instead.
         */
        private int status;

        public String getName() {
            return name;
        }

        public double getApr() {
            return apr;
        }

        public int getIs_day() {
            return is_day;
        }

        public int getTime_limit() {
            return time_limit;
        }

        public double getLowest_account() {
            return lowest_account;
        }

        public double getMost_account() {
            return most_account;
        }

        public double getFunds() {
            return funds;
        }

        public double getPart_account() {
            return part_account;
        }

        public String getContent() {
            return content;
        }

        public String getRisk_warning() {
            return risk_warning;
        }

        public double getAccount() {
            return account;
        }

        public double getAccount_yes() {
            return account_yes;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public String getRepayment_time() {
            return repayment_time;
        }

        public int getStyle() {
            return style;
        }

        public int getType() {
            return type;
        }

        public String getIsPresell() {
            return isPresell;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class AccountBean implements Serializable {

        /**
         * The user's available balance, as a double; it is read alongside the product's limits
         * when an amount is chosen.
         */
        private double use_money;

        public double getUse_money() {
            return use_money;
        }
    }

    /** addtime is epoch seconds. */
    public static class TendersBean implements Serializable {

        /**
         * Seconds as text, so it is parsed to a long and multiplied by 1000 before any
         * millisecond-based formatting.
         */
        private String addtime;
        private String userName;
        private double account;
        private String contract_no;

        public String getAddtime() {
            return addtime;
        }

        public String getUserName() {
            return userName;
        }

        public double getAccount() {
            return account;
        }

        public String getContract_no() {
            return contract_no;
        }
    }

    /** A usable coupon; red_type_id 1 rate-up, 2 deduction. */
    public static class RedsBean implements Serializable {

        private int id;
        private int red_type_id;
        private String red_title;
        /**
         * A float here, while DiscountCoupon.AddRedsBean keeps add_percent as text, so values move
         * between them only with a conversion.
         */
        private float add_percent;
        private int day_limit;
        /**
         * An int, while the product's lowest_account above is a double; comparing the two widens
         * the int.
         */
        private int lowest_account;
        private String start_date;
        private String end_date;

        public int getId() {
            return id;
        }

        public int getRed_type_id() {
            return red_type_id;
        }

        public String getRed_title() {
            return red_title;
        }

        public float getAdd_percent() {
            return add_percent;
        }

        public int getDay_limit() {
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
}
