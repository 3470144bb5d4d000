/*
 * Pairs a question id with an answer string; both fields have getters only.
 */
package com.elranex.android.testmodule.model;

public class AnswersResumeResponse {
    private String question_id;
    private String answer;

    public String getQuestion_id() {
        return question_id;
    }

    public String getAnswer() {
        return answer;
    }
}
