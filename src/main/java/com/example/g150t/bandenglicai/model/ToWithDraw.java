/*
 * Holds the cash-out form's reply, read only through getters. Both amounts stay strings and must
 * be parsed before any arithmetic. The card reuses BankCard's nested bean type, so a change to
 * that type also changes how this reply is read.
 */
package com.example.g150t.bandenglicai.model;

/** Reply of toCash.dql: the withdrawable and non-withdrawable amounts (yuan) and the bound card. */
public class ToWithDraw {

    private String status;
    private String msg;
    private String cash_money;
    private String no_cash_money;
    private BankCard.BankCardBean bankCard;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getCash_money() {
        return cash_money;
    }

    public String getNo_cash_money() {
        return no_cash_money;
    }

    public BankCard.BankCardBean getBankCard() {
        return bankCard;
    }
}
