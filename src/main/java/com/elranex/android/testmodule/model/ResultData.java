/*
 * Holds the result of a submitted test: question lists in two languages, leaderboard entries,
 * report videos, question dumps and summary figures. Every count, the rank, the marks and the
 * dates are kept as strings, so any arithmetic or sorting needs parsing first and can fail on null
 * or non-numeric text. Only the two question lists, the dump list, the total and the id have
 * setters, so these are the only fields a caller can change after the object is built.
 */
package com.elranex.android.testmodule.model;

import java.util.ArrayList;

public class ResultData {
    private ArrayList<TopTenList> top_ten_list;
    private ArrayList<TestReportVideos> test_report_videos;
    private ArrayList<QuestionDumps> question_dump;
    /**
     * Questions in report order; ViewSolutionFragment indexes this list with its position
     * argument.
     */
    private ArrayList<Questions2> questions;
    /**
     * Nothing here requires this list to match questions in length or order.
     */
    private ArrayList<Questions2> questionsHindi;
    private String correct_count;
    private String incorrect_count;
    /**
     * Like the other counts, a string; it is not derived from the question lists.
     */
    private String non_attempt;
    private String total_questions;
    private String user_rank;
    private String marks;
    private String lang_id;
    private String isFeedbackAvailable;
    private String result_date;
    private String test_series_name;
    private String omr_options;
    private String id;

    public ArrayList<TopTenList> getTop_ten_list() {
        return top_ten_list;
    }

    public ArrayList<TestReportVideos> getTest_report_videos() {
        return test_report_videos;
    }

    public ArrayList<QuestionDumps> getQuestion_dump() {
        return question_dump;
    }

    public void setQuestion_dump(ArrayList<QuestionDumps> question_dump) {
        this.question_dump = question_dump;
    }

    public ArrayList<Questions2> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<Questions2> questions) {
        this.questions = questions;
    }

    public ArrayList<Questions2> getQuestionsHindi() {
        return questionsHindi;
    }

    public void setQuestionsHindi(ArrayList<Questions2> questionsHindi) {
        this.questionsHindi = questionsHindi;
    }

    public String getCorrect_count() {
        return correct_count;
    }

    public String getIncorrect_count() {
        return incorrect_count;
    }

    public String getNon_attempt() {
        return non_attempt;
    }

    public String getTotal_questions() {
        return total_questions;
    }

    public void setTotal_questions(String total_questions) {
        this.total_questions = total_questions;
    }

    public String getUser_rank() {
        return user_rank;
    }

    public String getMarks() {
        return marks;
    }

    public String getLang_id() {
        return lang_id;
    }

    public String getIsFeedbackAvailable() {
        return isFeedbackAvailable;
    }

    public String getResult_date() {
        return result_date;
    }

    public String getTest_series_name() {
        return test_series_name;
    }

    public String getOmr_options() {
        return omr_options;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
