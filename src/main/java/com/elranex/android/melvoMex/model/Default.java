/*
 * Holds one version of a solution: its text, another-solution string and an optional
 * VideoSolution. onResult takes the video route when video_solution and its url are both non-null,
 * and the text route otherwise.
 */
package com.elranex.android.melvoMex.model;

import java.io.Serializable;

public class Default implements Serializable {
    private String other_solution;

    private String text;

    public String getOther_solution() {
        return this.other_solution;
    }

    public String getText() {
        return this.text;
    }

    public VideoSolution getVideo_solution() {
        return this.video_solution;
    }

    public void setOther_solution(String other_solution) {
        this.other_solution = other_solution;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVideo_solution( VideoSolution video_solution) {
        this.video_solution = video_solution;
    }

    private VideoSolution video_solution;

}
