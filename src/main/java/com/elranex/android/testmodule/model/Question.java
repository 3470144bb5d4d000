package com.elranex.android.testmodule.model;

import java.util.ArrayList;

public class Question {
    private String isOptionSelected;
    private String isQuestionNumberCurrent;
    private String option5;
    private ArrayList selcted;
    private int answerPosition;
    private boolean isanswer;
    private int answerCount;
    private ArrayList answers;

    public String getIsOptionSelected() {
        return isOptionSelected;
    }

    public void setIsOptionSelected(String isOptionSelected) {
        this.isOptionSelected = isOptionSelected;
    }

    public String getIsQuestionNumberCurrent() {
        return isQuestionNumberCurrent;
    }

    public void setIsQuestionNumberCurrent(String isQuestionNumberCurrent) {
        this.isQuestionNumberCurrent = isQuestionNumberCurrent;
    }

    public String getOption5() {
        return option5;
    }

    public ArrayList getSelcted() {
        return selcted;
    }

    public void setSelcted(ArrayList selcted) {
        this.selcted = selcted;
    }

    public void setAnswerPosition(int answerPosition) {
        this.answerPosition = answerPosition;
    }

    public ArrayList getAnswers() {
        return answers;
    }

    public void setAnswers(ArrayList answers) {
        this.answers = answers;
    }

    public void setIsanswer(boolean isanswer, int answerCount) {
        this.isanswer = isanswer;
        this.answerCount = answerCount;
    }
}
