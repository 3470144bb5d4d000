/*
 * Wraps a course-detail Data payload; Serializable, so it can travel in a Bundle or Intent.
 */
package com.elranex.android.Model.COURSEDETAIL;

import java.io.Serializable;

public class CourseDetail implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }
}
