/*
 * Plain data holders for a rent detail result. RentDetailBean wraps one TenderInfoBean with
 * message and status strings, TenderInfoBean carries the tender's id, times, amounts and text
 * fields plus a list of RepayListBean rows, and each row holds three strings. No method validates,
 * converts or computes anything: setters store what they are given, getters hand it back, and each
 * toString nests the inner objects' own toString output.
 */
package com.example.g150t.bandenglicai.model;

import java.util.List;

public class RentDetailBean {

    /**
     * Null until setTenderInfo is called, so getTenderInfo returns null before then and toString
     * prints "tenderInfo=null".
     */
    private TenderInfoBean tenderInfo;
    private String message;
    /**
     * Kept as raw text, and this class gives its values no meaning, so callers compare the string
     * themselves.
     */
    private String status;

    public void setTenderInfo(TenderInfoBean tenderInfo) {
        this.tenderInfo = tenderInfo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public TenderInfoBean getTenderInfo() {
        return tenderInfo;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, so a set tenderInfo expands through
        // TenderInfoBean.toString, which in turn expands repayList.
        return "RentDetailBean{" +
                "tenderInfo=" + tenderInfo +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * Static nested, so it can be created without an enclosing RentDetailBean instance.
     */
    public static class TenderInfoBean {

        private int tenderId;
        /**
         * The three time fields are longs that default to 0 when never set, and this class applies
         * no unit or time zone to them.
         */
        private long buyTime;
        private long startTime;
        private long endTime;
        /**
         * timeLimit and apr are stored as text, unlike amount and interest, so any arithmetic on
         * them needs parsing outside this class.
         */
        private String timeLimit;
        private String apr;
        /**
         * Held as double, so sums of these values can carry binary rounding error, e.g. 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double amount;
        private double interest;
        private String borrowName;
        private String tenderStatus;

        private String repayMethod;

        private String filePath;

        /**
         * Stored by reference: setRepayList keeps the caller's list and getRepayList returns that
         * same list, so a change made through either side is seen by both, and it stays null until
         * set.
         */
        private List<RepayListBean> repayList;

        public void setBorrowName(String borrowName) {
            this.borrowName = borrowName;
        }

        public void setApr(String apr) {
            this.apr = apr;
        }

        public void setInterest(double interest) {
            this.interest = interest;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setTimeLimit(String timeLimit) {
            this.timeLimit = timeLimit;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setBuyTime(long buyTime) {
            this.buyTime = buyTime;
        }

        public void setTenderStatus(String tenderStatus) {
            this.tenderStatus = tenderStatus;
        }

        public void setRepayMethod(String repayMethod) {
            this.repayMethod = repayMethod;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setTenderId(int tenderId) {
            this.tenderId = tenderId;
        }

        public void setRepayList(List<RepayListBean> repayList) {
            this.repayList = repayList;
        }

        public String getBorrowName() {
            return borrowName;
        }

        public String getApr() {
            return apr;
        }

        public double getInterest() {
            return interest;
        }

        public double getAmount() {
            return amount;
        }

        public String getTimeLimit() {
            return timeLimit;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getBuyTime() {
            return buyTime;
        }

        public String getTenderStatus() {
            return tenderStatus;
        }

        public String getRepayMethod() {
            return repayMethod;
        }

        public String getFilePath() {
            return filePath;
        }

        public int getTenderId() {
            return tenderId;
        }

        public List<RepayListBean> getRepayList() {
            return repayList;
        }

        @Override
        public String toString() {
            return "TenderInfoBean{" +
                    "tenderId=" + tenderId +
                    ", buyTime=" + buyTime +
                    ", startTime=" + startTime +
                    ", endTime=" + endTime +
                    ", timeLimit='" + timeLimit + '\'' +
                    ", apr='" + apr + '\'' +
                    ", amount=" + amount +
                    ", interest=" + interest +
                    ", borrowName='" + borrowName + '\'' +
                    ", tenderStatus='" + tenderStatus + '\'' +
                    ", repayMethod='" + repayMethod + '\'' +
                    ", filePath='" + filePath + '\'' +
                    ", repayList=" + repayList +
                    '}';
        }

        /**
         * One row of three strings, all null until set, and toString quotes each of them.
         */
        public static class RepayListBean {

            private String color;
            private String label;
            private String value;

            public void setColor(String color) {
                this.color = color;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getColor() {
                return color;
            }

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }

            @Override
            public String toString() {
                return "RepayListBean{" +
                        "color='" + color + '\'' +
                        ", label='" + label + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }
        }
    }
}
