/*
 * Opens courses through CourseActivity and its SingleStudy fragment against stored server replies,
 * and checks what the detail screen, its tiles and their item rows do when tapped. Tests that need
 * other content overwrite the course detail and master-data replies written before each test. Each
 * tap is checked by the intent, service, toast or dialog it produces. Two tests skip the screen
 * and drive CourseContentAdapter and CourseVideoFragment directly.
 */
package com.elranex.android.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elranex.android.DownloadServices.VideoDownloadService;
import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.Model.COURSEDETAIL.CourseDetail;
import com.elranex.android.Model.Courses.Course;
import com.elranex.android.Model.Video;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.table.VideosDownload;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Fragment.ExamPrepLayer1;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.Started;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowPopupMenu;

import app.courses.click.CourseContentAdapter;
import app.courses.click.CourseVideoFragment;
import app.courses.click.VideoClickHandler;
import appserver.AppServer;

/** A course opened from the catalogue: its detail, its tiles, and a locked item leading to purchase. */
@RunWith(RobolectricTestRunner.class)
public class CourseScreenTest extends LoginTestBase {
    @Before
    public void writeCourse() throws Exception {
        write("data_model/course_deprecated/get_course_detail.json", "{\"status\":\"true\",\"data\":{\"courseDetail\":"
                + "{\"id\":\"25\",\"title\":\"Physics Pro\",\"mrp\":\"499\",\"isPurchased\":\"0\",\"descHeaderImage\":\"http://img/physics.png\",\"notes_type\":[{\"course_sp\":\"0\"}]},"
                + "\"tiles\":[{\"id\":\"7\",\"type\":\"content\",\"title\":\"Notes\"}],"
                + "\"visibility\":\"0\",\"description\":{\"heading\":\"About the course\",\"data\":\"<p>Mechanics</p>\"},"
                + "\"description2\":{\"heading\":\"Course ke baare mein\",\"data\":\"<p>Yantriki</p>\"},"
                + "\"relatedCourses\":[{\"id\":\"31\",\"title\":\"Chemistry\",\"courseSp\":\"0\",\"validity\":\"365\"},"
                + "{\"id\":\"32\",\"title\":\"Biology\",\"courseSp\":\"0\",\"validity\":\"365\",\"maintenanceText\":\"Under maintenance\"}]}}");
        write("data_model/course/get_master_data.json", "{\"status\":\"true\",\"data\":{\"list\":["
                + "{\"id\":\"90\",\"title\":\"Kinematics\",\"is_locked\":\"1\",\"file_type\":\"1\"},"
                + "{\"id\":\"91\",\"title\":\"Vectors\",\"is_locked\":\"0\",\"file_type\":\"1\"}]}}");
    }

    @After
    public void resetDownloading() {
        VideoDownloadService.isDownloading = false;
    }

