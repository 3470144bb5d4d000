/*
 * Deferred click action that stores the chosen lecture row on its adapter, then hands the adapter
 * and its activity to ApiRequester to send the mark-attendance request; invoke always returns
 * null.
 */
package app.courses.callbacks;

import app.ids.ApiRequester;

import kotlin.jvm.functions.Function0;

public final class AttendanceMarkAction implements Function0 {

    public final LectureAdapter lectureAdapter;

    public final int position;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LectureAdapter lectureAdapter = this.lectureAdapter;
        // The row index is set before the request is created, so it is already on the adapter when
        // the request starts.
        lectureAdapter.selectedPosition = this.position;
        new ApiRequester(lectureAdapter, lectureAdapter.activity).request("https://api.example/index.php/data_model/attendance/mark_attendance", "", true, false);
        return null;
    }

    public AttendanceMarkAction(LectureAdapter lectureAdapter, int position) {
        this.lectureAdapter = lectureAdapter;
        this.position = position;
    }
}
