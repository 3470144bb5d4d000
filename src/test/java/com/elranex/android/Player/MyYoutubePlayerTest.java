/*
 * Opens MyYoutubePlayer through Helper.playVideo with canned meta replies, then drives its
 * one-to-one chat through the Firebase path chat_master/ytnode/1TO1/42. A pushed teacher message
 * appears in the list, an empty send only shows a toast, and a typed send adds a second row and
 * clears the field. With storage and camera permissions granted, the attach button offers sources,
 * and the first one starts an activity for result. The ActivityController is kept so the screen
 * can be paused, stopped and destroyed before the user's online value is read back.
 */
package com.elranex.android.Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.Model.chatPojo;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.pojo.Userinfo.Data;
import com.elranex.android.Started;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PrefsManager;

/** A live class in the YouTube player: its chat shows the teacher's replies and sends what the user types. */
@RunWith(RobolectricTestRunner.class)
public class MyYoutubePlayerTest extends LoginTestBase {

    @Test
    public void liveChatShowsRepliesAndSendsTypedMessages() throws Exception {
        // Two polls in the meta reply give polls.size() of 2 once the screen has loaded.
        reply("poll/get_content_meta", "{\"status\":\"true\",\"time\":\"1000\",\"data\":{\"index\":[],\"bookmark\":[],\"pdf\":[],\"timeline\":[],"
                + "\"poll\":[{\"question\":\"2+2?\",\"answer\":\"2\",\"rendomkey\":\"q1\",\"validTill\":\"1060\",\"myAnswer\":\"0\",\"disable_result\":\"0\"},"
                + "{\"question\":\"Pick a topic\",\"answer\":\"0\",\"rendomkey\":\"q2\",\"validTill\":\"1090\",\"myAnswer\":\"0\",\"disable_result\":\"0\"}]}}");
        reply("meta_distributer/on_request_meta_source", "{\"status\":\"true\",\"data\":{\"link\":\"yt-abc\"}}");
        Data user = new Data();
        user.setId("42");
        user.setName("Asha");
        user.setMobile("9000000001");
        PrefsManager.getInstance().saveUser(user);
        MakeMyExam.userId = "42";
        MakeMyExam.userName = "Asha";
        Activity course = Robolectric.buildActivity(Activity.class).setup().get();
        Helper.playVideo("ytnode", course, "yt-abc", "4", "77", "Live maths", "1", "", "0", "5", "0", "", "9", "video");
        // The controller is kept, not just the activity, so the screen can be taken through pause,
        // stop and destroy at the end.
        ActivityController<MyYoutubePlayer> screen = Robolectric.buildActivity(MyYoutubePlayer.class, Started.next(course)).setup();
        MyYoutubePlayer player = screen.get();
        // Waiting for both fields puts the chat listener in place before the message is pushed.
        await(() -> player.chatListener != null && player.webView != null);
        assertEquals(2, player.polls.size());

        DatabaseReference chat = FirebaseDatabase.getInstance().getReference().child("chat_master/ytnode/1TO1/42");
        // The teacher's message goes to the user's own 1TO1 path, 42, which matches
        // MakeMyExam.userId.
        chat.push().setValue(new chatPojo("7", "Welcome to the class", "Teacher", 1_000_500L, "0", "", "1", "text", "5"));
        await(() -> player.chatMessages.size() == 1);

        player.findViewById(R.id.iv_send).performClick();
        assertEquals("Please enter your query first.", ShadowToast.getTextOfLatestToast());

        ((EditText) player.findViewById(R.id.et_message)).setText("Is 4 right?");
        player.findViewById(R.id.iv_send).performClick();
        await(() -> player.chatMessages.size() == 2);
        assertEquals("Is 4 right?", player.chatMessages.get(1).getMessage());
        assertEquals("", ((EditText) player.findViewById(R.id.et_message)).getText().toString());
        // Rows are laid out by sender: the teacher's message goes in the left bubble and the
        // user's own in the right.
        assertEquals(2, player.chatList.getChildCount());
        assertEquals("Welcome to the class", ((TextView) player.chatList.getChildAt(0).findViewById(R.id.letfmessageTv)).getText().toString());
        assertEquals("Is 4 right?", ((TextView) player.chatList.getChildAt(1).findViewById(R.id.rightmessage)).getText().toString());

        // With these permissions granted, the attach button goes to the source picker; position 0
        // in its list starts an activity with request code 10000.
        shadowOf(player.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        player.findViewById(R.id.chatAddButton).performClick();
        ListView sources = (ListView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
        sources.performItemClick(null, 0, 0);
        assertEquals(10000, shadowOf(player).getNextStartedActivityForResult().requestCode);

        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // A one-element array lets the anonymous listener store the value, since captured locals
        // must be effectively final.
        Object[] online = {null};
        FirebaseDatabase.getInstance().getReference().child("chat_master/ytnode/User/42/online").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                online[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling delivers the single-value read before the value is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The last-seen time replaces "true" once the screen is gone.
        assertTrue(String.valueOf(online[0]), online[0] instanceof Long);
    }
}
