/*
 * Carries one recharge order as received: the order fields in FyRechargeWebBean and mchntKey
 * beside it, all as text and with no getters that change them.
 */
package com.example.g150t.bandenglicai.model;

/** A Fuiou recharge order. */
public class Recharge {

    private FyRechargeWebBean fyRechargeWebBean;
    private String mchntKey;

    public FyRechargeWebBean getFyRechargeWebBean() {
        return fyRechargeWebBean;
    }

    public String getMchntKey() {
        return mchntKey;
    }

    /**
     * Every field is a String, amt included, so amounts are passed on exactly as the reply wrote
     * them.
     */
    public static class FyRechargeWebBean {

        private String mchnt_cd;
        private String amt;
        private String back_url;
        private String mchnt_order_id;
        private String id_type;
        private String id_no;
        private String name;

        public String getMchnt_cd() {
            return mchnt_cd;
        }

        public String getAmt() {
            return amt;
        }

        public String getBack_url() {
            return back_url;
        }

        public String getMchnt_order_id() {
            return mchnt_order_id;
        }

        public String getId_type() {
            return id_type;
        }

        public String getId_no() {
            return id_no;
        }

        public String getName() {
            return name;
        }
    }
}
