package com.elranex.android.feeds.activity;

import static org.junit.Assert.assertTrue;

import com.elranex.android.Login.Activity.LoginTestBase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

/** A written post is sent to add_post through the dispatcher member; an accepted post closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class CreatePostActivityTest extends LoginTestBase {
    @Before
    public void writeReply() throws Exception {
        write("data_model/post/add_post.json", "{\"status\":true,\"message\":\"Posted\"}");
    }

    @Test
    public void postClickSendsTheTextAndFinishes() throws Exception {
        CreatePostActivity activity = Robolectric.buildActivity(CreatePostActivity.class).setup().get();
        activity.postText.setText("Hello feed");
        CreatePostActivity.onViewClicked(activity, activity.postButton);
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(new JSONObject(AppServer.lastBody("data_model/post/add_post")).getString("text").equals("Hello feed"));
    }
}
