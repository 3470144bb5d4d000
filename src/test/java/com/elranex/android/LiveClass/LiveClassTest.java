/*
 * Goes from HomeActivity's live class link to LiveClassActivity. The live tab lists the two
 * classes of the reply. The first row offers attendance and marks it through mark_attendance. The
 * upcoming tab then requests the list again with type 1.
 */
package com.elranex.android.LiveClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.elranex.android.LiveClass.Activity.LiveClassActivity;
import com.elranex.android.LiveClass.Fragment.LiveClasses;
import com.elranex.android.LiveClass.Fragment.Upcoming;
import com.elranex.android.R;
import com.elranex.android.home.Activity.HomeActivity;
import com.elranex.android.home.ServerTest;
import com.elranex.android.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

/** Live classes from the home screen: the live tab with its classes, attendance marked on one, the upcoming tab. */
@RunWith(RobolectricTestRunner.class)
public class LiveClassTest extends ServerTest {

    @Test
    public void homeOpensLiveClassesWhereAttendanceIsMarked() throws Exception {
        // Only the first class has a payload. It is also the only one with liveStatus "1"; the
        // other has "0".
        reply("course/get_live_videos", "{\"status\":\"true\",\"time\":1700000000,\"data\":["
                + "{\"id\":\"101\",\"title\":\"Algebra live\",\"course_name\":\"Maths\",\"startdate\":\"1700000000\",\"videoType\":\"5\","
                + "\"liveStatus\":\"1\",\"is_att_done\":\"0\",\"payload\":{\"course_id\":\"25\",\"tile_id\":\"3\",\"tile_type\":\"video\"}},"
                + "{\"id\":\"102\",\"title\":\"Geometry live\",\"course_name\":\"Maths\",\"startdate\":\"1700003600\",\"videoType\":\"5\","
                + "\"liveStatus\":\"0\",\"is_att_done\":\"0\"}]}");
        reply("attendance/mark_attendance", "{\"status\":\"true\",\"message\":\"Attendance saved\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.liveClassTV).performClick();
        Intent intent = Started.next(home);
        assertEquals(LiveClassActivity.class.getName(), intent.getComponent().getClassName());

        LiveClassActivity live = Robolectric.buildActivity(LiveClassActivity.class, intent).setup().get();
        // LiveClassActivity opens on the LiveClasses tab, so currentFragment can be cast to it
        // here.
        LiveClasses tab = (LiveClasses) live.currentFragment;
        await(() -> tab.liveClassesRecycler.getChildCount() == 2);
        assertEquals("Algebra live", ((TextView) tab.liveClassesRecycler.getChildAt(0).findViewById(R.id.titleTV)).getText().toString());
        // The live tab requests type "0"; the upcoming tab below requests type "1".
        assertTrue(AppServer.lastBody("data_model/course/get_live_videos").contains("\"type\":\"0\""));

        // the class on now offers attendance; once marked the row says so
        TextView attendance = tab.liveClassesRecycler.getChildAt(0).findViewById(R.id.attendanceTV);
        assertEquals("Mark attendance", attendance.getText().toString());
        attendance.performClick();
        // The awaited toast text is the message from the mark_attendance reply.
        await(() -> "Attendance saved".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppServer.lastBody("data_model/attendance/mark_attendance").contains("\"video_id\":\"101\""));
        // After the reply, the first row's label changes to "Attendance marked".
        assertEquals("Attendance marked", ((TextView) tab.liveClassesRecycler.getChildAt(0).findViewById(R.id.attendanceTV)).getText().toString());

        live.findViewById(R.id.upcomingTabTV).performClick();
        // The wait covers the fragment swap, the recycler's creation and its binding. It shows two
        // rows because the same get_live_videos reply answers the upcoming request.
        await(() -> live.currentFragment instanceof Upcoming && ((Upcoming) live.currentFragment).upcomingRecycler != null
                && ((Upcoming) live.currentFragment).upcomingRecycler.getChildCount() == 2);
        assertEquals(2, ((Upcoming) live.currentFragment).upcomingRecycler.getChildCount());
        assertTrue(AppServer.lastBody("data_model/course/get_live_videos").contains("\"type\":\"1\""));
    }
}
