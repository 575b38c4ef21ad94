/*
 * Holds the risk questionnaire as questions, each with its own list of options. The screen marks
 * options through the client-only select flag, and the ids of marked options are what
 * TestAnswerBean carries back. Ids here are ints, which fits TestAnswerBean's digit-only strings.
 */
package com.example.g150t.bandenglicai.model;

import java.util.List;

/** The risk questionnaire. */
public class QuestionNaireBean {

    private String status;
    private List<ExamListBean> examList;

    public String getStatus() {
        return status;
    }

    public List<ExamListBean> getExamList() {
        return examList;
    }

    /** One question. */
    public static class ExamListBean {

        /**
         * The question's position as an int; order follows this value and not its index in the
         * list.
         */
        private int sort;
        private String title;
        private List<AnswerListBean> answerList;

        public int getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public List<AnswerListBean> getAnswerList() {
            return answerList;
        }

        /** One option; select is set on the client only. */
        public static class AnswerListBean {

            private int id;
            /**
             * Ties the option to its question; together with id it forms one TestAnswerBean pair.
             */
            private int question_id;
            private String answer_option;
            private String answer_lable;
            /**
             * Starts false, since nothing in the reply sets it; only setSelect changes it.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public int getQuestion_id() {
                return question_id;
            }

            public String getAnswer_option() {
                return answer_option;
            }

            public String getAnswer_lable() {
                return answer_lable;
            }

            /**
             * Named getSelect rather than isSelect, so callers use this exact accessor.
             */
            public boolean getSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
