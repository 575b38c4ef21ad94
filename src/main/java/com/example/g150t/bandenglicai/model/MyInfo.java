/*
 * Gathers the account overview: balances in AccountBean, the phone number in MobileBean, total
 * repaid interest in CountBorrowTenderMap1Bean, and a few counts and flags at top level. Counts
 * arrive in mixed types, investCount and redCount as ints while acLogCount is text, so each is
 * read with the accessor's own type.
 */
package com.example.g150t.bandenglicai.model;

/** Account overview of the logged-in user. */
public class MyInfo {

    private AccountBean account;
    private MobileBean mobile;
    private String disclosureUrl;
    private CountBorrowTenderMap1Bean countBorrowTenderMap1;
    private int investCount;
    private int redCount;
    /**
     * Text, not a boolean, so it is checked by string comparison.
     */
    private String havedBankCard;
    /**
     * Held as text even though it is a count, so it needs a parse before any arithmetic.
     */
    private String acLogCount;

    public AccountBean getAccount() {
        return account;
    }

    public MobileBean getMobile() {
        return mobile;
    }

    public String getDisclosureUrl() {
        return disclosureUrl;
    }

    public CountBorrowTenderMap1Bean getCountBorrowTenderMap1() {
        return countBorrowTenderMap1;
    }

    public int getInvestCount() {
        return investCount;
    }

    public int getRedCount() {
        return redCount;
    }

    public String getHavedBankCard() {
        return havedBankCard;
    }

    public String getAcLogCount() {
        return acLogCount;
    }

    public static class AccountBean {

        /**
         * total, collection and use_money are doubles and are rounded for display.
         */
        private double total;
        private double collection;
        private double use_money;

        public double getTotal() {
            return total;
        }

        public double getCollection() {
            return collection;
        }

        public double getUse_money() {
            return use_money;
        }
    }

    public static class MobileBean {

        private String mobileNum;

        public String getMobileNum() {
            return mobileNum;
        }
    }

    public static class CountBorrowTenderMap1Bean {

        private double repaymentYesinterestTotal;

        public double getRepaymentYesinterestTotal() {
            return repaymentYesinterestTotal;
        }
    }
}
