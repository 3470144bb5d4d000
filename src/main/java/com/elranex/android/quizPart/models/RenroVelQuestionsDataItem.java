/*
 * Read-only holder for one question: the answer, question text in two fields (question and
 * questionHindi), options op1 to op5 and a second set oph1 to oph5. With no setters or
 * constructor, fields are filled only by reflection-based mapping such as JSON parsing, and any
 * field the source omits stays null.
 */
package com.elranex.android.quizPart.models;

public class RenroVelQuestionsDataItem {
    private String answer;
    private String op1;
    private String op2;
    private String op3;
    private String op4;
    private String op5;
    private String oph1;
    private String oph2;
    private String oph3;
    private String oph4;
    private String oph5;
    private String question;
    private String questionHindi;

    public String getAnswer() {
        return answer;
    }

    public String getOp1() {
        return op1;
    }

    public String getOp2() {
        return op2;
    }

    public String getOp3() {
        return op3;
    }

    public String getOp4() {
        return op4;
    }

    public String getOp5() {
        return op5;
    }

    public String getOph1() {
        return oph1;
    }

    public String getOph2() {
        return oph2;
    }

    public String getOph3() {
        return oph3;
    }

    public String getOph4() {
        return oph4;
    }

    public String getOph5() {
        return oph5;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionHindi() {
        return questionHindi;
    }
}
