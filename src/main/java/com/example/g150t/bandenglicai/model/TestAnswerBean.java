/*
 * Pairs a question id with an answer id and renders them as one JSON object through toString.
 */
package com.example.g150t.bandenglicai.model;

/** One chosen answer; a list of them is sent as examInfo, so toString gives a JSON object. */
public class TestAnswerBean {

    private String question_id;
    private String answer_id;

    public TestAnswerBean(String question_id, String answer_id) {
        this.question_id = question_id;
        this.answer_id = answer_id;
    }

    /** {"question_id":1,"answer_id":11}; both ids are whole numbers (String.valueOf(int)). */
    @Override
    public String toString() {
        // Ids are inserted without quotes, so they must be digit strings for the text to stay
        // valid JSON: "3" and "12" give {"question_id":3,"answer_id":12}. Java's list toString
        // joins such items as [{...}, {...}], which is also valid JSON.
        return "{\"question_id\":" + question_id + ",\"answer_id\":" + answer_id + "}";
    }
}
