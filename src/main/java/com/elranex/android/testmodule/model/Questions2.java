package com.elranex.android.testmodule.model;

import java.util.ArrayList;

public class Questions2 {
    private String answer;
    private ArrayList<String> answers;
    private Integer isCorrect;
    private String option5;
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
}
