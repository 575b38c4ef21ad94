/*
 * Holds the bound-card reply. The top level carries the status, the single bound card, and the
 * list of banks to choose from. WithDrawActivity reads the nested BankCardBean for the card's bank
 * name and number. Either part may be absent depending on the reply, so callers check the status
 * first.
 */
package com.example.g150t.bandenglicai.model;

import java.util.List;

/** Bound-card reply; the same reply carries the bank list for the bind screen. */
public class BankCard {

    private String status;
    private BankCardBean bankCard;
    private List<BanklistsBean> banklists;

    public String getStatus() {
        return status;
    }

    public BankCardBean getBankCard() {
        return bankCard;
    }

    public List<BanklistsBean> getBanklists() {
        return banklists;
    }

    /** The bound card; bank is the bank's name. */
    public static class BankCardBean {

        /**
         * The full card number; WithDrawActivity shows only its last four characters.
         */
        private String bank_cardno;
        private String bank;

        public String getBank_cardno() {
            return bank_cardno;
        }

        public String getBank() {
            return bank;
        }
    }

    /** One bank of the picker; value is what checkCard sends. */
    public static class BanklistsBean {

        private int id;
        /**
         * Sent to the server, while name is what the picker shows.
         */
        private String value;
        private String name;

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }
}
