/*
 * Lists the tenders the user still holds; each BorrowsBean is one tender keyed by tender_id, with
 * amounts, interest, extra interest and rate as doubles and the remaining days in a loosely typed
 * field.
 */
package com.example.g150t.bandenglicai.model;

import java.util.List;

/** Holding investments (tenderOrCollectionRecords.dql). */
public class InvestRecord {

    private List<BorrowsBean> borrows;

    public List<BorrowsBean> getBorrows() {
        return borrows;
    }

    /** left_days is a number of days or the text "未满标", hence Object. */
    public static class BorrowsBean {

        private int tender_id;
        private String b_name;
        private double account;
        private double interest;
        private double add_interest_account;
        private double b_apr;
        /**
         * Callers check the runtime type before casting; a cast to one form fails with
         * ClassCastException when the reply holds the other.
         */
        private Object left_days;

        public int getTender_id() {
            return tender_id;
        }

        public String getB_name() {
            return b_name;
        }

        public double getAccount() {
            return account;
        }

        public double getInterest() {
            return interest;
        }

        public double getAdd_interest_account() {
            return add_interest_account;
        }

        public double getB_apr() {
            return b_apr;
        }

        public Object getLeft_days() {
            return left_days;
        }
    }
}
