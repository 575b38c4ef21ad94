/*
 * Lists tenders that have already been repaid; every CollectionsBean is one tender, keyed by
 * tender_id, with its amount, rate and interest carried as doubles.
 */
package com.example.g150t.bandenglicai.model;

import java.util.List;

/** Repaid investments (tenderOrCollectionRecords.dql with type "collection"). */
public class Collection {

    /**
     * Stays null when nothing fills it; an empty reply list and a missing one look different to
     * callers.
     */
    private List<CollectionsBean> collections;

    public List<CollectionsBean> getCollections() {
        return collections;
    }

    /**
     * Money and rate fields are doubles, so values like 0.1 carry binary rounding and should be
     * formatted before display.
     */
    public static class CollectionsBean {

        private int tender_id;
        private String b_name;
        private double bt_account;
        private double b_apr;
        private double interest;

        public int getTender_id() {
            return tender_id;
        }

        public String getB_name() {
            return b_name;
        }

        public double getBt_account() {
            return bt_account;
        }

        public double getB_apr() {
            return b_apr;
        }

        public double getInterest() {
            return interest;
        }
    }
}
