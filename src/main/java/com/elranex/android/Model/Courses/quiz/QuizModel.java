package com.elranex.android.Model.Courses.quiz;

import java.util.ArrayList;

public class QuizModel {
    private ArrayList<Questions> question_bank;

    public ArrayList<Questions> getQuestion_bank() {
        return question_bank;
    }
}
