/*
 * One Robolectric test runs from the feed into the post writer and back. Feed tables are cleared
 * before and after each test so stored posts cannot carry over, and canned add_post and
 * get_post_list replies are written. The feed must first show the seeded post; its share box opens
 * the writer. An empty post shows a toast and sends nothing, while a written one is sent and
 * finishes the writer. After the list reply is rewritten to include the new post, restarting the
 * feed must show both posts.
 */
package com.elranex.android.feeds.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.Started;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import appserver.AppServer;

/** The feed's share box opens the post writer; an empty post is refused, a written one is sent to add_post and shows in the feed. */
@RunWith(RobolectricTestRunner.class)
public class CreatePostActivityTest extends LoginTestBase {
    @Before
    public void writeReply() throws Exception {
        FeedsActivityTest.clearFeedTables();
        write("data_model/post/add_post.json", "{\"status\":true,\"message\":\"Posted\"}");
        // POST is the seeded entry whose text, Hello feed, the test waits for.
        write("data_model/post/get_post_list.json", "{\"status\":true,\"time\":\"1700000000\",\"data\":{\"post_list\":[" + FeedsActivityTest.POST + "]}}");
    }

    @After
    public void clearTables() {
        FeedsActivityTest.clearFeedTables();
    }

    @Test
    public void postClickSendsTheTextAndFinishes() throws Exception {
        ActivityController<FeedsActivity> controller = Robolectric.buildActivity(FeedsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedsActivity.class)).setup();
        FeedsActivity feed = controller.get();
        FeedsActivityTest.waitFor(() -> FeedsActivityTest.texts(feed.getFeedsBinding().feedRecyclerView).contains("Hello feed"));

        // The share box must have a real height, meaning it is laid out and can be tapped.
        assertTrue(feed.getFeedsBinding().shareSomething.getHeight() > 0);
        feed.getFeedsBinding().shareSomething.performClick();
        Intent opened = Started.next(feed);
        assertEquals(CreatePostActivity.class.getName(), opened.getComponent().getClassName());
        // The feed is paused and stopped as it would be behind the writer, so the later restart
        // runs its return path.
        controller.pause().stop();
        CreatePostActivity activity = Robolectric.buildActivity(CreatePostActivity.class, opened).setup().get();

        activity.postButton.performClick();
        assertEquals("Write something to post", ShadowToast.getTextOfLatestToast());
        // A null last body means no add_post request was made for the empty post.
        assertNull(AppServer.lastBody("data_model/post/add_post"));

        activity.postText.setText("Mock test tips");
        activity.postButton.performClick();
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The add_post body is JSON, and its text field carries exactly what was typed.
        assertTrue(new JSONObject(AppServer.lastBody("data_model/post/add_post")).getString("text").equals("Mock test tips"));

        // The list reply is rewritten before the feed returns, so its refresh can see the new
        // post.
        write("data_model/post/get_post_list.json", "{\"status\":true,\"time\":\"1700000000\",\"data\":{\"post_list\":[" + FeedsActivityTest.POST + ","
                + "{\"id\":\"12\",\"post_type\":\"1\",\"name\":\"Asha\",\"text\":\"Mock test tips\",\"my_pinned\":\"0\"}]}}");
        controller.restart().resume();
        FeedsActivityTest.waitFor(() -> FeedsActivityTest.texts(feed.getFeedsBinding().feedRecyclerView).containsAll(List.of("Hello feed", "Mock test tips")));
        // Exactly two items means the seeded post is not repeated after the refresh.
        assertEquals(2, feed.getFeedAdapter().getItemCount());
    }
}
