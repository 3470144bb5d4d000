/*
 * Checks the app's Room database under Robolectric's application. Each test writes rows through a
 * DAO, reads them back through its queries and then updates or deletes them, confirming that
 * per-user and per-key filters pick the right rows. Some steps go below the DAO methods: they run
 * an update through a shared prepared statement inside a transaction, or query with bound
 * placeholders and raw SQL, then confirm the outcome through ordinary DAO reads. Most tests use
 * their own user ids, such as u1 to u8, so their rows do not meet.
 */
package com.elranex.android.Room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import com.elranex.android.table.APITABLE;
import com.elranex.android.table.CourseDataTable;
import com.elranex.android.table.HomeApiStatusTable;
import com.elranex.android.table.ModelReview;
import com.elranex.android.table.MycourseTable;
import com.elranex.android.table.OmrSubmitTable;
import com.elranex.android.table.PigibagTable;
import com.elranex.android.table.PostDataTable;
import com.elranex.android.table.TestTable;
import com.elranex.android.table.UserHistroyTable;
import com.elranex.android.table.UserWiseCourseTable;
import com.elranex.android.table.VideoTable;
import com.elranex.android.table.VideosDownload;
import com.elranex.android.table.YoutubePlayerTable;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import dao.DownloadDao;
import db.CourseDao;

@RunWith(RobolectricTestRunner.class)
public class UtkashRoomTest {
    /**
     * Most tests use this instance from getInstance; the first two reach their DAOs through
     * getAppDatabase and getDatabase instead.
     */
    private final UtkashRoom db = UtkashRoom.getInstance(RuntimeEnvironment.getApplication());

    /**
     * Rows are built through Gson from JSON, so only the listed columns are set; each row is
     * marked complete and named V plus its video id.
     */
    private VideosDownload download(String user, String course, String video, String isAudio) {
        return new Gson().fromJson("{\"user_id\":\"" + user + "\",\"course_id\":\"" + course + "\",\"video_id\":\"" + video
                + "\",\"is_audio\":\"" + isAudio + "\",\"is_complete\":\"1\",\"video_name\":\"V" + video + "\"}", VideosDownload.class);
    }

    @Test
    public void downloadsAreReadBackByUserCourseAndKey() {
        DownloadDao dao = UtkashRoom.getAppDatabase(RuntimeEnvironment.getApplication()).videoDownloadDao();
        // Three rows: two for u1 in courses 12#34 and 12#35, the second with is_audio 1, and one
        // for u2 that every u1 query leaves out.
        dao.insert(download("u1", "12#34", "7", "0"));
        dao.insert(download("u1", "12#35", "8", "1"));
        dao.insert(download("u2", "12#34", "9", "0"));

        // Video 7 is u1's only row with is_audio 0, so the filtered list holds one row while the
        // unfiltered one holds both.
        assertEquals(1, dao.getVideoDownloads("u1", "0").size());
        assertEquals(2, dao.getVideoDownloads("u1").size());
        assertEquals("V7", dao.getVideosByCourse("12#34", "u1", "0").get(0).getVideo_name());
        assertEquals("7", dao.getVideoDownload("12#34", "7", "1", "0").getVideo_id());
        assertTrue(dao.isDownloadExists("12#34", "7", "u1", "0"));
        assertTrue(dao.hasDownloads("1", "u1"));
        assertTrue(dao.isVideoDownloaded("12#34", "7", "1", "u1", "0"));
        assertEquals(Arrays.asList("12#34", "12#35"), dao.getCourseIds("u1"));
        // Of u1's courses under 12#, only 12#35 is returned, the one stored with is_audio 1.
        assertEquals(Collections.singletonList("12#35"), dao.getChildCourseIds("u1", "12#", "1"));
        assertEquals(2, dao.getVideosForCourse("12#", "u1").size());
        // Video 8 is the only u1 row whose course id ends in #35.
        assertEquals("8", dao.getLockedVideos("#35", "u1").get(0).getVideo_id());

        // Status and percentage are written together and read back from the same row.
        dao.updateVideoStatus("12#34", "7", "0", "Downloading Running", 40, "0");
        VideosDownload running = dao.getUserVideo("12#34", "7", "0", "u1", "0");
        assertEquals(40, running.getPercentage());
        assertEquals("Downloading Running", running.getVideo_status());

        // The status update the generated code runs through the shared statement.
        FrameworkSQLiteStatement statement = dao.updateStatusStatement.acquire();
        dao.database.beginTransaction();
        try {
            // Bind order is new status, user id, video id, course id, then the fifth flag;
            // afterwards the row for video 7 reads done.
            statement.delegate.bindString(1, "done");
            statement.delegate.bindString(2, "u1");
            statement.delegate.bindString(3, "7");
            statement.delegate.bindString(4, "12#34");
            statement.delegate.bindString(5, "0");
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.updateStatusStatement.release(statement);
        }
        assertEquals("done", dao.getVideoDownload("7", "u1").getVideo_status());

        // Video 7 moves from 12#34 to 34#34, so the course-name update keyed on #34 reaches it,
        // and the delete names it by that new id.
        dao.updateCourseId("34#34", "7", "u1", "0");
        dao.updateCourseName("Physics", "#34", "u1");
        assertEquals("Physics", dao.getVideoDownload("7", "u1").getCourse_name());
        dao.deleteVideo("34#34", "7", "u1", "0");
        // removeRecord with 12# clears u1's remaining 12#35 row, leaving u1 empty and u2's row in
        // place.
        dao.removeRecord("12#", "u1");
        assertTrue(dao.getVideoDownloads("u1").isEmpty());
        assertEquals(1, dao.getVideoDownloads("u2").size());
    }

