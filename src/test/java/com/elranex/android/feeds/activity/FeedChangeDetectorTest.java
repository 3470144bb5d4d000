/*
 * Checks that opening the feed screen runs the change detector. The stored cd timestamp of 50 is
 * older than the cd_time of 100 in the feed reply, so a version request follows. The test then
 * checks the stored API versions, the course cache and the sync time. The feed tables are emptied
 * before and after each test, and the user id is "42" only while the test runs.
 */
package com.elranex.android.feeds.activity;

import static com.elranex.android.feeds.activity.FeedsActivityTest.lastRequest;
import static com.elranex.android.feeds.activity.FeedsActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.table.APITABLE;
import com.elranex.android.table.CourseDataTable;
import com.elranex.android.table.PigibagTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedChangeDetectorTest extends LoginTestBase {
    @Before
    public void clearTables() {
        FeedsActivityTest.clearFeedTables();
        // The user id has to be set after clearFeedTables, because that method resets it to an
        // empty string.
        MakeMyExam.userId = "42";
    }

    @After
    public void clearTablesAndUser() {
        FeedsActivityTest.clearFeedTables();
        MakeMyExam.userId = "";
    }

    @Test
    public void newerChangeTimeBumpsApiVersionsAndClearsTheirCaches() throws Exception {
        // Three rows are seeded for user 42: the last cd timestamp seen (50), version 1.0 of
        // ut_010, and one cached course row that the version bump is expected to remove.
        UtkashRoom room = UtkashRoom.getInstance(RuntimeEnvironment.getApplication());
        PigibagTable seen = new PigibagTable();
        seen.setUser_id("42");
        seen.setCdtimestamp("50");
        room.pigibagDao().insert(seen);
        APITABLE courses = new APITABLE();
        courses.setUser_id("42");
        courses.setApicode("ut_010");
        courses.setVersion("1.0");
        room.apiTableDao().insert(courses);
        CourseDataTable cached = new CourseDataTable();
        cached.setUser_id("42");
        room.insert(cached);
        // The feed reply's cd_time of 100 is newer than the stored 50; this difference is what the
        // test relies on to start the version check.
        write("data_model/post/get_post_list.json", "{\"status\":true,\"time\":\"1700000000\",\"cd_time\":100,\"data\":{}}");
        write("data_model/change_detector/get_api_versions.json", "{\"time\":\"1700000100\",\"data\":{\"master\":{\"ut_010\":\"2.0\",\"ut_009\":\"3.0\"}}}");

        Robolectric.buildActivity(FeedsActivity.class, new Intent(RuntimeEnvironment.getApplication(), FeedsActivity.class)).setup();
        // The stored timestamp moving from 50 to 100 marks the end of the detector's run, so the
        // assertions below wait for it.
        waitFor(() -> "100".equals(room.pigibagDao().getByUser("42").getCdtimestamp()));

        assertEquals("1", lastRequest("data_model/change_detector/get_api_versions").optString("user_id"));
        assertEquals("2.0", room.apiTableDao().getApi("ut_010", "42").getVersion());
        // ut_009 has no stored row before the run, and it is expected at "0.000" rather than at
        // the reply's "3.0".
        assertEquals("0.000", room.apiTableDao().getApi("ut_009", "42").getVersion());
        assertFalse(room.exists("SELECT * FROM CourseDataTable"));
        // The reply's time is in seconds, so 1700000100 × 1000 gives the expected 1700000100000
        // ms.
        assertEquals(1700000100000L, MakeMyExam.lastSyncTime);
    }
}
