/*
 * Pairs one course's detail with its list of tiles; read-only, with no setters.
 */
package com.elranex.android.Model.COURSEDETAIL;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {
    private CourseDetailData courseDetail;
    private List<TilesItem> tiles;

    public CourseDetailData getCourseDetail() {
        return courseDetail;
    }

    public List<TilesItem> getTiles() {
        return tiles;
    }
}
