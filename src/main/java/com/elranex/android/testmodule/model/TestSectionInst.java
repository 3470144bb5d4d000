/*
 * Describes one test section: its id, title, name, marks per question, negative marks, optional
 * questions, part, timing and question count, all held as strings. indexOf and optional_que are
 * the only fields with setters, so a caller can set a section's index and optional-question value
 * after parsing.
 */
package com.elranex.android.testmodule.model;

public class TestSectionInst {
    private String id;
    private String section_title;
    /**
     * Zero until setIndexOf stores another value.
     */
    private int indexOf;

    private String marksPerQuestion;
    private String name;
    private String negativeMarks;
    private String optional_que;
    private String sectionPart;
    private String sectionTiming;
    private String totalQuestions;

    public String getMarksPerQuestion() {
        return marksPerQuestion;
    }

    public String getName() {
        return name;
    }

    public String getNegativeMarks() {
        return negativeMarks;
    }

    public String getOptional_que() {
        return optional_que;
    }

    public void setOptional_que(String optional_que) {
        this.optional_que = optional_que;
    }

    public String getSectionPart() {
        return sectionPart;
    }

    public String getSectionTiming() {
        return sectionTiming;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public String getId() {
        return id;
    }

    public String getSection_title() {
        return section_title;
    }

    public int getIndexOf() {
        return indexOf;
    }

    public void setIndexOf(int indexOf) {
        this.indexOf = indexOf;
    }
}
