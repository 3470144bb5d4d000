/*
 * Holds a test being taken: English and Hindi question lists, basic settings, sections and a list
 * of earlier responses. Only questions has a setter, so it is the one list a caller can replace
 * after parsing.
 */
package com.elranex.android.testmodule.model;

import java.util.ArrayList;

public class TestData {
    private ArrayList<Question> questions;
    private ArrayList<Question> questionsHindi;
    private TestBasicInst testBasic;
    /**
     * A raw list whose element type is not fixed here, so readers must cast each entry.
     */
    private ArrayList question_response;
    private ArrayList<TestSectionInst> test_sections;

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
    }

    public ArrayList<Question> getQuestionsHindi() {
        return questionsHindi;
    }

    public TestBasicInst getTestBasic() {
        return testBasic;
    }

    public ArrayList getQuestion_response() {
        return question_response;
    }

    public ArrayList<TestSectionInst> getTest_sections() {
        return test_sections;
    }
}
