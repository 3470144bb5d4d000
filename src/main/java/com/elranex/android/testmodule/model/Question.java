/*
 * Models one question while a test is being taken: its text, type, up to eight option slots, the
 * correct answer and explanation, plus the answering state built up during the test. Content
 * fields are only read. The answering state changes through setters and three setIsanswer
 * overloads. Each overload sets the answered flag and answer count together, and each optionally
 * replaces the answer list or stores a given answer with its selected strings.
 */
package com.elranex.android.testmodule.model;

import com.elranex.android.pdftestsolution.model.QuestionOption;

import java.util.ArrayList;
import java.util.List;

public class Question implements Cloneable {
    private String id;
    private String question;
    private String questionType;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    /**
     * None of the eight option slots has a setter, so option texts only change when the whole
     * object is rebuilt.
     */
    private String option6;
    private String option7;
    private String option8;
    private String answer;
    private String description;
    private String solution_url;
    private List<QuestionOption> optionList;
    /**
     * These two are kept as strings rather than booleans and are changed through their setters.
     */
    private String isOptionSelected;
    private String isQuestionNumberCurrent;
    private String option5;
    /**
     * selcted and selcted2 each hold mcSelection entries, each entry with a position, two colour
     * codes and a select flag.
     */
    private ArrayList<mcSelection> selcted;
    private int answerPosition;
    private int totalTimeSpent;
    /**
     * isanswer and answerCount are written only by the setIsanswer overloads, and always together;
     * answerCount has no getter.
     */
    private boolean isanswer;
    private int answerCount;
    /**
     * answers starts as an empty list, so getAnswers returns non-null until setAnswers or the
     * three-argument setIsanswer stores null.
     */
    private ArrayList answers = new ArrayList();
    private String config_id;
    private ArrayList<mcSelection> selcted2;
    private String givenAnswer;
    /**
     * selectedString is written only by its setter and by the four-argument setIsanswer.
     * selectedValue starts null and has no writer but its setter.
     */
    private ArrayList<String> selectedString;
    private ArrayList<Integer> selectedValue;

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

    public String getOption5() {
        return option5;
    }

    public String getOption6() {
        return option6;
    }

    public String getOption7() {
        return option7;
    }

    public String getOption8() {
        return option8;
    }

    public String getAnswer() {
        return answer;
    }

    public String getDescription() {
        return description;
    }

    public String getSolution_url() {
        return solution_url;
    }

    public List<QuestionOption> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<QuestionOption> optionList) {
        this.optionList = optionList;
    }

    public ArrayList<mcSelection> getSelcted() {
        return selcted;
    }

    /**
     * Accepts a raw ArrayList; getSelcted hands the same list back typed as a list of mcSelection.
     */
    public void setSelcted(ArrayList selcted) {
        this.selcted = selcted;
    }

    public int getAnswerPosition() {
        return answerPosition;
    }

    public int getTotalTimeSpent() {
        return totalTimeSpent;
    }

    public void setTotalTimeSpent(int totalTimeSpent) {
        this.totalTimeSpent = totalTimeSpent;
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

    /**
     * Leaves answers, givenAnswer and selectedString unchanged.
     */
    public void setIsanswer(boolean isanswer, int answerCount) {
        this.isanswer = isanswer;
        this.answerCount = answerCount;
    }

    /**
     * Stores a reference to the caller's list, not a copy, so later changes the caller makes to
     * that list show up here.
     */
    public void setIsanswer(boolean isanswer, int answerCount, ArrayList answers) {
        this.isanswer = isanswer;
        this.answerCount = answerCount;
        this.answers = answers;
    }

    /**
     * Leaves the answers list untouched, so it can still hold a selection stored earlier.
     */
    public void setIsanswer(boolean isanswer, int answerCount, String givenAnswer, ArrayList<String> selectedString) {
        this.isanswer = isanswer;
        this.answerCount = answerCount;
        this.givenAnswer = givenAnswer;
        this.selectedString = selectedString;
    }

    public boolean isIsanswer() {
        return isanswer;
    }

    public String getGivenAnswer() {
        return givenAnswer;
    }

    public String getConfigId() {
        return config_id;
    }

    public ArrayList<mcSelection> getSelcted2() {
        return selcted2;
    }

    public void setSelcted2(ArrayList<mcSelection> selcted2) {
        this.selcted2 = selcted2;
    }

    public ArrayList<String> getSelectedString() {
        return selectedString;
    }

    public void setSelectedString(ArrayList<String> selectedString) {
        this.selectedString = selectedString;
    }

    public ArrayList<Integer> getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(ArrayList<Integer> selectedValue) {
        this.selectedValue = selectedValue;
    }

    // A shallow copy: the option list is shared until one of the two is given a new list.
    @Override
    public Object clone() {
        // Every list field is shared with the copy, not just the option list, so adding to answers
        // or selectedString on one also changes the other.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen because the class implements Cloneable. It is rethrown as an
            // AssertionError rather than returning null.
            throw new AssertionError(e);
        }
    }
}
