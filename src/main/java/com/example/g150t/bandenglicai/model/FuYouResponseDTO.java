/*
 * Mutable holder for the payment callback: every field is a String with a matching getter and
 * setter, so each value is filled one at a time through setters rather than by a constructor. No
 * value is parsed or checked here, and amounts and codes stay exactly as received.
 */
package com.example.g150t.bandenglicai.model;

/** The Fuiou pay callback message, filled by FuYouUtils.parseResponse. */
public class FuYouResponseDTO {

    /**
     * Field, getter and setter names keep the upper-case spelling, for example getRESPONSECODE;
     * renaming one breaks every caller that uses the accessor.
     */
    private String VERSION;
    private String TYPE;
    private String RESPONSECODE;
    private String RESPONSEMSG;
    private String MCHNTCD;
    private String MCHNTORDERID;
    private String ORDERID;
    private String BANKCARD;
    /**
     * Still text, so any sum or comparison needs a numeric parse by the caller.
     */
    private String AMT;
    private String SIGN;

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getRESPONSECODE() {
        return RESPONSECODE;
    }

    public void setRESPONSECODE(String RESPONSECODE) {
        this.RESPONSECODE = RESPONSECODE;
    }

    public String getRESPONSEMSG() {
        return RESPONSEMSG;
    }

    public void setRESPONSEMSG(String RESPONSEMSG) {
        this.RESPONSEMSG = RESPONSEMSG;
    }

    public String getMCHNTCD() {
        return MCHNTCD;
    }

    public void setMCHNTCD(String MCHNTCD) {
        this.MCHNTCD = MCHNTCD;
    }

    public String getMCHNTORDERID() {
        return MCHNTORDERID;
    }

    public void setMCHNTORDERID(String MCHNTORDERID) {
        this.MCHNTORDERID = MCHNTORDERID;
    }

    public String getORDERID() {
        return ORDERID;
    }

    public void setORDERID(String ORDERID) {
        this.ORDERID = ORDERID;
    }

    public String getBANKCARD() {
        return BANKCARD;
    }

    public void setBANKCARD(String BANKCARD) {
        this.BANKCARD = BANKCARD;
    }

    public String getAMT() {
        return AMT;
    }

    public void setAMT(String AMT) {
        this.AMT = AMT;
    }

    public String getSIGN() {
        return SIGN;
    }

    public void setSIGN(String SIGN) {
        this.SIGN = SIGN;
    }
}
