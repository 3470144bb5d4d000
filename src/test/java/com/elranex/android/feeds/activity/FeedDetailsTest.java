/*
 * Covers the post detail screen using canned JSON replies written under data_model paths. Each
 * test waits with waitFor, which keeps idling the main looper until its condition holds. The first
 * test takes a quiz post (post_type 6) from loading through an answer and a new comment. The
 * second pins a post while its comments load and checks that neither reply is lost. The third
 * binds the detail layout directly, with no screen or server involved.
 */
package com.elranex.android.feeds.activity;

import static com.elranex.android.feeds.activity.FeedsActivityTest.lastRequest;
import static com.elranex.android.feeds.activity.FeedsActivityTest.texts;
import static com.elranex.android.feeds.activity.FeedsActivityTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.R;
import com.elranex.android.table.PostDataTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.feed.databinding.FeedDetailBinding3;
import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class FeedDetailsTest extends LoginTestBase {
    @Before
    public void clearTables() {
        FeedsActivityTest.clearFeedTables();
    }

    @After
    public void clearTablesAgain() {
        FeedsActivityTest.clearFeedTables();
    }

    @Test
    public void showsAQuestionWithCommentsAndRelatedCoursesAnswersAndComments() throws Exception {
        // The detail reply for post 21 has two options with ids 1 and 2, total_attempt 5, one
        // comment and one related course; the screen is expected to show all of these.
        write("data_model/post/get_post_detail.json", "{\"status\":true,\"time\":\"1700000000\",\"data\":{\"post\":{"
                + "\"id\":\"21\",\"post_type\":\"6\",\"name\":\"Ravi\",\"total_likes\":\"1\",\"my_like\":\"0\",\"total_comments\":\"1\",\"iscommentenable\":\"1\","
                + "\"json\":{\"question\":\"2 + 2 = ?\",\"options\":[{\"id\":\"1\",\"option\":\"3\"},{\"id\":\"2\",\"option\":\"4\"}],\"total_attempt\":\"5\"}},"
                + "\"related_course\":[{\"id\":\"9\",\"title\":\"Algebra Course\"}]}}");
        write("data_model/post/get_feed_comments.json", "{\"status\":true,\"time\":\"1700000000\",\"data\":[{\"name\":\"Meera\",\"comment\":\"Nice one\"}]}");
        // The attempt reply marks option 2 as correct at 80% and raises the attempts to 6, which
        // should render as "4 (80%) ✓" and "6 Attempts".
        write("data_model/post/attempt_mcq.json", "{\"status\":true,\"time\":\"1700000000\",\"data\":{\"question\":\"2 + 2 = ?\",\"my_answer\":\"2\",\"total_attempt\":\"6\","
                + "\"options\":[{\"id\":\"1\",\"option\":\"3\",\"percentage\":\"20\"},{\"id\":\"2\",\"option\":\"4\",\"is_correct\":\"1\",\"percentage\":\"80\"}]}}");
        write("data_model/post/comment_post.json", "{\"status\":true,\"time\":\"1700000000\",\"message\":\"Comment added\"}");

        FeedDetails details = Robolectric.buildActivity(FeedDetails.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedDetails.class).putExtra("post_id", "21")).setup().get();
        View screen = details.getWindow().getDecorView();
        // texts gathers every TextView under the decor view. Each comment shows as its name and
        // text joined by ": ".
        waitFor(() -> texts(screen).containsAll(List.of("2 + 2 = ?", "3", "4", "5 Attempts", "Meera: Nice one", "Algebra Course")));
        assertEquals("21", lastRequest("data_model/post/get_post_detail").optString("post_id"));

        ((RecyclerView) details.findViewById(R.id.recyercler_view)).getChildAt(1).performClick();
        // The click on the second option row should send option_id 2 and then show the result
        // reply.
        waitFor(() -> texts(screen).containsAll(List.of("4 (80%) \u2713", "6 Attempts")));
        assertEquals("2", lastRequest("data_model/post/attempt_mcq").optString("option_id"));

        ((EditText) details.findViewById(R.id.comment_edit)).setText("Great question");
        details.findViewById(R.id.send_comment).performClick();
        // The edit box being cleared is the sign that the comment reply was handled; the body sent
        // is checked afterwards.
        waitFor(() -> ((EditText) details.findViewById(R.id.comment_edit)).getText().length() == 0);
        assertEquals("Great question", lastRequest("data_model/post/comment_post").optString("comment"));
    }

    @Test
    public void aPinSentWhileTheCommentsLoadKeepsBothReplies() throws Exception {
        // This is a plain post (post_type 1) that is not yet pinned and has one comment, so the
        // pin request and the comments request can overlap.
        write("data_model/post/get_post_detail.json", "{\"status\":true,\"time\":\"1700000000\",\"data\":{\"post\":{"
                + "\"id\":\"21\",\"post_type\":\"1\",\"name\":\"Ravi\",\"my_pinned\":\"0\",\"total_comments\":\"1\",\"iscommentenable\":\"1\"}}}");
        write("data_model/post/get_feed_comments.json", "{\"status\":true,\"time\":\"1700000000\",\"data\":[{\"name\":\"Meera\",\"comment\":\"Nice one\"}]}");
        write("data_model/post/post_pinned.json", "{\"status\":true,\"time\":\"1700000000\",\"message\":\"Pinned\"}");

        FeedDetails details = Robolectric.buildActivity(FeedDetails.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedDetails.class).putExtra("post_id", "21")).setup().get();
        // The pin control needs the loaded post, so the click waits until the screen holds its
        // PostDataTable.
        await(() -> details.getPostDataTable() != null);
        details.getFeedDetailsBinding().attachmentIcon.performClick();
        View screen = details.getWindow().getDecorView();
        // Both replies have to arrive: the comment on screen and a recorded pin request body.
        waitFor(() -> texts(screen).contains("Meera: Nice one") && AppServer.lastBody("data_model/post/post_pinned") != null);
        // my_pinned must still read "1" after the comments reply, so that reply must not overwrite
        // the pin.
        waitFor(() -> "1".equals(details.getPostDataTable().getMy_pinned()));
    }

    @Test
    public void aPostWithoutAThumbnailKeepsItsLikeShownAndHidesItsPicture() throws Exception {
        // The layout is inflated with no parent and no activity, so only the binding expressions
        // are tested.
        FeedDetailBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.feed_detail3, null, false);
        PostDataTable post = new PostDataTable();
        // Only my_like is set; with no thumbnail given, the picture should be hidden.
        post.setMy_like("1");
        binding.setPostDataTable(post);
        // Data binding applies its changes later, so the looper is idled until no bindings are
        // pending.
        waitFor(() -> !binding.hasPendingBindings());
        assertEquals(View.VISIBLE, binding.postTitleText.getVisibility());
        assertEquals(View.GONE, binding.secondaryImage.getVisibility());
    }
}
