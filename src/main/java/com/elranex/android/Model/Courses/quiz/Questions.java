package com.elranex.android.Model.Courses.quiz;

public class Questions {
    private String id;
    private boolean answered;
    private String user_answer;

    public String getId() {
        return id;
    }

    public boolean isAnswered() {
        return answered;
    }

    public String getUser_answer() {
        return user_answer;
    }
}