    @Test
    public void coursesAreStoredPerUserAndType() {
        CourseDao dao = UtkashRoom.getDatabase(RuntimeEnvironment.getApplication()).getCourseStorage();
        MycourseTable course = new MycourseTable();
        course.setId("5");
        course.setUserid("u3");
        course.setBatchtype("1");
        course.setTitle("Maths");
        course.setLastread("100");
        dao.insert(course);

        assertTrue(dao.hasCourses("u3"));
        // exists also matches on batch type: the row was stored with 1, so asking with 0 finds
        // nothing.
        assertTrue(dao.exists("u3", "1", "5"));
        assertFalse(dao.exists("u3", "0", "5"));
        assertEquals("Maths", dao.getParentCourseName("5"));

        // The last-read update the generated code runs through the shared statement.
        FrameworkSQLiteStatement statement = dao.updateLastReadStatement.a();
        dao.database.c();
        // The three placeholders take the new last-read value 200, the course id 5 and the user id
        // u3, matching the row inserted above.
        statement.delegate.bindString(1, "200");
        statement.delegate.bindString(2, "5");
        statement.delegate.bindString(3, "u3");
        statement.b();
        dao.database.l();
        dao.database.g();
        dao.updateLastReadStatement.c(statement);
        assertEquals("200", dao.get("u3", "5", "1").getLastread());

        dao.clear();
        assertFalse(dao.hasCourses("u3"));
    }

    @Test
    public void aPurchaseLiftsTheCourseLock() {
        CourseDao dao = db.getCourseStorage();
        MycourseTable course = new MycourseTable();
        course.setId("6");
        course.setUserid("u8");
        course.setBatchtype("1");
        course.setLock_message("Validity expired");
        dao.insert(course);

        // After the purchase the course still appears among u8's locked courses, but with an empty
        // lock message.
        dao.savePurchasedCourse("6", "u8");
        assertEquals("", dao.getLockedCourses("u8").get(0).getLock_message());
    }

