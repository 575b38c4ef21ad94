/*
 * Carries an evaluation result made of status and msg strings, a maxTender string and a nested
 * ExamUserBean holding one user's exam record. Values come in only through the setters and leave
 * only through the getters, with nothing validated or derived. toString nests the ExamUserBean's
 * own toString, so one call prints the whole record.
 */
package com.example.g150t.bandenglicai.model;

public class EvaResultBean {

    /**
     * msg : String
     * maxTender : String
     * examUser : ExamUserBean
     * status : String
     */


    private String msg;
    /**
     * Stays null until setExamUser is called, so callers must check it before reading exam fields;
     * toString then prints examUser=null.
     */
    private ExamUserBean examUser;
    private String status;
    /**
     * Kept as a String rather than a number, so any arithmetic needs the caller to parse it first.
     */
    private String maxTender;

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public void setExamUser(ExamUserBean examUser) {
        this.examUser = examUser;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }


    public ExamUserBean getExamUser() {
        return examUser;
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
        // The field order here differs from the declaration order, so match logged output by name,
        // not position.
        return "EvaResultBean{" +
                "msg='" + msg + '\'' +
                ", maxTender='" + maxTender + '\'' +
                ", examUser=" + examUser +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * Nested record of one exam taken by a user: numeric id, score_total and user_id, text status,
     * exam name, grade and grade description, and a long addTime. Its snake_case member names
     * match the keys listed in the doc comment below.
     */
    public static class ExamUserBean {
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
         * Primitive int, so a value never set reads as 0, which cannot be told apart from a real
         * score of 0.
         */
        private int score_total;
        private String exam_name;
        private String grade;
        private String grade_desc;
        /**
         * Stored as a long with no unit conversion; it reads 0 when never set.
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
            return "ExamUserBean{" +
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