    @Test
    public void courseFromCatalogueShowsDetailAndLockedItemLeadsToPurchase() {
        // The intent matches what a catalogue tap sends: single-course mode, with a Course
        // carrying only an id and a title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class);
        intent.putExtra("frag_type", "singel_course");
        intent.putExtra("Courses", new Gson().fromJson("{\"id\":\"25\",\"title\":\"Physics Pro\"}", Course.class));
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
        // The activity hosts SingleStudy in fragment_container.
        SingleStudy study = (SingleStudy) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // courseDetail is set once the detail reply has been loaded asynchronously.
        await(() -> study.courseDetail != null);
        assertEquals("Physics Pro", study.titleText.getText().toString());
        // The course is unpurchased in this reply, and the purchase button row is visible.
        assertEquals(View.VISIBLE, study.buttonLayout.getVisibility());
        // An mrp of 499 shows as "₹ 499/-".
        assertEquals("₹ 499/-", study.priceText.getText().toString());
        // The detail request carries the course id taken from the Course extra.
        assertTrue(AppServer.lastBody("data_model/course_deprecated/get_course_detail").contains("\"course_id\":\"25\""));
        // The share tap ends in the failure toast here, so the test waits for that toast.
        study.getView().findViewById(R.id.shareTV).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Link could not be generated please try again!", ShadowToast.getTextOfLatestToast());
        // The notes info icon opens a popup window, which the test reads back from the application
        // shadow.
        study.getView().findViewById(R.id.notesInfoTV).performClick();
        android.widget.PopupWindow info = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("Printed Notes for this course will be delivered to your doorstep",
                ((TextView) info.getContentView().findViewById(R.id.infoTxt)).getText().toString());
        // The close image dismisses the popup.
        info.getContentView().findViewById(R.id.closeImg).performClick();
        assertTrue(!info.isShowing());

        // Child 0 of the header list holds the description and the related courses.
        View header = study.headerRecycler.getChildAt(0);
        assertEquals("About the course", ((TextView) header.findViewById(R.id.titleOneTV)).getText().toString());
        // The Hindi toggle switches to description2. The child is fetched again after the rebind.
        header.findViewById(R.id.hindiTextView).performClick();
        header = study.headerRecycler.getChildAt(0);
        assertEquals("Course ke baare mein", ((TextView) header.findViewById(R.id.titleOneTV)).getText().toString());
        androidx.recyclerview.widget.RecyclerView related = header.findViewById(R.id.relatedCoursesRv);
        // A related course starts a course screen with its id in course_id_main.
        related.getChildAt(0).performClick();
        Intent relatedCourse = Started.next(activity);
        assertEquals("31", relatedCourse.getStringExtra("course_id_main"));
        // A related course with maintenance text starts nothing and shows a dialog instead.
        related.getChildAt(1).performClick();
        assertEquals(null, Started.next(activity));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Tapping the tile loads its master-data list: three children, one before the two item
        // rows.
        study.tilesLayout.getChildAt(0).performClick();
        await(() -> study.itemsRecycler.getChildCount() == 3);
        assertEquals("Kinematics", title(study, 0));
        // The master-data request names the tapped tile by its id.
        assertTrue(AppServer.lastBody("data_model/course/get_master_data").contains("\"tile_id\":\"7\""));
        // the locked row shows its lock, the open one none
        assertTrue(row(study, 0).findViewById(R.id.lockRL).getHeight() > 0);
        assertEquals(View.GONE, row(study, 1).findViewById(R.id.lockRL).getVisibility());

        // The locked row asks first, and accepting leads to the purchase screen.
        row(study, 0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the dialog button before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.elranex.android.Payment.PurchaseActivity",
                Started.next(activity).getComponent().getClassName());
    }

    @Test
    public void studyContentDrillsDownAndOpensItemsByFileType() throws Exception {
        // A purchased exam_prep tile whose list mixes a nested subject, a pdf (file_type 1) and
        // two videos (file_type 3).
        write("data_model/course_deprecated/get_course_detail.json", "{\"status\":\"true\",\"data\":{\"courseDetail\":"
                + "{\"id\":\"25\",\"title\":\"Physics Pro\",\"isPurchased\":\"1\"},"
                + "\"tiles\":[{\"id\":\"7\",\"type\":\"exam_prep\",\"title\":\"Exam prep\"}]}}");
        write("data_model/course/get_master_data.json", "{\"status\":\"true\",\"data\":{\"list\":["
                + "{\"id\":\"1\",\"title\":\"Mechanics\",\"list\":[{\"id\":\"11\",\"title\":\"Laws of motion\"}]},"
                + "{\"id\":\"2\",\"title\":\"Formula sheet\",\"file_type\":\"1\",\"file_url\":\"http://files/f.pdf\"},"
                + "{\"id\":\"3\",\"title\":\"Lecture 1\",\"file_type\":\"3\"},"
                + "{\"id\":\"4\",\"title\":\"Lecture 2\",\"file_type\":\"3\"}]}}");
        // The meta-source reply used when a video is tapped: its link, subject and topic ids, and
        // two bitrate URLs for the quality menu.
        write("data_model/meta_distributer/on_request_meta_source.json",
                "{\"status\":\"true\",\"data\":{\"link\":\"http://media/lecture1.m3u8\",\"is_review\":\"1\",\"subject_id\":\"3\",\"topic_id\":\"4\","
                        + "\"bitrate_urls\":[{\"title\":\"1080p\",\"url\":\"http://media/1080.m3u8\"},{\"title\":\"480p\",\"url\":\"http://media/480.m3u8\"}]}}");
        // Saves a logged-in user with an id and a mobile number before the course is opened.
        app.prefs.PrefsManager.getInstance().saveUser(new Gson().fromJson("{\"id\":\"42\",\"mobile\":\"9000000042\"}",
                com.elranex.android.pojo.Userinfo.Data.class));
        SingleStudy study = openFirstTile();
        // hostActivity is the activity the rows start their intents from.
        Activity activity = study.hostActivity;
        // Five children: one before the four item rows, plus the rows.
        await(() -> study.itemsRecycler.getChildCount() == 5);

        // An item with its own nested list opens the next exam-prep level.
        row(study, 0).performClick();
        Intent examPrep = Started.next(activity);
        assertEquals("examprep", examPrep.getStringExtra("frag_type"));
        CourseActivity layer1 = Robolectric.buildActivity(CourseActivity.class, examPrep).setup().get();
        assertEquals("Mechanics", layer1.toolbar.getTitle().toString());
        ExamPrepLayer1 level = (ExamPrepLayer1) layer1.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Subject items are numbered from 1 in front of their titles.
        assertEquals("1. Laws of motion", ((TextView) level.itemsLayout.getChildAt(0)).getText().toString());
        // the subject level shows none of the topic's links
        for (int id : new int[]{R.id.reportTV, R.id.addNotesTV, R.id.youtubeTV, R.id.googleTV}) {
            assertTrue(!layer1.findViewById(id).isShown());
        }
        level.itemsLayout.getChildAt(0).performClick();
        // A topic at this level opens the last exam-prep level.
        assertEquals("exampreplast", Started.next(layer1).getStringExtra("frag_type"));

        // The pdf row opens the web viewer with file_type pdf and the course id "25#".
        row(study, 1).performClick();
        Intent pdf = Started.next(activity);
        assertEquals("com.elranex.android.Webview.WebViewActivty", pdf.getComponent().getClassName());
        assertEquals("pdf", pdf.getStringExtra("file_type"));
        assertEquals("25#", pdf.getStringExtra("course_id"));

        row(study, 2).performClick();
        // A video tap first requests its meta source, so the player starts asynchronously.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent player = Started.next(activity);
        assertEquals("com.elranex.android.JWextractor.JWVideoPlayer", player.getComponent().getClassName());
        // The player's link comes from the meta-source reply.
        assertEquals("http://media/lecture1.m3u8", player.getStringExtra("video_link"));
        assertTrue(AppServer.lastBody("data_model/meta_distributer/on_request_meta_source").contains("\"name\":\"3_0_0\""));
        JWVideoPlayer jw = Robolectric.buildActivity(JWVideoPlayer.class, player).setup().get();
        // The quality button lists the reply's bitrate titles in the reply's order.
        jw.findViewById(R.id.quality).performClick();
        android.view.Menu qualities = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals("1080p", qualities.getItem(0).getTitle().toString());
        assertEquals("480p", qualities.getItem(1).getTitle().toString());
        // The rating control opens a dialog that contains a rating bar.
        jw.findViewById(R.id.israting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ratingRB).isShown());
        // subjectId comes from the reply's subject_id.
        assertEquals("3", player.getStringExtra("subjectId"));

