/*
 * Wraps one page of fund-flow rows; each LogsBean gives a type name, a signed amount as text and a
 * millisecond timestamp.
 */
package com.example.g150t.bandenglicai.model;

import java.util.List;

/** One page of the fund-flow log. */
public class MoneyRecordDetail {

    private List<LogsBean> logs;

    public List<LogsBean> getLogs() {
        return logs;
    }

    /** One fund-flow row; money is signed text such as "+1000.00", addtime is epoch ms. */
    public static class LogsBean {

        private String typeName;
        /**
         * Double.parseDouble accepts the leading sign, so "+1000.00" parses to 1000.0 and "-50.00"
         * to -50.0.
         */
        private String money;
        /**
         * A long because epoch milliseconds overflow an int.
         */
        private long addtime;

        public String getTypeName() {
            return typeName;
        }

        public String getMoney() {
            return money;
        }

        public long getAddtime() {
            return addtime;
        }
    }
}
