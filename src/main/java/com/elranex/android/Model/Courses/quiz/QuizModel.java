/*
 * Holds a quiz's question bank and header info, plus two values a caller sets: whether the quiz is
 * being resumed and a question count. When never set, these primitives start as false and 0. The
 * bank and the header are filled from outside the class and are null until then.
 */
package com.elranex.android.Model.Courses.quiz;

import java.util.ArrayList;

public class QuizModel {
    private ArrayList<Questions> question_bank;
    private BasicInfo basic_info;
    private boolean resume;
    private int quesCount;

    public ArrayList<Questions> getQuestion_bank() {
        return question_bank;
    }

    public BasicInfo getBasic_info() {
        return basic_info;
    }

    public boolean isResume() {
        return resume;
    }

    public void setResume(boolean resume) {
        this.resume = resume;
    }

    public int getQuesCount() {
        return quesCount;
    }

    public void setQuesCount(int quesCount) {
        this.quesCount = quesCount;
    }

    /**
     * Static, so it can be created without an enclosing QuizModel. time_in_mins is a string, and
     * setTime_in_mins can overwrite it after loading.
     */
    public static class BasicInfo {
        private String id;
        private String test_series_name;
        private String time_in_mins;

        public String getId() {
            return id;
        }

        public String getTest_series_name() {
            return test_series_name;
        }

        public String getTime_in_mins() {
            return time_in_mins;
        }

        public void setTime_in_mins(String time_in_mins) {
            this.time_in_mins = time_in_mins;
        }
    }
}
