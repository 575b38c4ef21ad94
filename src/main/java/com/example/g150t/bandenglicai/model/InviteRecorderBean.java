/*
 * Carries an invitation-record response made of status and msg strings, rewardTotal as a double,
 * ticketNum and inviteNum counts, and a logList of LogListBean rows, one per invite entry. The
 * top-level totals are stored separately from the rows. Nothing here adds the rows' reward values
 * into rewardTotal, so the two can disagree if the source data does. toString nests every row's
 * own toString, so a long list gives a long string.
 */
package com.example.g150t.bandenglicai.model;

import java.util.List;

public class InviteRecorderBean {


    private String msg;
    /**
     * A double, so money values carry binary rounding; format the value before display rather than
     * comparing for exact equality.
     */
    private double rewardTotal;//红包总金额
    private int ticketNum;//奖券
    private int inviteNum;//成功邀请好友个数
    private String status;
    /**
     * Null until setLogList is called. Both an empty list and null are possible, so check for both
     * before iterating.
     */
    private List<LogListBean> logList;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRewardTotal(double rewardTotal) {
        this.rewardTotal = rewardTotal;
    }

    public void setTicketNum(int ticketNum) {
        this.ticketNum = ticketNum;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLogList(List<LogListBean> logList) {
        this.logList = logList;
    }

    public String getMsg() {
        return msg;
    }

    public double getRewardTotal() {
        return rewardTotal;
    }

    public int getTicketNum() {
        return ticketNum;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public String getStatus() {
        return status;
    }

    public List<LogListBean> getLogList() {
        return logList;
    }

    @Override
    public String toString() {
        return "InviteRecorderBean{" +
                "msg='" + msg + '\'' +
                ", rewardTotal=" + rewardTotal +
                ", ticketNum=" + ticketNum +
                ", inviteNum=" + inviteNum +
                ", status='" + status + '\'' +
                ", logList=" + logList +
                '}';
    }

    /**
     * One invite log row, with keys that follow the sample in the comment below. In that sample
     * tender_id, red_id and dealtime are null, and these three fields are typed Object so they can
     * hold a value of any type; callers must check for null and cast.
     */
    public static class LogListBean {
        /**
         * user_id : 112
         * tender_id : null
         * addtime : 1475230034
         * red_id : null
         * invites_mobile : String
         * invites_userid : 113
         * reward : 20.0
         * dealtime : null
         * color :
         * desc : 现金
         * status : 2
         * id : 8103
         * type : cash
         */

        private int user_id;
        private Object tender_id;
        /**
         * Held as a long with no conversion applied.
         */
        private long addtime;
        private Object red_id;
        /**
         * Text held as given; the class applies no masking or format check.
         */
        private String invites_mobile;
        /**
         * Primitive int, so a missing value reads as 0.
         */
        private int invites_userid;
        /**
         * A double like rewardTotal, so the same rounding care applies when adding rows together.
         */
        private double reward;//该条邀请获得的红包金额
        private Object dealtime;
        /**
         * The sample shows this empty. An empty string and null can both occur, so check for both.
         */
        private String color;
        private String desc;
        /**
         * An int code here, while the outer class keeps status as a String, so the two are
         * compared differently.
         */
        private int status;
        private int id;
        /**
         * A String such as cash in the sample, so any branching on it is a string comparison.
         */
        private String type;

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setTender_id(Object tender_id) {
            this.tender_id = tender_id;
        }

        public void setAddtime(long addtime) {
            this.addtime = addtime;
        }

        public void setRed_id(Object red_id) {
            this.red_id = red_id;
        }

        public void setInvites_mobile(String invites_mobile) {
            this.invites_mobile = invites_mobile;
        }

        public void setInvites_userid(int invites_userid) {
            this.invites_userid = invites_userid;
        }

        public void setReward(double reward) {
            this.reward = reward;
        }

        public void setDealtime(Object dealtime) {
            this.dealtime = dealtime;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getUser_id() {
            return user_id;
        }

        public Object getTender_id() {
            return tender_id;
        }

        public long getAddtime() {
            return addtime;
        }

        public Object getRed_id() {
            return red_id;
        }

        public String getInvites_mobile() {
            return invites_mobile;
        }

        public int getInvites_userid() {
            return invites_userid;
        }

        public double getReward() {
            return reward;
        }

        public Object getDealtime() {
            return dealtime;
        }

        public String getColor() {
            return color;
        }

        public String getDesc() {
            return desc;
        }

        public int getStatus() {
            return status;
        }

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            // The Object-typed fields are printed through string concatenation, so null shows as
            // null and other values use their own toString.
            return "LogListBean{" +
                    "user_id=" + user_id +
                    ", tender_id=" + tender_id +
                    ", addtime=" + addtime +
                    ", red_id=" + red_id +
                    ", invites_mobile='" + invites_mobile + '\'' +
                    ", invites_userid=" + invites_userid +
                    ", reward=" + reward +
                    ", dealtime=" + dealtime +
                    ", color='" + color + '\'' +
                    ", desc='" + desc + '\'' +
                    ", status=" + status +
                    ", id=" + id +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}
