/*
 * Holds one question as it appears in a result report: its text, five option slots, the correct
 * answer, the explanation and how it was answered. It is read-only, and every field may be null,
 * so readers check before use.
 */
package com.elranex.android.testmodule.model;

import java.util.ArrayList;

public class Questions2 {
    private String id;
    private String question;
    private String questionType;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String description;
    private String solution_url;
    private String answer;
    /**
     * Read by position: index i refers to option letter 'A' + i, and only the exact string "1"
     * marks it chosen.
     */
    private ArrayList<String> answers;
    /**
     * Boxed, so a missing value stays null. The solution view treats only 1 as correct.
     */
    private Integer isCorrect;
    private String option5;
    /**
     * Free text compared without regard to case; the solution view treats only "answered" as
     * attempted.
     */
    private String state;

    public String getAnswer() {
        return answer;
    }

    public ArrayList<String> getAnswers() {
        return answers;
    }

    public Integer getIsCorrect() {
        return isCorrect;
    }

    public String getOption5() {
        return option5;
    }

    public String getState() {
        return state;
    }

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getDescription() {
        return description;
    }

    public String getSolution_url() {
        return solution_url;
    }
}
