/*
 * Tests the pinned post list: the first request asks for pinned posts (is_pinned 1), and scrolling
 * to the bottom loads page 2 below the first. A card's thumbnail opens the image screen and its
 * play button opens the player. Unpinning removes the card. Replies are canned JSON files, and the
 * waiting and text helpers come from FeedsActivityTest.
 */
package com.elranex.android.feeds.activity;

import static com.elranex.android.feeds.activity.FeedsActivityTest.lastRequest;
import static com.elranex.android.feeds.activity.FeedsActivityTest.texts;
import static com.elranex.android.feeds.activity.FeedsActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.core.widget.NestedScrollView;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.R;
import com.elranex.android.Started;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.feed.databinding.PostItemBindingBase;
@RunWith(RobolectricTestRunner.class)
public class PinnedPostActivityTest extends LoginTestBase {
    @Before
    public void clearTables() {
        FeedsActivityTest.clearFeedTables();
    }

    @After
    public void clearTablesAgain() {
        FeedsActivityTest.clearFeedTables();
    }

    @Test
    public void listsPinnedPostsOpensPictureAndVideoAndUnpins() throws Exception {
        // Post 31 is a pinned video with both an mp4 url and a png thumbnail, so one card can open
        // both the image screen and the player.
        write("data_model/post/get_post_list.json", "{\"status\":true,\"time\":\"1700000000\",\"data\":{\"post_list\":[{\"id\":\"31\",\"post_type\":\"3\","
                + "\"name\":\"Kiran\",\"text\":\"Lecture clip\",\"url\":\"https://example.org/clip.mp4\",\"thumbnail\":\"https://example.org/clip.png\",\"my_pinned\":\"1\"}]}}");
        write("data_model/post/post_pinned.json", "{\"status\":true,\"time\":\"1700000000\",\"message\":\"Unpinned\"}");

        PinnedPostActivity pinned = Robolectric.buildActivity(PinnedPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PinnedPostActivity.class)).setup().get();
        View list = pinned.findViewById(R.id.feed_recyerlview);
        waitFor(() -> texts(list).contains("Kiran"));
        // The list should ask only for pinned posts.
        assertEquals("1", lastRequest("data_model/post/get_post_list").optString("is_pinned"));
        // scrolled to the list's bottom, the next page is asked for and added below
        write("data_model/post/get_post_list.json", "{\"status\":true,\"time\":\"1700000000\",\"data\":{\"post_list\":[{\"id\":\"32\",\"post_type\":\"1\",\"name\":\"Meena\",\"my_pinned\":\"1\"}]}}");
        NestedScrollView scroll = pinned.findViewById(R.id.nested_scroll);
        // Laying the scroll view out at height 1 makes the list taller than the view, so scrolling
        // by the list's height reaches the bottom and should trigger the next page.
        scroll.layout(0, 0, scroll.getWidth(), 1);
        scroll.scrollTo(0, list.getHeight());
        waitFor(() -> texts(list).containsAll(List.of("Kiran", "Meena")));
        // The scroll-triggered load asks for page 2 and shows post 32 below post 31.
        assertEquals("2", lastRequest("data_model/post/get_post_list").optString("page"));
        // Child 0 is still Kiran's card (post 31), since the new page is added below it.
        PostItemBindingBase card = (PostItemBindingBase) ((android.view.ViewGroup) list).getChildAt(0)
                .getTag(androidx.databinding.library.R.id.dataBinding);

        card.thumbnailImage.performClick();
        Intent image = Started.next(pinned);
        assertEquals(OpenImageActivity.class.getName(), image.getComponent().getClassName());
        // The thumbnail click passes the thumbnail's url, not the video's.
        assertEquals("https://example.org/clip.png", image.getStringExtra("url"));

        card.getRoot().findViewById(R.id.play_video).performClick();
        Intent video = Started.next(pinned);
        assertEquals("https://example.org/clip.mp4", video.getStringExtra("url"));
        // A started activity is not launched by the test environment, so the player is built here
        // from the intent it was given.
        FeedVideoPlayer player = Robolectric.buildActivity(FeedVideoPlayer.class, video).setup().get();
        assertTrue(player.getPlayer().getPlayWhenReady());
        // Tapping the player view should pause it, so playWhenReady flips to false.
        player.findViewById(R.id.exoplayer).performClick();
        assertFalse(player.getPlayer().getPlayWhenReady());

        card.pinIcon.performClick();
        // The card disappears after the unpin reply, and the status sent is "0" because the post
        // was pinned.
        waitFor(() -> !texts(list).contains("Kiran"));
        assertEquals("0", lastRequest("data_model/post/post_pinned").optString("status"));
    }
}
