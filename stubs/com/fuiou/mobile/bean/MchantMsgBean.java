// Stands in for the Fuiou mobile pay SDK's MchantMsgBean: the merchant's payment request.
package com.fuiou.mobile.bean;

public class MchantMsgBean {
    private String mchntCd;
    private String amt;
    private String cardNo;
    private String iDcardType;
    private String orderId;
    private String userId;
    private String iDNo;
    private String userName;
    private String backUrl;
    private String key;
    private String payType;

    public void setMchntCd(String mchntCd) { this.mchntCd = mchntCd; }
    public void setAmt(String amt) { this.amt = amt; }
    public void setCardNo(String cardNo) { this.cardNo = cardNo; }
    public void setIDcardType(String iDcardType) { this.iDcardType = iDcardType; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setIDNo(String iDNo) { this.iDNo = iDNo; }
    public void setUserName(String userName) { this.userName = userName; }
    public void setBackUrl(String backUrl) { this.backUrl = backUrl; }
    public void setKey(String key) { this.key = key; }
    public void setPayType(String payType) { this.payType = payType; }

    public String getMchntCd() { return mchntCd; }
    public String getAmt() { return amt; }
    public String getCardNo() { return cardNo; }
    public String getOrderId() { return orderId; }
    public String getKey() { return key; }
}
