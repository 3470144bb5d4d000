/*
 * One quiz question with its options and the user's chosen answer, where answered is kept in step
 * with that answer.
 */
package com.elranex.android.Model.Courses.quiz;

public class Questions {
    private String id;
    private boolean answered;
    private String user_answer;
    private String question;
    private java.util.List<String> options;

    public String getId() {
        return id;
    }

    public boolean isAnswered() {
        return answered;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public String getQuestion() {
        return question;
    }

    public java.util.List<String> getOptions() {
        return options;
    }

    /**
     * Derives answered from the new value: null or "" gives false, while "B" gives true. The two
     * fields therefore cannot drift apart through this setter.
     */
    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
        this.answered = user_answer != null && !user_answer.isEmpty();
    }
}