    @Test
    public void courseDataIsCachedAndFiltered() {
        CourseDataTable table = new CourseDataTable();
        table.setMain_id("1_2_3");
        table.setUser_id("u4");
        table.setCourse_id("9");
        table.setType_id("0");
        table.setTitle("Chemistry");
        table.setMrp("0");
        sl.CourseDataDaoImpl dao = db.courseDataDao();
        // The row is passed to the DAO's insertion adapter; the queries below find it by its main
        // id, course id, user id and type id.
        dao.insertionAdapter.f(table);

        // The four placeholders follow the WHERE clause order: main id, course id, user id and
        // type_id.
        RoomSQLiteQuery query = RoomSQLiteQuery.d("SELECT EXISTS(SELECT * FROM CourseDataTable WHERE mainid = ? AND  courseid = ? AND userid = ? AND type_id = ?)", 4);
        // 1_2_3, 9 and u4 are the main id, course id and user id stored above.
        query.h(1, "1_2_3");
        query.h(2, "9");
        query.h(3, "u4");
        query.g(4);
        // With the fourth slot as set here, nothing matches the stored type_id 0, so EXISTS gives
        // 0.
        try (Cursor cursor = dao.database.k(query, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(0, cursor.getInt(0));
        }
        // Once 0 is in the fourth slot, all four conditions hold and EXISTS gives 1.
        query.h(4, "0");
        try (Cursor cursor = dao.database.k(query, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(1, cursor.getInt(0));
        }
        // SQLite reads == as equality, so mrp=='0' matches the stored mrp 0; toCourseDataTable
        // maps the cursor's current row back to an entity.
        try (Cursor cursor = dao.database.k(new SimpleSQLiteQuery("SELECT * FROM CourseDataTable  WHERE mainid = '1_2_3' AND userid ='u4' AND mrp=='0' ORDER BY autoid ;"), null)) {
            assertTrue(cursor.moveToNext());
            assertEquals("Chemistry", dao.toCourseDataTable(cursor).getTitle());
        }
    }

    @Test
    public void testResultsStayPendingUntilCleared() {
        TestTable test = new TestTable();
        test.setTest_id("t1");
        test.setUser_id("u5");
        test.setStatus("ATTEMPTED");
        db.getResultDao().insert(test);

        // The lookups take the test id and then the user id, while clearResult takes the user id
        // and then the test id.
        assertTrue(db.getResultDao().isResultPending("t1", "u5"));
        assertEquals("ATTEMPTED", db.getResultDao().getResult("t1", "u5").getStatus());
        assertEquals(1, db.getResultDao().getTest_data("u5").size());
        db.getResultDao().clearResult("u5", "t1");
        assertFalse(db.getResultDao().isResultPending("t1", "u5"));
        assertNull(db.getResultDao().getResult("t1", "u5"));
    }

    @Test
    public void syncRowsAreInsertedThenUpdated() {
        APITABLE api = new APITABLE();
        api.setApicode("ut_012");
        api.setUser_id("u6");
        api.setVersion("0.000");
        db.apiTableDao().insert(api);
        assertTrue(db.apiTableDao().exists("u6", "ut_012"));
        // Of the three values passed after the user id, the third is what getCdtimestamp returns.
        db.apiTableDao().update("ut_012", "u6", "10", "20", "30");
        db.apiTableDao().updateApi("1.5", "u6", "ut_012");
        APITABLE stored = db.apiTableDao().getApi("ut_012", "u6");
        assertEquals("30", stored.getCdtimestamp());
        assertEquals("1.5", stored.getVersion());

        HomeApiStatusTable status = new HomeApiStatusTable();
        status.setUser_id("u6");
        status.setMain_id("1_2_3_0");
        status.setStatus("true");
        db.homeApiStatusDao().insert(status);
        // Status becomes false for main id 1_2_3_0; clear then leaves no row for u6.
        db.homeApiStatusDao().update("2", "false", "1_2_3_0", "u6");
        assertEquals("false", db.homeApiStatusDao().find("1_2_3_0", "u6").getStatus());
        db.homeApiStatusDao().clear();
        assertFalse(db.homeApiStatusDao().exists("u6", "1_2_3_0"));

        UserWiseCourseTable meta = new UserWiseCourseTable();
        meta.setMeta_id("m1");
        meta.setUserid("u6");
        meta.setVersion("1.0");
        db.userWiseCourseStore().insert(meta);
        db.userWiseCourseStore().update("m1", "u6", "2.0");
        assertTrue(db.userWiseCourseStore().exists("u6", "m1"));
        assertEquals("2.0", db.userWiseCourseStore().get("m1", "u6").getVersion());

        PigibagTable pigibag = new PigibagTable();
        pigibag.setUser_id("u6");
        pigibag.setCdtimestamp("1");
        db.pigibagDao().insert(pigibag);
        db.pigibagDao().updateTimestamp("u6", "2");
        assertTrue(db.pigibagDao().exists("u6"));
        assertEquals("2", db.pigibagDao().getByUser("u6").getCdtimestamp());
    }

    @Test
    public void feedPostsAreReadByCategoryAndType() {
        PostDataTable post = new PostDataTable();
        post.setPost_type("1093");
        post.setParentId("m");
        post.setMasterCat("a");
        post.setSub_cat_id("s");
        post.setText("hello");
        post.setId("p1");
        db.postDataDao().insert(post);

        assertTrue(db.postDataDao().exists("1093", "s"));
        assertEquals("hello", db.postDataDao().getPosts("m", "a", "s").get(0).getText());
        // The stored post has type 1093, so asking for type 1092 returns nothing.
        assertTrue(db.postDataDao().getPostsByType("m", "a", "s", "1092").isEmpty());
        assertTrue(db.postDataDao().containsPost("p1"));
        // After these three calls, my_like reads 0, the value given to setPostStatus, and
        // total_likes reads 8.
        db.postDataDao().updateLikes("p1", "1", "8");
        db.postDataDao().setPostStatus("0", "p1");
        db.postDataDao().saveJson("p1", "{}");
        PostDataTable stored = db.postDataDao().getPosts("m", "a", "s").get(0);
        assertEquals("0", stored.getMy_like());
        assertEquals("8", stored.getTotal_likes());
        assertEquals("{}", stored.getJson());
        db.postDataDao().deleteAll();
        assertFalse(db.postDataDao().exists("1093", "s"));
    }

    @Test
    public void playbackHistoryAndReviewsAreKept() {
        UserHistroyTable history = new UserHistroyTable();
        history.setUser_id("u7");
        history.setVideo_id("3");
        history.setType("PDF");
        db.userHistoryDao().insert(history);
        assertEquals("PDF", db.userHistoryDao().getHistory("u7").get(0).getType());
        UserHistroyTable reopened = new UserHistroyTable();
        reopened.setUser_id("u7");
        reopened.setVideo_id("3");
        reopened.setType("PDF");
        reopened.setPdf_name("Notes");
        // A second row for the same user, video and type; after cleanUp, u7 has one history row
        // and it carries the later pdf_name.
        db.userHistoryDao().insert(reopened);
        db.userHistoryDao().cleanUp();
        assertEquals(1, db.userHistoryDao().getHistory("u7").size());
        assertEquals("Notes", db.userHistoryDao().getHistory("u7").get(0).getPdf_name());

        YoutubePlayerTable progress = new YoutubePlayerTable();
        progress.setVideoid("3");
        progress.setUserid("u7");
        progress.setIsaudio("0");
        progress.setYoutubetime(5000L);
        db.watchProgressDao().insert(progress);
        assertTrue(db.watchProgressDao().isRecordExist("3", "u7", "0"));
        // The update is keyed on video, user and the is_audio flag 0, matching the inserted
        // progress row.
        db.watchProgressDao().updateTime(9000L, "3", "u7", "0");

        VideoTable video = new VideoTable();
        video.setVideo_id("3");
        video.setUser_id("u7");
        video.setCourse_id("12#");
        video.setVideo_currentpos(4000);
        db.getVideoProvider().insert(video);
        assertTrue(db.getVideoProvider().isVideoExists("3", "u7"));
        // Progress reads back the position 4000 stored on the row; savePosition then replaces it
        // with 7000 for the same video and user.
        assertTrue(db.getVideoProvider().hasProgress("12#", "u7", "3"));
        assertEquals(4000L, db.getVideoProvider().getProgress("u7", "12#", "3"));

        db.getVideoProvider().savePosition("3", "u7", 7000L, "https://media.example/3.m3u8");
        assertEquals(7000L, db.getVideoProvider().getProgress("u7", "12#", "3"));

        ModelReview review = new ModelReview();
        review.setUserId("u7");
        review.setVideo_id("12_1_3");
        review.setCourse_id("12");
        review.setIsReviewed("1");
        db.chatDatabaseDao().insertReviewStore(review);
        assertTrue(db.chatDatabaseDao().exists("u7", "12_1_3", "12"));
        assertEquals("1", db.chatDatabaseDao().getLastValue("u7", "12_1_3", "12"));
    }

    @Test
    public void pendingOmrSheetsAreSubmittedThenCleared() {
        OmrSubmitTable omr = new OmrSubmitTable();
        omr.setTestseriesid("ts1");
        // The OMR row is inserted through the database object itself rather than through
        // getOmrDao.
        db.insert(omr);
        assertTrue(db.getOmrDao().hasOmrToSubmit());
        assertEquals("ts1", db.getOmrDao().getOmrToSubmit().get(0).getTestseriesid());
        db.getOmrDao().deleteAll();
        assertFalse(db.getOmrDao().hasOmrToSubmit());
    }
}
