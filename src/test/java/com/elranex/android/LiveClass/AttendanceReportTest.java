/*
 * Follows a course's live tile to a topic's CourseActivity, then checks the topic's resource
 * links. It then opens ReportActivity and checks the attendance counts, the percentage and the
 * request sent for the next month. Three replies drive it: a course detail with one live tile, two
 * topics with payloads, and a report of three classes.
 */
package com.elranex.android.LiveClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.elranex.android.LiveClass.Activity.ReportActivity;
import com.elranex.android.R;
import com.elranex.android.Webview.RevisionActivity;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.home.ServerTest;
import com.elranex.android.Started;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

/** The attendance report of a course's topic (opened from the course content): present, missed and upcoming classes, listed through LectureAdapter; the topic's add-notes and search links. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceReportTest extends ServerTest {

    @Test
    public void topicOpensItsAttendanceReport() throws Exception {
        reply("course_deprecated/get_course_detail", "{\"status\":\"true\",\"data\":{\"courseDetail\":"
                + "{\"id\":\"25\",\"title\":\"Physics Pro\",\"isPurchased\":\"1\"},\"tiles\":[{\"id\":\"7\",\"type\":\"live\",\"title\":\"Live classes\"}]}}");
        reply("course/get_master_data", "{\"status\":\"true\",\"data\":{\"list\":["
                + "{\"id\":\"9\",\"title\":\"Kinematics\",\"payload\":{\"revert_api\":\"live#1\",\"topic_id\":\"9\"}},"
                + "{\"id\":\"10\",\"title\":\"Dynamics\",\"payload\":{\"revert_api\":\"live#1\",\"topic_id\":\"10\"}}]}}");
        // The reply time is 1700000000. Class 1 started before it and was attended, Class 2
        // started before it and was not, and Class 3 starts at 1800000000, after it. That gives
        // counts of 1 attended, 1 missed and 1 upcoming.
        reply("attendance/get_attendance_report", "{\"status\":\"true\",\"time\":1700000000,\"data\":{\"videos\":["
                + "{\"id\":\"1\",\"title\":\"Class 1\",\"startdate\":\"1699000000\",\"is_att_done\":\"1\",\"videoType\":\"5\",\"liveStatus\":\"2\"},"
                + "{\"id\":\"2\",\"title\":\"Class 2\",\"startdate\":\"1699500000\",\"is_att_done\":\"0\",\"videoType\":\"5\",\"liveStatus\":\"2\"},"
                + "{\"id\":\"3\",\"title\":\"Class 3\",\"startdate\":\"1800000000\",\"is_att_done\":\"0\",\"videoType\":\"5\",\"liveStatus\":\"0\"}]}}");
        // openFirstTile opens the course's single live tile.
        SingleStudy study = openFirstTile();
        await(() -> study.itemsRecycler.getChildCount() == 3);
        study.itemsRecycler.getChildAt(1).findViewById(R.id.study_single_itemLL).performClick();
        Intent intent = Started.next(study.getActivity());
        // The clicked topic starts CourseActivity with frag_type "exampreplast".
        assertEquals("exampreplast", intent.getStringExtra("frag_type"));
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
        assertEquals("Kinematics", course.toolbar.getTitle().toString());
        // the topic's resources: notes of its own, and a YouTube or Google search for it
        await(() -> ((android.view.ViewGroup) course.findViewById(R.id.itemsLL)).getChildCount() == 2);
        course.findViewById(R.id.addNotesTV).performClick();
        Intent notes = Started.next(course);
        assertEquals("com.elranex.android.Webview.RevisionActivity", notes.getComponent().getClassName());
        // The notes intent carries the topic id 9 and the course id 25.
        assertEquals("9", notes.getStringExtra("t_id"));
        assertEquals("25", notes.getStringExtra("c_id"));
        // the revision is filed under the topic
        assertEquals("9", Robolectric.buildActivity(RevisionActivity.class, notes).setup().get().topicId);
        course.findViewById(R.id.youtubeTV).performClick();
        Intent youtube = Started.next(course);
        assertEquals("video", youtube.getStringExtra("resourceContext"));
        // The YouTube query uses the course title "Physics Pro", URL-encoded with %20. The Google
        // query below uses the topic title "Kinematics".
        assertEquals("https://www.youtube.com/results?search_query=Physics%20Pro&app=mobile", youtube.getStringExtra("search_query"));
        course.findViewById(R.id.googleTV).performClick();
        assertEquals("https://www.google.com/search?q=Kinematics", Started.next(course).getStringExtra("search_query"));
        course.findViewById(R.id.reportTV).performClick();
        Intent report = Started.next(course);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report intent carries the topic id 9 from the clicked topic's payload.
        assertEquals("9", report.getStringExtra("topic_id"));

        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        await(() -> activity.classRecycler.getChildCount() == 3);
        assertEquals("1", ((TextView) activity.findViewById(R.id.Attendedcount)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.Missedcount)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.Upcomingcount)).getText().toString());
        // One attended class out of three is 1 / 3 × 100 = 33.33%.
        assertEquals("33.33%", ((TextView) activity.findViewById(R.id.progress_text)).getText().toString());
        assertEquals("Class 2", ((TextView) activity.classRecycler.getChildAt(1).findViewById(R.id.titleTV)).getText().toString());
        String body = AppServer.lastBody("data_model/attendance/get_attendance_report");
        // The report request carries the course id, the topic id and the revert_api value from the
        // topic's payload.
        assertTrue(body.contains("\"course_id\":\"25\"") && body.contains("\"topic_id\":\"9\"") && body.contains("\"revert_api\":\"live#1\""));
        // the next month's arrow asks for that month's report
        Calendar next = Calendar.getInstance();
        // The expected month is the calendar's shown month plus one, formatted as MMyyyy. A view
        // on November 2023 would give "122023". Calendar.add moves December on to January of the
        // next year.
        next.setTime(activity.calendarView.getFirstDayOfCurrentMonth());
        next.add(Calendar.MONTH, 1);
        String month = "\"mmyyyy\":\"" + new SimpleDateFormat("MMyyyy", Locale.getDefault()).format(next.getTime()) + "\"";
        activity.findViewById(R.id.nextmonth).performClick();
        // The click triggers a new request, so the test waits until the last recorded body names
        // the new month.
        await(() -> AppServer.lastBody("data_model/attendance/get_attendance_report").contains(month));
        assertTrue(AppServer.lastBody("data_model/attendance/get_attendance_report").contains(month));
    }
}
