package app.checks;

import com.elranex.android.Model.COURSEDETAIL.CourseDetail;

/** Reads of the course detail response that the screens share. */
public class CourseDetailUtils {

    public static String getCourseTitle(CourseDetail courseDetail) {
        return courseDetail.getData().getCourseDetail().getTitle();
    }
}
