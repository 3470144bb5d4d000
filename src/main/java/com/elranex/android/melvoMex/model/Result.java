/*
 * Holds one question matched by the doubt search, which Gson fills inside SolutionData by matching
 * JSON keys to field names, as no field is annotated. The whole object is put in a Bundle as a
 * Serializable for the detail fragments, so every field type has to be Serializable too.
 */
package com.elranex.android.melvoMex.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Result implements Serializable {
    private int fuzz_ratio;

    private String question_id;

    private String question_text;

    private double score;

    /**
     * onResult reads only element INITIAL_VALUE and ignores the rest; an empty list opens nothing.
     */
    private ArrayList<Solution> solutions;

    private String _id;

    private boolean category_configuration_id;

    private boolean is_ratio_enabled;

    public int getFuzz_ratio() {
        return this.fuzz_ratio;
    }

    public String getQuestion_id() {
        return this.question_id;
    }

    public String getQuestion_text() {
        return this.question_text;
    }

    public double getScore() {
        return this.score;
    }

    public ArrayList<Solution> getSolutions() {
        return this.solutions;
    }

    public String get_id() {
        return this._id;
    }

    public boolean isCategory_configuration_id() {
        return this.category_configuration_id;
    }

    public boolean isIs_ratio_enabled() {
        return this.is_ratio_enabled;
    }

    public void setCategory_configuration_id(boolean category_configuration_id) {
        this.category_configuration_id = category_configuration_id;
    }

    public void setFuzz_ratio(int fuzz_ratio) {
        this.fuzz_ratio = fuzz_ratio;
    }

    public void setIs_ratio_enabled(boolean is_ratio_enabled) {
        this.is_ratio_enabled = is_ratio_enabled;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setQuestion_text(String question_text) {
        this.question_text = question_text;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSolutions(ArrayList<Solution> solutions) {
        this.solutions = solutions;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

}
