/*
 * One poll with a question, four fixed option slots and an answer, plus fields for the viewer's
 * own state. The question, options, answer, validTill and disable_result are read-only, while
 * rendomkey, myAnswer and status have setters. Those three are therefore the only parts that code
 * may change after the poll is loaded.
 */
package com.elranex.android.Model.PlayerPojo;

public class Polldata {
    private String answer;
    /**
     * Exactly four option fields: a poll with fewer options leaves the extra slots null, and a
     * poll with more cannot be held.
     */
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String question;
    private String rendomkey;
    private String validTill;
    private String myAnswer;
    private String status;
    private String disable_result;

    public String getAnswer() {
        return answer;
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

    public String getQuestion() {
        return question;
    }

    public String getRendomkey() {
        return rendomkey;
    }

    public void setRendomkey(String rendomkey) {
        this.rendomkey = rendomkey;
    }

    public String getValidTill() {
        return validTill;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public String getStatus() {
        return status;
    }

    public String getDisable_result() {
        return disable_result;
    }
}
