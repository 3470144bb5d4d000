/*
 * Groups an overview: two Description blocks, a ceoMessage, related courses and a visibility
 * string. Every getter returns the stored reference, so the related-courses list handed out is the
 * very list held here. Any of them may be null when unset.
 */
package com.elranex.android.Model.Overview;

import com.elranex.android.Model.Courselist;

import java.util.ArrayList;

public class Data {
    private Description description;
    private Description description2;
    private CeoMessage ceoMessage;
    private ArrayList<Courselist> relatedCourses;
    private String visibility;

    public Description getDescription() {
        return description;
    }

    public Description getDescription2() {
        return description2;
    }

    public CeoMessage getCeoMessage() {
        return ceoMessage;
    }

    public ArrayList<Courselist> getRelatedCourses() {
        return relatedCourses;
    }

    public String getVisibility() {
        return visibility;
    }
}
