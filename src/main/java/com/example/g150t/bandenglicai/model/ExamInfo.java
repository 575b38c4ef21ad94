/*
 * Carries an exam-status response made of status and msg strings, an examFlag string, a maxTender
 * string and a nested ExamUserInfoBean with the user's exam record. The nested class has the same
 * eight fields as EvaResultBean.ExamUserBean, so the two can be mapped field by field. Every value
 * passes through its setter and getter untouched.
 */
package com.example.g150t.bandenglicai.model;

public class ExamInfo {

    /**
     * msg : String
     * examFlag : String
     * examUserInfo : ExamUserInfoBean
     * status : String
     */

    private String msg;
    /**
     * Held as a String, so any flag test is a string comparison made by the caller.
     */
    private String examFlag;
    /**
     * Null until setExamUserInfo runs, so check it before reading nested fields.
     */
    private ExamUserInfoBean examUserInfo;
    private String status;
    /**
     * Declared last and missing from the doc comment above, but it is set and read like the other
     * fields.
     */
    private String maxTender;


    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setExamFlag(String examFlag) {
        this.examFlag = examFlag;
    }

    public void setExamUserInfo(ExamUserInfoBean examUserInfo) {
        this.examUserInfo = examUserInfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public String getExamFlag() {
        return examFlag;
    }

    public ExamUserInfoBean getExamUserInfo() {
        return examUserInfo;
    }

    public String getStatus() {
        return status;
    }

    public String getMaxTender() {
        return maxTender;
    }

    public void setMaxTender(String maxTender) {
        this.maxTender = maxTender;
    }

    @Override
    public String toString() {
        // The string lists msg, examFlag, examUserInfo and status only, so maxTender does not
        // appear in logged output.
        return "ExamInfo{" +
                "msg='" + msg + '\'' +
                ", examFlag='" + examFlag + '\'' +
                ", examUserInfo=" + examUserInfo +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * Has the same layout as EvaResultBean.ExamUserBean but is a separate type, so an instance of
     * one cannot be passed where the other is expected.
     */
    public static class ExamUserInfoBean {
        /**
         * id : Integer
         * status : String
         * score_total : Integer
         * exam_name : String
         * grade : String
         * grade_desc : String
         * addTime : Long
         * user_id : Integer
         */

        private int id;
        private String status;
        /**
         * Primitive int, so a missing value reads as 0, the same as a real zero score.
         */
        private int score_total;
        private String exam_name;
        private String grade;
        private String grade_desc;
        /**
         * Long value kept without conversion; it is 0 when never set.
         */
        private long addTime;
        private int user_id;

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setScore_total(int score_total) {
            this.score_total = score_total;
        }

        public void setExam_name(String exam_name) {
            this.exam_name = exam_name;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setGrade_desc(String grade_desc) {
            this.grade_desc = grade_desc;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public int getScore_total() {
            return score_total;
        }

        public String getExam_name() {
            return exam_name;
        }

        public String getGrade() {
            return grade;
        }

        public String getGrade_desc() {
            return grade_desc;
        }

        public long getAddTime() {
            return addTime;
        }

        public int getUser_id() {
            return user_id;
        }

        @Override
        public String toString() {
            // Prints all eight fields in declaration order and appears nested inside
            // ExamInfo.toString.
            return "ExamUserInfoBean{" +
                    "id=" + id +
                    ", status='" + status + '\'' +
                    ", score_total=" + score_total +
                    ", exam_name='" + exam_name + '\'' +
                    ", grade='" + grade + '\'' +
                    ", grade_desc='" + grade_desc + '\'' +
                    ", addTime=" + addTime +
                    ", user_id=" + user_id +
                    '}';
        }
    }
}
