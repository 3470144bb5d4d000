/*
 * Holds one answer submission for a set: the user id and name, the correct and incorrect counts,
 * marks, bonus and time, all as strings, plus an int auto_id. The three constructors each fill a
 * different subset of fields and leave the rest null. The nested comparator orders submissions by
 * marks.
 */
package com.elranex.android.table;

import java.util.Comparator;

public class ModelAnswerSubmission {

    public int auto_id;

    public String setid;
    public String userId;
    public String correct;
    public String incorrect;
    public String marks;
    public String bonus;
    public String time;
    public String userName;

    /**
     * Fills only correct and incorrect, so marks stays null. An object built this way can't go
     * through the comparator until setMarks has been called.
     */
    public ModelAnswerSubmission(String correct, String incorrect) {
        this.correct = correct;
        this.incorrect = incorrect;
    }

    public int getAuto_id() {
        return auto_id;
    }

    public String getBonus() {
        return bonus;
    }

    public String getCorrect() {
        return correct;
    }

    public String getIncorrect() {
        return incorrect;
    }

    public String getMarks() {
        return marks;
    }

    public String getSetid() {
        return setid;
    }

    public String getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAuto_id(int auto_id) {
        this.auto_id = auto_id;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public void setIncorrect(String incorrect) {
        this.incorrect = incorrect;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public void setSetid(String setid) {
        this.setid = setid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The setId argument is stored in the field named setid; marks, incorrect, bonus and time are
     * left null.
     */
    public ModelAnswerSubmission(String correct, String userName, String userId, String setId) {
        this.correct = correct;
        this.userName = userName;
        this.userId = userId;
        this.setid = setId;
    }

    public ModelAnswerSubmission() {
    }

    public static class ModelAnswerSubmissionComparator implements Comparator<ModelAnswerSubmission> {

        // Sorts by marks, highest first
        @Override
        public int compare(ModelAnswerSubmission lhs, ModelAnswerSubmission rhs) {
            // Parses both marks as ints and returns rhs minus lhs. For example, lhs at 80 and rhs
            // at 50 gives 50 - 80 = -30, which places lhs first. A null or non-numeric marks value
            // throws NumberFormatException.
            return Integer.parseInt(rhs.getMarks()) - Integer.parseInt(lhs.getMarks());
        }
    }
}
