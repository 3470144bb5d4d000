/*
 * Tests the feed screen and provides helpers that the other feed test classes import statically:
 * clearFeedTables, waitFor, texts and lastRequest. Each test writes canned JSON replies for
 * data_model paths and builds the activity. It then waits for rendered text, clicks, and checks
 * both the request body AppServer recorded and the row stored in the Room database. The tables are
 * cleared before and after every test, and the user id is reset afterwards.
 */
package com.elranex.android.feeds.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import androidx.databinding.DataBindingUtil;
import app.feed.databinding.CommentFeedVideoPlayerBinding;
import app.feed.databinding.FeedItemBinding4;
import app.feed.databinding.FeedPostItemBinding;
import app.feed.databinding.PostItemBindingBase;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.feeds.dataclass.Data;
import com.elranex.android.table.MasteAllCatTable;
import com.elranex.android.table.MasterCat;
import com.elranex.android.table.PostDataTable;
import com.elranex.android.Started;
import app.prefs.PrefsManager;
import org.robolectric.shadows.ShadowDialog;
import android.widget.ListView;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class FeedsActivityTest extends LoginTestBase {
    /**
     * Post 11 is a type 1 post with 2 likes, not liked, not pinned and created at 1700000000
     * seconds. The tests expect it to render "2 Like", and "3 Like" after the like reply.
     */
    static final String POST = "{\"id\":\"11\",\"post_type\":\"1\",\"name\":\"Asha\",\"text\":\"Hello feed\",\"url\":\"https://example.org/p/11\","
            + "\"total_likes\":\"2\",\"my_like\":\"0\",\"my_pinned\":\"0\",\"total_comments\":\"1\",\"user_id\":\"3\",\"created\":\"1700000000\"}";

    @Before
    public void clearTables() {
        clearFeedTables();
    }

    @After
    public void clearTablesAndUser() {
        clearFeedTables();
        MakeMyExam.userId = "";
    }

    /** The database outlives a test: the tables these tests fill are emptied before and after each. */
    static void clearFeedTables() {
        // Clearing also resets the user id, so a caller that needs a user must set it after
        // calling this.
        MakeMyExam.userId = "";
        UtkashRoom room = UtkashRoom.getInstance(RuntimeEnvironment.getApplication());
        // The six table names are fixed literals, and each one gets an unconditional DELETE.
        for (String table : List.of("PostDataTable", "MasterCat", "MasteAllCatTable", "PigibagTable", "APITABLE", "CourseDataTable")) {
            room.execute("DELETE FROM " + table);
        }
    }

    /**
     * Polls up to 1500 times; each pass idles the main looper and sleeps 20 ms, so the sleeps add
     * up to about 30 s at most. It returns early once the condition holds. The final idle runs
     * anything posted by the last step before the closing assertion.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Walks the tree depth-first: a view's own text comes before its children's, and children are
     * taken in index order. Anything that extends TextView, such as buttons and edit boxes, is
     * included.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Parses the last body that AppServer recorded for the path. Callers wait for that request to
     * be sent before calling this.
     */
    static JSONObject lastRequest(String path) throws Exception {
        return new JSONObject(AppServer.lastBody(path));
    }

    @Test
    public void showsSectionsAndPostsAndLikesPinsAndSharesAPost() throws Exception {
        // The reply has one entry per feed section. Per the note below, the live class entry is
        // stored separately as a post_type 1093 row.
        write("data_model/post/get_post_list.json", "{\"status\":true,\"time\":\"1700000000\",\"data\":{"
                + "\"banner_list\":[{\"target_meta\":\"https://example.org/offer\",\"url\":\"banner.png\"}],"
                + "\"new_course\":[{\"id\":\"5\",\"title\":\"Physics Batch\"}],"
                + "\"live_test\":[{\"id\":\"7\",\"course_name\":\"Maths\",\"testSeriesName\":\"Mock Test 1\",\"startDate\":\"0\"}],"
                + "\"live_class\":[{\"title\":\"Algebra live\",\"course_name\":\"Maths\",\"startdate\":\"0\"}],"
                + "\"test_result\":[{\"attempts\":\"12\",\"test_series_name\":\"Mock Test 0\"}],"
                + "\"post_list\":[" + POST + "]}}");
        write("data_model/post/like_unlike_post.json", "{\"status\":true,\"time\":\"1700000000\",\"message\":\"Liked\",\"data\":{\"total_likes\":\"3\"}}");
        write("data_model/post/post_pinned.json", "{\"status\":true,\"time\":\"1700000000\",\"message\":\"Pinned\"}");

        FeedsActivity feed = Robolectric.buildActivity(FeedsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedsActivity.class)).setup().get();
        waitFor(() -> texts(feed.getFeedsBinding().feedRecyclerView).containsAll(
                List.of("Hello feed", "Physics Batch", "Mock Test 1", "Mock Test 0", "Asha", "2 Like")));
        // the live class row (1093) is stored in a scope of its own (SaveCourseTable), so the first
        // page may be shown before it lands; it is there for the next showing
        waitFor(() -> {
            PostDataTable liveClass = UtkashRoom.getInstance(RuntimeEnvironment.getApplication())
                    .first(PostDataTable.class, "SELECT * FROM PostDataTable WHERE post_type = ?", "1093");
            return liveClass != null && liveClass.getLiveclass().contains("Algebra live");
        });
        // The first load asks for page 1.
        assertEquals("1", lastRequest("data_model/post/get_post_list").optString("page"));

        // The card is looked up by post id each time, because the live class row may arrive and
        // move the rows around.
        postCard(feed).likeViewText.performClick();
        waitFor(() -> texts(feed.getFeedsBinding().feedRecyclerView).contains("3 Like"));
        JSONObject like = lastRequest("data_model/post/like_unlike_post");
        assertEquals("11", like.optString("post_id"));
        // Status "1" means like, which follows from my_like being "0" before the click.
        assertEquals("1", like.optString("status"));
        // The like must reach the stored row as well as the screen.
        waitFor(() -> "1".equals(storedPost("11").getMy_like()));

        postCard(feed).pinIcon.performClick();
        // The adapter's row has to show the pin first; after that, the pinned status sent and the
        // stored row are checked.
        waitFor(() -> "1".equals(feed.getFeedAdapter().row(postIndex(feed)).getMy_pinned()));
        assertEquals("1", lastRequest("data_model/post/post_pinned").optString("status"));
        waitFor(() -> "1".equals(storedPost("11").getMy_pinned()));

        postCard(feed).getRoot().findViewById(R.id.postShare).performClick();
        // Sharing goes through a system chooser, so the intent started is ACTION_CHOOSER rather
        // than the share itself.
        Intent share = Started.next(feed);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }

    @Test
    public void tappingAVideoPostsPlayPlaysItInline() throws Exception {
        // The second post is a video (post_type 3) with an mp4 url, and it lands as the second row
        // of the list.
        write("data_model/post/get_post_list.json", "{\"status\":true,\"time\":\"1700000000\",\"data\":{\"post_list\":[" + POST + ","
                + "{\"id\":\"12\",\"post_type\":\"3\",\"name\":\"Kiran\",\"text\":\"Lecture clip\",\"url\":\"https://example.org/clip.mp4\",\"my_pinned\":\"0\"}]}}");
        FeedsActivity feed = Robolectric.buildActivity(FeedsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedsActivity.class)).setup().get();
        waitFor(() -> texts(feed.getFeedsBinding().feedRecyclerView).containsAll(List.of("Hello feed", "Asha", "Lecture clip", "Kiran")));

        // The row's binding is read from the data binding tag on its root view.
        FeedItemBinding4 video = (FeedItemBinding4) feed.getFeedsBinding().feedRecyclerView.getChildAt(1).getTag(androidx.databinding.library.R.id.dataBinding);
        assertEquals(View.VISIBLE, video.playVideoIcon.getVisibility());
        video.playVideoIcon.performClick();
        // No activity is started here, which means the video plays inside the row.
        assertNull(Started.next(feed));
        SimpleExoPlayerView playerView = video.videoLayout.findViewById(R.id.exoplayer);
        SimpleExoPlayer player = (SimpleExoPlayer) playerView.getPlayer();
        // Play is requested and the player is still buffering, so the test passes without the clip
        // ever loading.
        assertTrue(player.getPlayWhenReady());
        assertEquals(Player.STATE_BUFFERING, player.getPlaybackState());

        // The fullscreen button should hand the clip's url to a new screen and pause the inline
        // player.
        playerView.findViewById(R.id.exo_fullscreen_button).performClick();
        assertEquals("https://example.org/clip.mp4", Started.next(feed).getStringExtra("url"));
        assertTrue(!player.getPlayWhenReady());
    }

    @Test
    public void aCommentPlayerGivenASpeedPlaysAtIt() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FeedCommentPlayer player = new FeedCommentPlayer();
        // The speed is given as text; "1.5x" is expected to become exactly 1.5f, since the delta
        // of 0 allows no rounding.
        player.setSpeedx("1.5x");
        player.exoPlayer(screen, CommentFeedVideoPlayerBinding.inflate(LayoutInflater.from(screen)), "https://example.org/clip.mp4", "", "3");
        assertEquals(1.5f, player.getPlayer().getPlaybackParameters().speed, 0f);
    }

    @Test
    public void aPostRowShowsItsCommentCountAndItsDate() {
        FeedPostItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.feed_post_item, null, false);
        // Only two of the sixteen arguments are set. The second, "1700000000", is expected to show
        // as that many seconds formatted as a date. The fourteenth, "5", is expected to show as "5
        // Comment".
        row.setData(new Data(null, "1700000000", null, null, null, null, null, null, null, null, null, null, null, "5", null, null));
        // The idle runs the pending binding before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5 Comment", row.commentView.getText().toString());
        // The expected date uses the default locale and time zone, so it matches on any machine:
        // 1700000000 s is 1700000000000 ms.
        assertEquals(new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault()).format(new Date(1700000000000L)), row.avatarView.getText().toString());
    }

    /**
     * getChildAt indexes the attached child views, so this index matches the adapter position only
     * while the list is shown from its top.
     */
    static PostItemBindingBase postCard(FeedsActivity feed) {
        View card = feed.getFeedsBinding().feedRecyclerView.getChildAt(postIndex(feed));
        return (PostItemBindingBase) card.getTag(androidx.databinding.library.R.id.dataBinding);
    }

    /** Post 11's row: the live class row, stored in a scope of its own, may land after it. */
    static int postIndex(FeedsActivity feed) {
        // The search starts from the last adapter row and moves back until it reaches post 11, so
        // the live class row can land anywhere before it.
        int i = feed.getFeedAdapter().getItemCount() - 1;
        while (!"11".equals(feed.getFeedAdapter().row(i).getId())) i--;
        return i;
    }

    static PostDataTable storedPost(String id) {
        return UtkashRoom.getInstance(RuntimeEnvironment.getApplication()).first(PostDataTable.class, "SELECT * FROM PostDataTable WHERE id = ?", id);
    }

    @Test
    public void startsOnTheUsersCategoryAndFiltersBySubCategoryAndLanguage() throws Exception {
        write("data_model/post/get_post_list.json", "{\"status\":true,\"time\":\"1700000000\",\"data\":{\"post_list\":[" + POST + "]}}");
        // User 42 matches the user_id that category gives every row, and the user saved below.
        MakeMyExam.userId = "42";
        // the preferred sub category isn't stored, so restoreFeedFilter builds no chooser: the filter icon builds it
        PrefsManager.getInstance().saveUser(Map.of("id", "42", "name", "Asha", "preferences", List.of(Map.of("main_cat", "10", "sub_cat", "102"))));
        UtkashRoom room = UtkashRoom.getInstance(RuntimeEnvironment.getApplication());
        // Builds a hierarchy with master category 1, then Banking (10) under master type 1 with
        // parent 0, then PO (101) under parent 10.
        room.insert(category("1", "Govt Exams", null, null));
        room.insert(category("10", "Banking", "1", "0"));
        room.insert(category("101", "PO", "1", "10"));

        FeedsActivity feed = Robolectric.buildActivity(FeedsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedsActivity.class)).setup().get();
        waitFor(() -> AppServer.lastBody("data_model/post/get_post_list") != null);
        JSONObject first = lastRequest("data_model/post/get_post_list");
        // The first request is expected to carry master 1, main 10 and sub 0. The preferred sub
        // category 102 is not stored, so 0 is sent.
        assertEquals("1 10 0", first.optString("master_cat") + " " + first.optString("main_cat") + " " + first.optString("sub_cat"));
        assertEquals("Banking", feed.getFeedsBinding().toolbartitleTV.getText().toString());

        // Clearing the recorded requests makes the next wait see only the request caused by the
        // following click.
        AppServer.requests.clear();
        feed.getFeedsBinding().filter.performClick();
        ListView categories = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Only PO is listed, because it is the one category whose parent is the current main
        // category 10.
        assertEquals("PO", categories.getAdapter().getItem(0).toString());
        // The item click passes no view, position 0 and id 0; the test expects position 0 to pick
        // PO (101).
        categories.performItemClick(null, 0, 0);
        waitFor(() -> AppServer.lastBody("data_model/post/get_post_list") != null);
        assertEquals("101", lastRequest("data_model/post/get_post_list").optString("sub_cat"));

        AppServer.requests.clear();
        feed.getFeedsBinding().toolbartitleTV.performClick();
        ViewGroup languages = (ViewGroup) feed.getPopUp().getContentView();
        // The second entry of the language popup is expected to send language "2".
        languages.getChildAt(1).performClick();
        waitFor(() -> AppServer.lastBody("data_model/post/get_post_list") != null);
        assertEquals("2", lastRequest("data_model/post/get_post_list").optString("language"));
    }

    /**
     * Searches depth-first and returns the first ListView found, or null. The loop condition also
     * stops at views that are not groups.
     */
    static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    /**
     * A null parentId gives a top-level MasterCat; any other value gives a MasteAllCatTable under
     * that parent. Both are tied to user 42, and room.insert accepts either type.
     */
    static Object category(String id, String name, String masterType, String parentId) {
        if (parentId == null) {
            MasterCat master = new MasterCat();
            master.setId(id);
            master.setCat(name);
            master.setUser_id("42");
            return master;
        }
        MasteAllCatTable category = new MasteAllCatTable();
        category.setId(id);
        category.setName(name);
        category.setMaster_type(masterType);
        category.setParent_id(parentId);
        category.setUser_id("42");
        return category;
    }
}