        // A completed download record for video 4 makes the Lecture 2 row open the offline player
        // instead of requesting a stream.
        UtkashRoom.getInstance(activity).videoDownloadDao().insert(new Gson().fromJson(
                "{\"video_id\":\"4\",\"user_id\":\"\",\"is_complete\":\"1\",\"video_name\":\"Lecture 2\"}", VideosDownload.class));
        row(study, 3).performClick();
        Intent offline = Started.next(activity);
        assertEquals("com.elranex.android.Download.DownloadVideoPlayer", offline.getComponent().getClassName());
        assertEquals("Lecture 2", offline.getStringExtra("video_name"));

        // a row's download control: only a video downloads, and one at a time
        row(study, 1).findViewById(R.id.downloadIV).performClick();
        assertEquals("Only jw video download...", ShadowToast.getTextOfLatestToast());
        // The video row starts VideoDownloadService, with the item id, title and course id as
        // extras.
        row(study, 2).findViewById(R.id.downloadIV).performClick();
        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals(VideoDownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals("3", download.getStringExtra("download_service_id"));
        assertEquals("Lecture 1", download.getStringExtra("name"));
        assertEquals("25#", download.getStringExtra("courseId"));
        // Marks a download as running, so the next tap is refused.
        VideoDownloadService.isDownloading = true;
        row(study, 3).findViewById(R.id.downloadIV).performClick();
        assertEquals("Please wait downloading is in progress", ShadowToast.getTextOfLatestToast());
        // No second service was started.
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void testRowsAttemptReattemptAndTellTheResultDate() throws Exception {
        // Three purchased test rows: state 0; state 1 with submission_type 1; and state 1 with
        // submission_type 0 plus a result date in seconds.
        write("data_model/course_deprecated/get_course_detail.json", "{\"status\":\"true\",\"data\":{\"courseDetail\":"
                + "{\"id\":\"25\",\"title\":\"Physics Pro\",\"isPurchased\":\"1\"},"
                + "\"tiles\":[{\"id\":\"8\",\"type\":\"content\",\"title\":\"Tests\"}]}}");
        write("data_model/course/get_master_data.json", "{\"status\":\"true\",\"data\":{\"list\":["
                + "{\"id\":\"51\",\"title\":\"Mock 1\",\"test_series_name\":\"Mock 1\",\"total_questions\":\"10\",\"state\":\"0\",\"is_locked\":\"0\"},"
                + "{\"id\":\"52\",\"title\":\"Mock 2\",\"test_series_name\":\"Mock 2\",\"total_questions\":\"20\",\"state\":\"1\",\"submission_type\":\"1\",\"is_locked\":\"0\"},"
                + "{\"id\":\"53\",\"title\":\"Mock 3\",\"test_series_name\":\"Mock 3\",\"state\":\"1\",\"submission_type\":\"0\",\"result_date\":\"1900000000\",\"is_locked\":\"0\"}]}}");
        // An empty question-bank reply for the test-data request that an attempt makes.
        write("data_model/test/get_test_data.json", "{\"status\":\"true\",\"time\":1700000000,\"data\":{\"question_bank\":[]}}");
        SingleStudy study = openFirstTile();
        await(() -> study.itemsRecycler.getChildCount() == 4);
        // The label follows state and submission_type: 0 gives Attempt Now, 1 with type 1 gives
        // RE-ATTEMPT, and 1 with type 0 gives ATTEMPTED.
        assertEquals("Attempt Now", label(study, 0).getText().toString());
        assertEquals("RE-ATTEMPT", label(study, 1).getText().toString());
        assertEquals("ATTEMPTED", label(study, 2).getText().toString());

        ((View) label(study, 0).getParent()).performClick();
        // The label's parent is the clickable row. The attempt screen starts after the test-data
        // request returns.
        await(() -> shadowOf(study.getActivity()).peekNextStartedActivity() != null);
        Intent attempt = Started.next(study.getActivity());
        assertEquals("com.elranex.android.testmodule.activity.TestBaseActivity", attempt.getComponent().getClassName());
        assertEquals("51", attempt.getStringExtra("testseriesid"));
        // A first attempt is flagged "1".
        assertEquals("1", attempt.getStringExtra("first_attempt"));
        assertTrue(AppServer.lastBody("data_model/test/get_test_data").contains("\"test_id\":\"51\""));

        ((View) label(study, 1).getParent()).performClick();
        await(() -> shadowOf(study.getActivity()).peekNextStartedActivity() != null);
        Intent reattempt = Started.next(study.getActivity());
        assertEquals("52", reattempt.getStringExtra("testseriesid"));
        // A re-attempt is flagged "0".
        assertEquals("0", reattempt.getStringExtra("first_attempt"));

        ((View) label(study, 2).getParent()).performClick();
        // The result date is in seconds: 1900000000 becomes 1900000000000 ms, formatted in the
        // default locale and time zone. No activity starts.
        assertEquals("Your Result will be declare on " + new java.text.SimpleDateFormat("dd MMM yyyy hh:mm a").format(new java.util.Date(1900000000000L)),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, Started.next(study.getActivity()));
    }

    @Test
    public void aVideoThatOpensItsPlayerTakesTheLoaderDown() throws Exception {
        // A bare activity host. The adapter is built directly, with course id 25 and no list.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CourseContentAdapter adapter = new CourseContentAdapter(activity, null, new Gson().fromJson(
                "{\"data\":{\"courseDetail\":{\"id\":\"25\"}}}", CourseDetail.class), null);
        adapter.accessFlag = "1";
        // A download record that matches course "25#" and video 4, with audio marked downloaded
        // and the file name h4.
        UtkashRoom.getInstance(activity).videoDownloadDao().insert(new Gson().fromJson("{\"course_id\":\"25#\",\"video_id\":\"4\",\"is_complete\":\"1\","
                + "\"is_audio\":\"1\",\"audioPercentage\":100,\"audio_status\":\"Downloaded\",\"video_history\":\"h4\"}", VideosDownload.class));
        // Creates h4.mp4 in .Videos under the app's external pictures folder, so the downloaded
        // file exists on disk.
        java.io.File file = new java.io.File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), ".Videos/h4.mp4");
        file.getParentFile().mkdirs();
        file.createNewFile();
        // View type 1 yields a VideoViewHolder.
        CourseContentAdapter.VideoViewHolder holder = (CourseContentAdapter.VideoViewHolder) adapter.onCreateViewHolder(new android.widget.FrameLayout(activity), 1);
        // Video 4 of type 1 matches the record, so the click opens the offline player and the
        // loader dialog ends up closed.
        new VideoClickHandler(holder, new Gson().fromJson("{\"id\":\"4\",\"video_type\":\"1\"}", Video.class), 1, 0).onClick(holder.itemView);
        assertEquals("com.elranex.android.Download.DownloadVideoPlayer", Started.next(activity).getComponent().getClassName());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // A live class that has started and opens in the app goes to the player, the loader closed too.
        new VideoClickHandler(holder, new Gson().fromJson("{\"id\":\"5\",\"video_type\":\"4\",\"live_status\":\"1\",\"open_in_app\":\"1\","
                + "\"file_url\":\"http://v/5.m3u8\",\"payload\":{}}", Video.class), 1, 0).onClick(holder.itemView);
        assertEquals("com.elranex.android.Player.MyYoutubePlayer", Started.next(activity).getComponent().getClassName());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void timedSetTypeThreeTestSendsThePickedSetNotItsSetType() throws Exception {
        write("data_model/test/get_test_data.json", "{\"status\":\"true\",\"time\":1700000000,\"data\":{\"question_bank\":[]}}");
        // The fragment is built for purchased course 25 with an empty list.
        CourseVideoFragment fragment = CourseVideoFragment.newInstance(new Gson().fromJson(
                "{\"data\":{\"courseDetail\":{\"id\":\"25\",\"isPurchased\":\"1\"}}}", CourseDetail.class), new java.util.ArrayList<>());
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // Attaches the fragment to a plain host. executePendingTransactions finishes the commit
        // before the fields are set.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        fragment.testId = "54";
        // set_type 3 is the video's own set type; no set has been picked.
        fragment.selectedVideo = new Gson().fromJson("{\"id\":\"54\",\"set_type\":\"3\"}", Video.class);
        CourseVideoFragment.startTimedTest(fragment);
        // The wait ends once startTimedTest has started an activity, and the test-data body is
        // read after that.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        String body = AppServer.lastBody("data_model/test/get_test_data");
        assertTrue(body.contains("\"test_id\":\"54\""));
        // set_id stays empty instead of taking the set type 3.
        assertTrue(body.contains("\"set_id\":\"\""));
    }

    @Test
    public void revisionRowIsDeletedAfterAsking() throws Exception {
        // A tile of two revision rows, both file_type 12.
        write("data_model/course_deprecated/get_course_detail.json", "{\"status\":\"true\",\"data\":{\"courseDetail\":"
                + "{\"id\":\"25\",\"title\":\"Physics Pro\",\"isPurchased\":\"1\"},"
                + "\"tiles\":[{\"id\":\"9\",\"type\":\"content\",\"title\":\"Revisions\"}]}}");
        write("data_model/course/get_master_data.json", "{\"status\":\"true\",\"data\":{\"list\":["
                + "{\"id\":\"61\",\"title\":\"My revision\",\"file_type\":\"12\"},"
                + "{\"id\":\"62\",\"title\":\"Terms\",\"file_type\":\"12\"}]}}");
        // The reply for the delete request.
        write("data_model/revision/delete_revision.json", "{\"status\":\"true\",\"message\":\"Deleted\"}");
        SingleStudy study = openFirstTile();
        await(() -> study.itemsRecycler.getChildCount() == 3);
        // A long press opens a dialog whose first content child is the Delete action.
        row(study, 0).performLongClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView delete = (TextView) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Delete", delete.getText().toString());
        delete.performClick();
        // Delete closes the dialog at once, and the list then reloads without the row.
        assertTrue(!dialog.isShowing());
        await(() -> study.itemsRecycler.getChildCount() == 2);
        assertEquals("Terms", title(study, 0));
        // The delete request names the removed file id, 61.
        assertTrue(AppServer.lastBody("data_model/revision/delete_revision").contains("\"file_id\":\"61\""));
    }

    /**
     * Uses child index + 1, since child 0 comes before the item rows. attemptTV holds a test row's
     * label.
     */
    private static TextView label(SingleStudy study, int index) {
        return study.itemsRecycler.getChildAt(index + 1).findViewById(R.id.attemptTV);
    }

    /** The row a finger taps (laid out, so it has its on-screen size). */
    private static View row(SingleStudy study, int index) {
        // index + 1 skips child 0, which comes before the item rows.
        View row = study.itemsRecycler.getChildAt(index + 1);
        // The width is exactly 1080 px and the height unspecified, so the row takes its own
        // content height.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
        return row;
    }

    /**
     * Title text of the item row at the given index, also offset by one.
     */
    private static String title(SingleStudy study, int index) {
        return ((TextView) study.itemsRecycler.getChildAt(index + 1).findViewById(R.id.study_item_titleTV)).getText().toString();
    }
}
