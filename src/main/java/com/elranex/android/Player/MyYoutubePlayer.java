/*
 * Plays a video in a WebView and, for live sessions, runs a Firebase chat with polls, lock
 * messages and a presence entry. onCreate reads the launch extras and fires two API requests. In
 * SuccessCallBack, the metadata reply fills the index, bookmark, PDF, poll and timeline lists and,
 * when liveType is "4", starts subscribeChat and updatePresence; the source reply gives the link
 * that loadYoutubePlayer embeds. Chat state is shared through parallel lists and chatState, which
 * together with tabMode decides whether the input shows. onStop blanks the player and onResume
 * rebuilds it; onDestroy detaches listeners and writes a server time into the user's online flag.
 */
package com.elranex.android.Player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.actions.ActionFunction;
import app.ui.actions.DialogActionHandler;
import app.ui.actions.PrimaryActionTask;
import app.ui.actions.RatingClickHandler;
import app.ui.actions.SecondaryActionTask;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.MediaFile;
import com.elranex.android.Model.PlayerPojo.Addindex;
import com.elranex.android.Model.PlayerPojo.Metadata;
import com.elranex.android.Model.PlayerPojo.Pdf;
import com.elranex.android.Model.PlayerPojo.Polldata;
import com.elranex.android.Model.PlayerPojo.TimelineData;
import com.elranex.android.Model.PlayerPojo.VideoTimeFramePojo;
import com.elranex.android.Model.chatPojo;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.AppPermissionsRunTime;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.Utils.RealPathUtil;
import com.elranex.android.courses.modal.OnlineUser;
import com.elranex.android.pojo.Userinfo.Data;
import com.elranex.android.widget_video.model.Stream;

import app.checks.UiHelpers;
import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.prefs.PrefsManager;
import app.player.ui.ChatAdapter;
import app.player.ui.OnlineUserValueListener;
import app.player.ui.PhotoSourceDialogListener2;
import app.player.ui.PollAdapter;
import app.player.ui.VideoTimeFrameAdapter;
import app.player.ui.YoutubeRefreshTask;
import clicks.FunctionClickListener;
import tasks.BackgroundTaskRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import upload.ApiResponseListener;
import upload.UploadTask;

import dao.ChatDatabaseDao;

public class MyYoutubePlayer extends AppCompatActivity implements ApiRequester.ResponseCallback, ApiResponseListener {
    /**
     * videoLink starts as the "video_link" extra and is replaced by the source link in
     * initateVideoPlayer; loadYoutubePlayer appends it to the embed path. videoId is sent in the
     * API requests and is part of the review lookup key. chatNode names the node under chat_master
     * that chat, polls, presence and upload folders share. liveType "4" turns on chat and
     * presence; "1" shows index or bookmarks with no input.
     */
    public String videoLink = "", videoId = "i15wp-BdcX4", videoName, chatNode = "", liveType;
    public RecyclerView chatList;
    public EditText messageInput;
    /**
     * Adds one second to the send clock in subscribeChat and reposts itself; onDestroy removes it
     * from handler to stop the loop.
     */
    public Runnable tickRunnable;
    public ImageView sendButton;
    public ImageView attachButton;
    public Handler handler;
    public PollAdapter pollAdapter;
    public ChatAdapter chatAdapter;
    public LinearLayout bottomLayout;
    /**
     * Room database opened in onCreate; isReviewSaved reads the review value through its chat DAO.
     */
    public UtkashRoom database;
    /**
     * cleanCourseId is courseId with any "#" prefix removed, filled by isReviewSaved. isLocked
     * comes from the "islocked" extra and decides input visibility while no lock state is known.
     * chatReady is "1" from just before a chat listener attaches until its first onChildAdded has
     * been handled.
     */
    public String indexId = "", courseId = "", tileId = "", cleanCourseId = "", tileType = "", isReview = "", thumbnailUrl, isLocked, chatReady = "";
    /**
     * Set by onStop after blanking the page so that onResume rebuilds the player;
     * initateVideoPlayer sets and clears it in the same call.
     */
    public boolean needsPlayerReload = false;
    /**
     * Messages shown in the chat list; position i matches position i of messageKeys, which
     * onChildRemoved relies on.
     */
    public ArrayList<chatPojo> chatMessages = new ArrayList<>();
    /**
     * Every entry from the history load, including poll and lock messages; the date of its last
     * entry is where listenToChat resumes.
     */
    public ArrayList<chatPojo> allMessages = new ArrayList<>();
    /**
     * is_chat_locked messages; the message text of the last one decides the lock, with "0" meaning
     * open.
     */
    public ArrayList<chatPojo> lockedMessages = new ArrayList<>();
    /**
     * Firebase keys of chatMessages, kept at the same positions as the messages.
     */
    public ArrayList<String> messageKeys = new ArrayList<>();
    /**
     * Polls newest first: the metadata list is reversed after loading, and onPollAdded puts new
     * polls at the front.
     */
    public ArrayList<Polldata> polls = new ArrayList<>();
    public LinearLayout controlLayout;
    public TextView bookmarkButton, notesButton, ratingButton, pollButton, indexButton, chatButton;
    public TextView addBookmarkButton, videoNameView, floatingText;
    public UploadTask uploadTask;
    public YTubePlayerView playerView;
    public Data userData;
    /**
     * While false, sending a text or an upload attaches OnlineUserValueListener to onlineRef, at
     * most once because onlineUserListener is checked first.
     */
    public boolean isSubscribed = false;
    public String streamLink = "";
    public VideoTimeFrameAdapter liveAdapter;
    /**
     * Compared in onActivityResult when a crop returns, choosing the camera branch
     * ("PhotoCameraRequest") or the gallery branch ("PhotoGalleryRequest").
     */
    public String pendingAction = "";
    public Activity activity1;
    public List<VideoTimeFramePojo> indexItems = new ArrayList<>();
    public List<VideoTimeFramePojo> bookmarkItems = new ArrayList<>();
    public List<Pdf> pdfItems = new ArrayList<>();
    public List<TimelineData> timelineData = new ArrayList<>();
    /**
     * chatRef is this user's 1TO1 list under chatNode. timelineRef is 1TOM, where incoming
     * messages with platform "1" are copied. pollRef is the poll node last opened by
     * loadPollResults, countPollAttempts or onPollAdded, and incrementAttempt writes through it.
     */
    public DatabaseReference chatRef, pollRef, timelineRef;
    public RelativeLayout pdfViewLayout;
    /**
     * Time and info sent in the add-index request that getAPIB builds for endPoint3; both must be
     * set before that request goes out.
     */
    public String timeValue = "";
    public String infoValue = "";
    /**
     * Lock state of the chat input: "0" not yet known, "1" open, "2" locked by a lock message or
     * blocked by chat_block.
     */
    public String chatState = "0";
    public String userName = "";
    /**
     * Result of isReviewSaved, computed in onCreate when the isReview extra is "1".
     */
    public boolean isReviewSend = false;
    public WebView webView;
    /**
     * Bound in initateVideoPlayer and adopted as webView by loadYoutubePlayer.
     */
    public WebView youtubeWebView;
    public String subjectId;
    public ValueEventListener chatValueListener;
    public String topicId;
    public View rootView;
    public ChildEventListener chatListener;
    /**
     * Date-ordered query set by listenToChat. The error path in subscribeChat checks it to avoid
     * attaching a second listener, and onDestroy detaches chatListener from it.
     */
    public Query chatQuery;
    public ProgressBar progressBar;

    /**
     * Builds a YTubePlayerView tied to this activity and loads the YouTube embed page for
     * videoLink into youtubeWebView, which must already be bound; initateVideoPlayer binds it
     * before its call. PlayerWebViewClient then keeps navigation on that page, toggles the spinner
     * and starts playback once the page finishes.
     */
    public final void loadYoutubePlayer(){
        playerView = new YTubePlayerView(this);
        playerView.setInstanseOfActivity(this);
        webView = youtubeWebView;
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebViewClient(new PlayerWebViewClient());
        final String baseYoutubeUrl = "https://www.youtube.com/embed/";
        final String videoUrl = baseYoutubeUrl + videoLink;
        webView.loadUrl(videoUrl);
    }

    @Override
    public void onStop() {
        // Blanking the page stops playback while the activity is hidden, and the flag makes
        // onResume load the video again. Nothing happens if the player was never loaded.
        if (webView != null) {
            webView.loadUrl("");
            needsPlayerReload = true;
        }
        super.onStop();
    }
    public final void showChatTab() {
        // The chat tab is mode "1"; hideBottomControls and showBottomControls act only in this
        // mode.
        tabMode = "1";
        addBookmarkButton.setVisibility(View.GONE);
        chatList.setVisibility(View.VISIBLE);
        // A new adapter over the same chatMessages list, so messages gathered while another tab
        // was shown reappear.
        chatAdapter = new ChatAdapter(this, "", chatMessages);
        ChatAdapter adapter = chatAdapter;
        RecyclerView recyclerView = chatList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.h = false;
        // Lays items out from the bottom so the newest messages stay in view.
        layoutManager.setStackFromEnd(true);


        recyclerView.setLayoutManager(layoutManager);
        chatList.setAdapter(adapter);

        resetTabColors();
        // "1" shows the input, "0" (no lock state yet) defers to the islocked extra, and "2" hides
        // it. Example: chatState "0" with isLocked "0" shows both layouts; with isLocked "1" it
        // hides both.
        if (chatState.equalsIgnoreCase("1")) {
            bottomLayout.setVisibility(View.VISIBLE);

        }
        else if (chatState.equalsIgnoreCase("0")) {
            if (isLocked.equalsIgnoreCase("1")) {
                bottomLayout.setVisibility(View.GONE);
                controlLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
                controlLayout.setVisibility(View.VISIBLE);
            }
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        // controlLayout follows bottomLayout in each branch, including "1" and "2", which set only
        // bottomLayout above.
        controlLayout.setVisibility(bottomLayout.getVisibility());

        // Highlights the chat button after resetTabColors has cleared the tab backgrounds.
        chatButton.setBackground(ContextCompat.getDrawable(this, R.drawable.clickcurveback));
         chatButton.setTextColor(getResources().getColor(R.color.black));

    }
    public String tabMode = "";

    /**
     * Hides the input when a lock or block arrives, but only in the chat tab and outside
     * landscape. In landscape onConfigurationChanged already hides these layouts, and the other
     * tabs set their own.
     */
    public void hideBottomControls() {

        if (tabMode.equalsIgnoreCase("1") && getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {

            bottomLayout.setVisibility(View.GONE);
            controlLayout.setVisibility(View.GONE);

        }
    }
    @Override
    public void onPause() {
        super.onPause();

        // Tears playerView down: it is pointed at a blank page, cleared and destroyed, then
        // WebView.onPause is called on it through reflection. Each reflective failure type is
        // printed and swallowed.
        if (playerView != null) {
            try {
                playerView.loadUrl("about:blank");
                playerView.clearHistory();
                playerView.stopLoading();
                playerView.clearCache(true);
                playerView.clearView();
                playerView.freeMemory();
                playerView.destroy();
                Class.forName("android.webkit.WebView")
                        .getMethod("onPause", (Class[]) null)
                        .invoke(playerView, (Object[]) null);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before loading, so a later resume with no stop in between does not
        // reload. The page was blanked in onStop, so this restarts the video.
        if (needsPlayerReload) {
            needsPlayerReload = false;
            loadYoutubePlayer();
            youtubeWebView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the embed page in place, shows the spinner while loading and starts playback when the
     * page is done.
     */
    public class PlayerWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            // Clicks the first element carrying the player's play-button classes through injected
            // JavaScript, which starts the video without a user tap.
            webView.loadUrl("javascript:(function() { " +
                    "document.getElementsByClassName('ytp-play-button ytp-button')[0].click(); " +
                    "})()");
            playerView.setWebView(webView);
            // After three seconds, YoutubeRefreshTask runs with the player view and this WebView.
            new Handler().postDelayed(new YoutubeRefreshTask(playerView, webView), 3000);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            view.getSettings();
            progressBar.setVisibility(View.GONE);
            // Replaces the failed page with a plain-text notice; the spinner is hidden first so it
            // does not keep spinning.
            view.loadData("Please try after some time.", "text/html", "UTF-8");
        }
    }

    /**
     * This user's entry under the chat's User node. updatePresence fills it, onDestroy writes the
     * server time into its online child, and the send paths attach OnlineUserValueListener to it.
     */
    public DatabaseReference onlineRef;
    private ValueEventListener presenceListener;
    private ValueEventListener onlineUserListener;
    /**
     * Keeps this user's entry under the chat's User node. The entry is written in full when it is
     * missing, or when its id is absent or belongs to someone else; otherwise only "online" is set
     * to "true". Full writes wait until lastSyncTime is non-zero because the entry includes it.
     * The listener stays attached until onDestroy, so this runs again on every change to the entry.
     */
    public final void updatePresence() {
        // Cleared first, so if getting the database throws, onlineRef stays null and the null
        // checks in onDestroy and the send paths skip it.
        onlineRef = null;
        try {

            FirebaseDatabase database = FirebaseDatabase.getInstance("https://learning-app-default-rtdb.example/");
            DatabaseReference root = database.getReference();
            onlineRef = root.child("chat_master/").child(chatNode).child("User").child(MakeMyExam.userId);

            presenceListener = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.getValue() == null) {
                        if (MakeMyExam.lastSyncTime != 0) {
                            // Full entry built from the current user data and stamped with
                            // lastSyncTime, which the guard above keeps non-zero.
                            OnlineUser onlineUser = new OnlineUser(userName, userData.getProfilePicture(), "1", "true", MakeMyExam.userId, userData.getMobile(), "0", MakeMyExam.lastSyncTime, userData.getChat_block());
                            onlineRef.setValue(onlineUser);
                        }
                    } else {
                        // Converts the snapshot's map into an OnlineUser by going through Gson
                        // JSON text.
                        String jsonNew = new Gson().toJson(snapshot.getValue());
                        OnlineUser onlineUser = new Gson().fromJson(jsonNew, OnlineUser.class);
                        if (onlineUser.getId() != null) {
                            if (onlineUser.getId().equals(MakeMyExam.userId)) {
                                // The entry already belongs to this user, so only the online flag
                                // changes and the other stored fields keep their values.
                                onlineRef.child("online").setValue("true");
                            } else {
                                if (MakeMyExam.lastSyncTime != 0) {
                                    onlineRef.setValue(new OnlineUser(userName, userData.getProfilePicture(), "1", "true", MakeMyExam.userId, userData.getMobile(), "0", MakeMyExam.lastSyncTime, userData.getChat_block()));
                                }
                            }
                        } else {
                            if (MakeMyExam.lastSyncTime != 0) {
                                onlineRef.setValue(new OnlineUser(userName, userData.getProfilePicture(), "1", "true", MakeMyExam.userId, userData.getMobile(), "0", MakeMyExam.lastSyncTime, userData.getChat_block()));
                            }

                        }

                    }


                }

                // Read errors are ignored, and presence is not retried here.
                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            };
            onlineRef.addValueEventListener(presenceListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the five tab buttons, then hides each one whose flag is 0; ratingButton is left alone.
     * The flags map poll to pollButton, timeline to bookmarkButton, agenda to indexButton, doubt
     * to notesButton and chat to chatButton. Example: (1, 0, 0, 1, 0) leaves poll and chat
     * visible.
     */
    public void setTabVisibility(int poll, int agenda, int timeline, int chat, int doubt) {
        pollButton.setVisibility(View.VISIBLE);
        bookmarkButton.setVisibility(View.VISIBLE);
        indexButton.setVisibility(View.VISIBLE);
        chatButton.setVisibility(View.VISIBLE);
        notesButton.setVisibility(View.VISIBLE);

        if (poll == 0) {
            pollButton.setVisibility(View.GONE);
        }
        if (timeline == 0) {
            bookmarkButton.setVisibility(View.GONE);
        }
        if (agenda == 0) {
            indexButton.setVisibility(View.GONE);
        }
        if (doubt == 0) {
            notesButton.setVisibility(View.GONE);
        }
        if (chat == 0) {
            chatButton.setVisibility(View.GONE);
        }
    }
    /**
     * Bookmark tab, mode "2": shows the input area with the add-bookmark button but hides
     * controlLayout. liveAdapter is kept in a field because the add-index and delete-index replies
     * in SuccessCallBack notify it.
     */
    public final void showBookmarkTab() {
        tabMode = "2";
        chatList.setVisibility(View.VISIBLE);
        chatList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        bottomLayout.setVisibility(View.VISIBLE);
        resetTabColors();
        addBookmarkButton.setVisibility(View.VISIBLE);
        controlLayout.setVisibility(View.GONE);
        bookmarkButton.setBackground(ContextCompat.getDrawable(this, R.drawable.clickcurveback));
        bookmarkButton.setTextColor(getResources().getColor(R.color.black));

        liveAdapter = new VideoTimeFrameAdapter(this, bookmarkItems, "Liveaws");
        chatList.setAdapter(liveAdapter);
    }

    /**
     * Index tab, mode "3": a read-only list of indexItems with the input area hidden.
     */
    public final void showIndexTab() {
        tabMode = "3";
        addBookmarkButton.setVisibility(View.GONE);
        chatList.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        chatList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        resetTabColors();
        indexButton.setBackground(ContextCompat.getDrawable(this, R.drawable.clickcurveback));
        indexButton.setTextColor(getResources().getColor(R.color.black));

        VideoTimeFrameAdapter adapter = new VideoTimeFrameAdapter(this, indexItems, "live");
        chatList.setAdapter(adapter);
    }

    /**
     * Loads this user's chat history once, then hands over to listenToChat for live updates,
     * starts the send clock and wires the send button. History entries are sorted: poll and lock
     * messages go to allMessages (lock ones also to lockedMessages), and chat messages go to
     * chatMessages, allMessages and messageKeys. The live listener resumes from the date of the
     * last history entry, or from lastSyncTime when the node is empty.
     */
    public final void subscribeChat() {
        FirebaseDatabase database = FirebaseDatabase.getInstance("https://learning-app-default-rtdb.example/");
        DatabaseReference root = database.getReference();
        timelineRef = root.child("chat_master/" + chatNode + "/1TOM/");
        chatRef = FirebaseDatabase.getInstance("https://learning-app-default-rtdb.example/").getReference()
                .child("chat_master/" + chatNode + "/1TO1/" + MakeMyExam.userId);

        chatValueListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Empty history means nothing to skip, so the listener starts from the server time
                // set by the metadata reply.
                if (snapshot.getValue() == null) {
                    chatReady = "1";
                    listenToChat(MakeMyExam.lastSyncTime);
                } else {
                    try {
                        for (DataSnapshot messageSnapshot : snapshot.getChildren()) {
                            chatPojo message = messageSnapshot.getValue(chatPojo.class);

                            // Poll and lock messages stay out of chatMessages and messageKeys, so
                            // those two lists stay aligned for removals.
                            if (message.getType().equalsIgnoreCase("poll") || message.getType().equalsIgnoreCase("is_chat_locked"))
                            {
                                if (message.getType().equalsIgnoreCase("is_chat_locked"))
                                {
                                    lockedMessages.add(message);
                                }
                                allMessages.add(message);
                            }
                            else {
                                chatMessages.add(message);
                                allMessages.add(message);
                                messageKeys.add(messageSnapshot.getKey());
                            }
                            chatAdapter.notifyDataSetChanged();
                        }
                        chatList.smoothScrollToPosition(chatMessages.size());
                        chatReady = "1";
                        // startAt is inclusive, so the last loaded message is delivered again;
                        // chatReady "1" makes listenToChat treat that first delivery as a repeat.
                        listenToChat(allMessages.get(allMessages.size() - 1).getDate());
                        // A blocked user stays locked whatever the lock messages say. Otherwise
                        // the latest lock message decides, with "0" opening the input. With no
                        // lock messages, chatState keeps its value.
                        if (userData.getChat_block() != null && userData.getChat_block().equalsIgnoreCase("1")) {
                            chatState = "2";
                            hideBottomControls();
                        }
                        else if (lockedMessages.size() > 0 ) {
                            if (lockedMessages.get(lockedMessages.size() - 1).getMessage().equalsIgnoreCase("0")) {
                                chatState = "1";
                                showBottomControls();
                            } else {
                                chatState = "2";

                                hideBottomControls();
                            }
                        }




                    } catch (Exception e) {
                        e.printStackTrace();
                        // If parsing failed before the listener was attached, it is attached
                        // anyway so live messages still arrive. It starts from the last loaded
                        // date, or from lastSyncTime when nothing loaded.
                        if (chatQuery == null) {
                            chatReady = "1";
                            listenToChat(allMessages.isEmpty() ? MakeMyExam.lastSyncTime : allMessages.get(allMessages.size() - 1).getDate());
                        }
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        chatRef.addListenerForSingleValueEvent(chatValueListener);
        chatRef.e(500);
        // Local send clock in seconds, started from the server time when known and from the device
        // clock otherwise; the one-element array lets the runnable and the click listener update
        // and read it. Example: lastSyncTime 1,700,000,000,000 ms gives 1,700,000,000 s, and a
        // send after 30 increments is stamped 1,700,000,030,000 ms.
        long[] currentTime = {MakeMyExam.lastSyncTime == 0 ? System.currentTimeMillis() : MakeMyExam.lastSyncTime};
        currentTime[0] = currentTime[0] / 1000;
        handler = new Handler();
        long delay = 0;
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                currentTime[0] = currentTime[0] + 1; // increase every sec
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(tickRunnable, delay);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input shows a snackbar instead of sending.
                if (!messageInput.getText().toString().trim().equals("")) {
                    if (!isSubscribed) {
                        if (onlineRef != null) {
                            try {
                                if (onlineUserListener == null) onlineUserListener = onlineRef.addValueEventListener(new OnlineUserValueListener(MyYoutubePlayer.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The message is pushed under a new key in this user's 1TO1 node; the child
                    // listener from listenToChat adds it to the list, so it is not added here.
                    chatPojo pojo = new chatPojo(MakeMyExam.userId, messageInput.getText().toString(), userName, currentTime[0] * 1000, "1", userData.getProfilePicture(), "1", "text", courseId);
                    chatRef.push().setValue(pojo);
                    messageInput.setText("");
                    Helper.hideKeyboard(MyYoutubePlayer.this);
                } else {
                    Helper.showSnackbar(sendButton, "Please enter your query first.");
                }
            }
        });
        // The chat list starts from an empty chatMessages and a fresh ChatAdapter; the history
        // callback and the live listener add to this same list.
        chatMessages.clear();
        chatAdapter = new ChatAdapter(this, "", chatMessages);
        ChatAdapter adapter = chatAdapter;
        RecyclerView recyclerView = chatList;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.h = false;
        recyclerView.setLayoutManager(layoutManager);
        chatList.setAdapter(adapter);
    }
    /**
     * Counterpart of hideBottomControls, with the same chat-tab and not-landscape conditions.
     */
    public void showBottomControls() {
        if (tabMode.equalsIgnoreCase("1") ) {
            if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                bottomLayout.setVisibility(View.VISIBLE);
                controlLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Attaches a child listener to this user's 1TO1 messages ordered by date, from lastSyncTime
     * on. While chatReady is "1", the first delivery is treated as already shown and is applied
     * only when the matching local state is empty; after that chatReady is "0" and new children
     * are applied in full. Example: history dates 100 and 200 give listenToChat(200). The date-200
     * message comes back first and is skipped because chatMessages is not empty, and a later
     * message at 250 is appended.
     */
    public void listenToChat(long lastSyncTime)
    {
        FirebaseDatabase database = FirebaseDatabase.getInstance("https://learning-app-default-rtdb.example/");
        DatabaseReference root = database.getReference();
        DatabaseReference ref = root.child("chat_master/" + chatNode + "/1TO1/" + MakeMyExam.userId);

        Query query = ref.orderByChild("date").startAt(lastSyncTime);
        chatQuery = query;
        chatListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, String previousChild) {
                if (!chatReady.equalsIgnoreCase("1")) {
                    if (snapshot != null) {

                        try {

                            chatPojo message = snapshot.getValue(chatPojo.class);

                            if (message.getType().equalsIgnoreCase("poll")) {
                                // is_active "2" closes a known poll: its status becomes "2" and
                                // the button label returns to "Poll". Any other value fetches the
                                // poll through onPollAdded, which adds it or reopens it.
                                if (message.getIs_active().equalsIgnoreCase("2")) {
                                    for (int i = 0; i < polls.size(); i++) {
                                        if (polls.get(i).getRendomkey().equalsIgnoreCase(message.getFirebase_id())) {
                                            polls.get(i).setStatus("2");
                                            pollAdapter.notifyDataSetChanged();
                                            pollButton.setText("Poll");
                                        }

                                    }
                                } else {
                                    onPollAdded(message.getFirebase_id());
                                }
                            } else if (message.getType().equalsIgnoreCase("poll") || message.getType().equalsIgnoreCase("is_chat_locked")) {
                                // chat_block "1" keeps the input locked whatever the message says.
                                if (userData.getChat_block().equalsIgnoreCase("1")) {
                                    chatState = "2";
                                    hideBottomControls();
                                } else
                                if (message.getMessage().equalsIgnoreCase("0")) {
                                    chatState = "1";
                                       showBottomControls();
                                    lockedMessages.add(message);

                                } else {
                                    chatState = "2";
                                    hideBottomControls();
                                    lockedMessages.add(message);
                                }

                            } else {
                                // Plain chat message, appended together with its key so both lists
                                // stay aligned. Messages with platform "1" are also copied to the
                                // 1TOM timeline, carrying their 1TO1 key as firebase_id.
                                chatMessages.add(message);
                                messageKeys.add(snapshot.getKey());
                                if (message.getPlatform().equalsIgnoreCase("1")) {
                                    message.setFirebase_id(snapshot.getKey());
                                    timelineRef.push().setValue(message);
                                }
                            }

                            chatAdapter.notifyDataSetChanged();
                            chatList.smoothScrollToPosition(chatMessages.size());
                        } catch (Exception e) {
                            // A message that fails to apply is dropped after a short toast.
                            Toast.makeText(MyYoutubePlayer.this,"null pointer exception",Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    chatAdapter.notifyDataSetChanged();
                    chatList.smoothScrollToPosition(chatMessages.size());
                    try {
                        chatPojo message = snapshot.getValue(chatPojo.class);

                        // First delivery: a poll is fetched only when no polls were loaded, a lock
                        // message applies only when no lock messages were loaded, and a chat
                        // message is added only to an empty list.
                        if (message.getType().equalsIgnoreCase("poll")) {
                            if (polls.size() == 0) {
                                onPollAdded(message.getFirebase_id());
                            }

                        }else if (message.getType().equalsIgnoreCase("is_chat_locked")) {
                            if (userData.getChat_block().equalsIgnoreCase("1")) {
                                chatState = "2";
                                hideBottomControls();
                            } else {
                                if (lockedMessages.size() == 0) {
                                    if (message.getMessage().equalsIgnoreCase("0")) {
                                        chatState = "1";
                                       showBottomControls();
                                    } else {
                                        chatState = "2";
                                        hideBottomControls();
                                    }

                                }

                            }
                        }
                            else {
                            if (chatMessages.size() == 0) {
                                chatMessages.add(message);
                                messageKeys.add(snapshot.getKey());
                                if (message.getPlatform().equalsIgnoreCase("1")) {
                                    message.setFirebase_id(snapshot.getKey());
                                    timelineRef.push().setValue(message);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Later deliveries take the full path above.
                    chatReady = "0";
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, String previousChild) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                // Positions are matched by index, so removal happens only while the two lists have
                // the same length. Example: keys [k1, k2, k3] with k2 removed drop position 1 from
                // both lists and redraw from there.
                if (messageKeys.size() == chatMessages.size()) {

                    for (int i = 0; i < messageKeys.size(); i++) {
                        if (messageKeys.get(i).equalsIgnoreCase(snapshot.getKey())) {
                            messageKeys.remove(i);
                            chatMessages.remove(i);
                            chatAdapter.notifyItemRemoved(i);
                            chatAdapter.notifyItemRangeChanged(i, chatMessages.size());
                            break;
                        }
                    }

                }
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, String previousChild) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        query.addChildEventListener(chatListener);
    }

    /**
     * Sets all six tab buttons to off-white; the tab being shown then applies its own highlight.
     */
    public void resetTabColors() {
        bookmarkButton.setBackgroundColor(getResources().getColor(R.color.off_white));
        indexButton.setBackgroundColor(getResources().getColor(R.color.off_white));
        chatButton.setBackgroundColor(getResources().getColor(R.color.off_white));
        pollButton.setBackgroundColor(getResources().getColor(R.color.off_white));
        notesButton.setBackgroundColor(getResources().getColor(R.color.off_white));
        ratingButton.setBackgroundColor(getResources().getColor(R.color.off_white));
    }

    /**
     * Offers camera, gallery or cancel; PhotoSourceDialogListener2 handles the choice.
     */
    public final void imgClick() {

        final CharSequence[] items = {"Take Photo", "Choose from Gallery","Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new PhotoSourceDialogListener2(this, items));
        builder.show();

    }

    /**
     * Permissions requested by the attach button before the photo dialog opens.
     */
    public ArrayList<AppPermissionsRunTime.PermissionNames> permissions;
    public static final int permissionRequestCode =0;

    /**
     * Teardown order: stop the send clock and detach the poll-result listener. For live sessions,
     * then detach the presence listeners and write the leave time. Finally detach the chat
     * listeners and destroy the player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null && tickRunnable != null) {
            handler.removeCallbacks(tickRunnable);
        }
        if (pollResultsRef != null) {
            pollResultsRef.removeEventListener(pollResultsListener);
        }
        if(liveType.equalsIgnoreCase("4"))
        {
            DatabaseReference ref=onlineRef;
            if (ref != null) {
                if (presenceListener != null) {
                    ref.removeEventListener(presenceListener);
                }
                if (onlineUserListener != null) {
                    ref.removeEventListener(onlineUserListener);
                }

                // ServerValue.TIMESTAMP is replaced by the server's time on write, so online
                // changes from "true" to the moment the user left.
                Map<String, String> value = ServerValue.TIMESTAMP;
                if (value != null) {
                    try {
                        ref.child("online").setValue(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (chatRef != null) {
            chatRef.removeEventListener(chatValueListener);
            if (chatQuery != null)
               chatQuery.removeEventListener(chatListener);
        }

        // The check is on webView, which loadYoutubePlayer sets together with playerView.
        if (webView != null) {
            playerView.loadUrl("about:blank");
            playerView.clearHistory();
            playerView.stopLoading();
            playerView.clearCache(true);
            playerView.clearView();
            playerView.freeMemory();
            playerView.destroy();
            try {
                Class.forName("android.webkit.WebView")
                        .getMethod("onPause", (Class[]) null)
                        .invoke(playerView, (Object[]) null);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sends a picked document into the chat. The path must contain the pdf, doc or xls extension
     * from the string resources; otherwise a format toast is shown and nothing uploads. The file
     * name is the last path segment, so "/files/utkarsh_pdf/notes.pdf" gives "notes.pdf".
     * UploadTask uploads under the chat_system folder and reports back through onS3UploadData.
     */
    public void sendFileMessage(String file) {
        MediaFile mediaFile = new MediaFile();
        ArrayList<MediaFile> files = new ArrayList<>();

        if (!TextUtils.isEmpty(file) && (file.contains(getString(R.string.pdf_extension)) || file.contains(getString(R.string.doc_extension)) || file.contains(getString(R.string.xls_extension)))) {
            if (file.contains(getString(R.string.pdf_extension))) {
                // PDFs carry the bundled pdf icon as their preview bitmap.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.pdf);
                mediaFile.setImage(bitmap);
                mediaFile.setFile_type("pdf");
            }
            uploadTask = new UploadTask(chatNode, "ut-production-app/application/chat_system/", this, this);
            String[] filename = file.split("/");
            mediaFile.setFile_name(filename[filename.length - 1]);
            mediaFile.setFile(file);
            mediaFile.setFile_type("pdf");
            files.add(mediaFile);
            uploadTask.execute(files);

        } else {
            Toast.makeText(MyYoutubePlayer.this, R.string.file_format_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Watches one poll's counters and turns them into percentages for PollAdapter. The previous
     * results listener is removed first, so one poll is watched at a time. The returned map is
     * still empty at return; the listener fills it and hands it to pollAdapter.updateScores on
     * each change.
     */
    public HashMap<String, Float> loadPollResults(Polldata polldata) {
        HashMap<String, Float> pollResults = new HashMap<>();
        if (pollResultsRef != null) {
            pollResultsRef.removeEventListener(pollResultsListener);
        }
        pollRef = null;
        FirebaseDatabase database = FirebaseDatabase.getInstance("https://learning-app-default-rtdb.example/");
        DatabaseReference root = database.getReference();
        pollRef = root.child("chat_master/" + chatNode + "/Poll/" + polldata.getRendomkey());
        pollResultsRef = pollRef;
        pollResultsListener = pollRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                try {
                    if (snapshot.getValue() != null) {
                        for (DataSnapshot attemptSnapshot : snapshot.getChildren()) {
                              String key= attemptSnapshot.getKey();

                            // Counts live in the children attempt_1 to attempt_4, and each is
                            // parsed into one of scoreA to scoreD.
                            if (key.equalsIgnoreCase("attempt_1"))
                                scoreA = Float.parseFloat(String.valueOf(attemptSnapshot.getValue()));
                            if (key.equalsIgnoreCase("attempt_2"))
                                scoreB = Float.parseFloat(String.valueOf(attemptSnapshot.getValue()));
                            if (key.equalsIgnoreCase("attempt_3"))
                                scoreC = Float.parseFloat(String.valueOf(attemptSnapshot.getValue()));
                            if (key.equalsIgnoreCase("attempt_4"))
                                scoreD = Float.parseFloat(String.valueOf(attemptSnapshot.getValue()));

                        }
                        // Zero counts give 0 without dividing, so an all-zero poll yields 0 for
                        // every option. Example: counts 3, 1, 0, 0 give total 4 and percentages
                        // 75, 25, 0, 0.
                        totalScore = scoreA + scoreB + scoreC + scoreD;
                        pollResults.put("total", totalScore);

                        if (scoreA != 0)
                            pollResults.put("perA", (scoreA / totalScore) * 100);
                        else
                            pollResults.put("perA", 0f);

                        if (scoreB != 0)
                            pollResults.put("perB", (scoreB / totalScore) * 100);
                        else
                            pollResults.put("perB", 0f);

                        if (scoreC != 0)
                            pollResults.put("perC", (scoreC / totalScore) * 100);
                        else
                            pollResults.put("perC", 0f);

                        if (scoreD != 0)
                            pollResults.put("perD", (scoreD / totalScore) * 100);
                        else
                            pollResults.put("perD", 0f);

                        pollAdapter.updateScores(polldata, pollResults);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        return pollResults;
    }

    private DatabaseReference pollResultsRef;
    private ValueEventListener pollResultsListener;
    /**
     * Last poll counts read by loadPollResults, kept between updates.
     */
    public float totalScore = 0, scoreA = 0, scoreB = 0, scoreC = 0, scoreD = 0;
    /**
     * "1" hides the tab buttons and the input and starts BackgroundTaskRunner after the source
     * reply; "0" allows the live and recorded layouts.
     */
    public String isPreview = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_youtube_player);
        database = UtkashRoom.getInstance(this);
        activity1 = MyYoutubePlayer.this;
        // Extras are read only when present; without them the field defaults stay.
        if (getIntent().getExtras() != null) {
            videoLink = getIntent().getExtras().getString("video_link");
            liveType = getIntent().getExtras().getString("live");
            videoId = getIntent().getStringExtra("video_id");
            videoName = getIntent().getStringExtra("video_name");
            chatNode = getIntent().getStringExtra("Chat_node");
            courseId = getIntent().getStringExtra("courseid");
            tileId = getIntent().getStringExtra("tileid");
            tileType = getIntent().getStringExtra("tiletype");
            thumbnailUrl = getIntent().getStringExtra("thumbnail");
            isLocked = getIntent().getStringExtra("islocked");
            getIntent().getStringExtra("pos");
            getIntent().getStringExtra("parentid");
            isReview = getIntent().getStringExtra("isReview");
            getIntent().getStringExtra("isTimeline");
            getIntent().getStringExtra("isAskDoubt");
            subjectId = getIntent().getStringExtra("subjectId");
            topicId = getIntent().getStringExtra("topicId");
            getIntent().getStringExtra("startdate");
            // isReviewSaved strips the "#" prefix itself into cleanCourseId, so it can run before
            // courseId is trimmed below.
            if (isReview != null && isReview.equalsIgnoreCase("1")) {
                isReviewSend = isReviewSaved();
            }
        }
        // The user name comes from the process-wide MakeMyExam value, or else from saved
        // preferences, which are then cached back into MakeMyExam.
        if (MakeMyExam.userName != null && !MakeMyExam.userName.equalsIgnoreCase("")) {
            userName = MakeMyExam.userName;
        } else {
            userName =  PrefsManager.getInstance().getUser().getName();
            MakeMyExam.userName=userName;
        }

        // Keeps the part after "#": "a#b" gives "b". A split into anything other than two pieces
        // keeps the first piece, so "a#b#c" gives "a", and "a#" splits into just "a".
        if (courseId != null && !courseId.equalsIgnoreCase("")) {
            if(courseId.contains("#"))
            {
                String[] courseIds=courseId.split("#");
                if(courseIds.length==2)
                {
                    courseId=courseIds[1];
                }
                else {
                    courseId=courseIds[0];
                }
            }
        }
        // An empty or "0" user id is replaced with the current user's id before any Firebase path
        // or request uses it.
        if (MakeMyExam.userId.equalsIgnoreCase("") || MakeMyExam.userId.equalsIgnoreCase("0")) {
            MakeMyExam.userId = UiHelpers.getCurrentUserId();
                MakeMyExam.userId=UiHelpers.getCurrentUserId();
        }
        apiRequester = new ApiRequester(this, this);
        // Drops chat listeners left in these fields by an earlier subscription.
        if (chatRef != null) {
            chatRef.removeEventListener(chatValueListener);
            if(chatQuery!=null)
                chatQuery.removeEventListener(chatListener);
        }
        rootView = findViewById(R.id.root_new);
        progressBar=findViewById(R.id.progress_bar);
        sendButton = findViewById(R.id.iv_send);
        final LinearLayout messageLayout = findViewById(R.id.llll);
        messageInput = findViewById(R.id.et_message);
        attachButton = findViewById(R.id.chatAddButton);
        chatList = findViewById(R.id.recycler_view);
        bookmarkButton = findViewById(R.id.bookmark_btn);
        bottomLayout = findViewById(R.id.bottomlayout);
        controlLayout = findViewById(R.id.linearLayout);
        addBookmarkButton = findViewById(R.id.add_bookmark);
        indexButton = findViewById(R.id.index_btn);
        chatButton = findViewById(R.id.chat_btn);
        notesButton = findViewById(R.id.notes);
        pollButton = findViewById(R.id.poll);
        TextView reportButton = findViewById(R.id.reportIssue);
        TextView timelineButton = findViewById(R.id.timelineBtn);
        TextView askDoubtButton = findViewById(R.id.askDoubtBtn);
        TextView myDoubtButton = findViewById(R.id.myDoubtBtn);
        ratingButton = findViewById(R.id.israting);
        floatingText = findViewById(R.id.floatingText_new);
        videoNameView = findViewById(R.id.video_name);
        pdfViewLayout = findViewById(R.id.pdf_view_layout);

        ImageView cross = findViewById(R.id.cross);
        ImageView expand = findViewById(R.id.expand);

        userData = PrefsManager.getInstance().getUser();
        // A missing chat_block becomes "0" so later equalsIgnoreCase checks have a value; "1"
        // locks the input from the start.
        if (userData.getChat_block() == null)
            userData.setChat_block("0");
        else if (userData.getChat_block().equalsIgnoreCase("1")) {
            chatState = "2";
            hideBottomControls();
        }
        videoNameView.setText(videoName);
        // Shows the user's mobile number over the player; measure(0, 0) sizes the view without
        // constraints.
        floatingText.setText(userData.getMobile());
        floatingText.measure(0, 0);
        floatingText.setVisibility(View.VISIBLE);

        // Metadata and source requests. getAPIB builds each body, and SuccessCallBack handles each
        // reply by URL, in whatever order the replies arrive.
        apiRequester.request(endPoint1, "", false, false);
        apiRequester.request(endPoint2, "", false, false);

        // Poll, index, notes, bookmark and rating clicks are passed to action classes through
        // FunctionClickListener.
        pollButton.setOnClickListener(new FunctionClickListener(new ActionFunction(MyYoutubePlayer.this, 7)));
        indexButton.setOnClickListener(new FunctionClickListener(new SecondaryActionTask(MyYoutubePlayer.this, 7)));

        chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing chat hides the PDF panel before switching tabs.
                pdfViewLayout.setVisibility(View.GONE);
                showChatTab();
            }
        });

        notesButton.setOnClickListener(new FunctionClickListener(new PrimaryActionTask(MyYoutubePlayer.this, 9)));

        bookmarkButton.setOnClickListener(new FunctionClickListener(new DialogActionHandler(MyYoutubePlayer.this, 3)));

        attachButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissions = new ArrayList<>();
                permissions.add(AppPermissionsRunTime.PermissionNames.PERMISSION_READ_EXTERNAL_STORAGE);
                permissions.add(AppPermissionsRunTime.PermissionNames.PERMISSION_WRITE_EXTERNAL_STORAGE);
                permissions.add(AppPermissionsRunTime.PermissionNames.PERMISSION_CAMERA);
                // The photo dialog opens only when checkAndRequestPermissions reports success for
                // the storage and camera permissions, with request code 123.
                if (AppPermissionsRunTime.checkAndRequestPermissions(MyYoutubePlayer.this, permissions, 123)) {
                    imgClick();
                }

            }
        });

        ratingButton.setOnClickListener(new FunctionClickListener(new RatingClickHandler(this, 7)));
    }

    /**
     * Each URL is also the switch key in SuccessCallBack and getAPIB, so a request, its body and
     * its reply handling meet on the same constant.
     */
    private static final String endPoint1 = "https://api.example/index.php/data_model/poll/get_content_meta";
    private static final String endPoint2 = "https://api.example/index.php/data_model/meta_distributer/on_request_meta_source";
    private static final String endPoint3 = "https://api.example/index.php/data_model/poll/add_video_index";
    private static final String endPoint4 = "https://api.example/index.php/data_model/poll/delete_video_index";

    public ApiRequester apiRequester;

    @Override
    public void SuccessCallBack(JSONObject object, String url, String from, boolean success) throws JSONException {
        // Dispatches a reply by the URL it came from. Failure replies go to
        // RetrofitResponse.handleError with the auth_code when present, and exceptions inside a
        // case are caught there.
        switch (url) {
            case endPoint1:
                try {
                    if (object.getString("status").equalsIgnoreCase("true")) {

                        // Server time arrives in seconds and is stored in milliseconds:
                        // "1700000000" becomes 1,700,000,000,000. It is set before subscribeChat
                        // and updatePresence below, which use it for the send clock, the listener
                        // start and full presence writes.
                        MakeMyExam.lastSyncTime = Long.parseLong(object.optString("time")) * 1000;

                        Metadata pojo = new Gson().fromJson(object.toString(), Metadata.class);
                        indexItems.addAll(pojo.getData().getIndex());
                        bookmarkItems.addAll(pojo.getData().getBookmark());
                        pdfItems.addAll(pojo.getData().getPdf());
                        polls.addAll(pojo.getData().getPoll());
                        timelineData.addAll(pojo.getData().getTimeline());
                        // Newest poll first, matching the front insert in onPollAdded.
                        Collections.reverse(polls);
                        if (liveType.equalsIgnoreCase("4") && (isPreview.equalsIgnoreCase("0"))) {

                            // Live session: the poll adapter is set, then subscribeChat and
                            // showChatTab install the chat adapter, so the chat tab is what shows.
                            // The notes tab appears when PDFs came back.
                            pollAdapter = new PollAdapter(this, polls);
                            chatList.setAdapter(pollAdapter);
                            subscribeChat();
                            updatePresence();
                            int notesVisible = 0;
                            if (pdfItems.size() == 0) {
                                notesVisible = 0;
                            } else {
                                notesVisible = 1;
                            }
                            showChatTab();
                            setTabVisibility(1, 0, 0, 1, notesVisible);
                        }

                        // Recorded session: the index tab shows when index entries exist and
                        // bookmarks otherwise, with the input and the five tab buttons hidden.
                        if (liveType.equalsIgnoreCase("1") && (isPreview.equalsIgnoreCase("0"))) {
                            if ( indexItems.size() == 0) {
                                showBookmarkTab();
                            } else {
                                showIndexTab();
                            }
                            bottomLayout.setVisibility(View.GONE);
                            setTabVisibility(0, 0, 0, 0, 0);
                        }

                        // Preview hides the input and the five tab buttons whatever liveType is.
                        if (isPreview.equalsIgnoreCase("1")) {

                            bottomLayout.setVisibility(View.GONE);
                            setTabVisibility(0, 0, 0, 0, 0);
                        }

                    } else {
                        String authCode = object.has("auth_code") ? object.getString("auth_code") : "";
                        RetrofitResponse.handleError(this, authCode, object.getString("message"), false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case endPoint2:
                try {
                    if (object.getString("status").equalsIgnoreCase("true")) {
                        JSONObject jsonObject = new JSONObject(object.toString());
                        if (jsonObject.has("data")) {
                            streamLink = jsonObject.getJSONObject("data").getString("link");
                            // The thumbnail is built from videoLink while it still holds the
                            // extra's value; initateVideoPlayer replaces videoLink with the stream
                            // link next.
                            thumbnailUrl = "http://img.youtube.com/vi/" + videoLink + "/0.jpg";

                            if (isPreview.equalsIgnoreCase("1")) {
                                // Preview mode starts BackgroundTaskRunner on its own thread.
                                new Thread(new BackgroundTaskRunner(MyYoutubePlayer.this, 7)).start();
                            }

                            initateVideoPlayer(streamLink);
                        }
                        else {
                            Toast.makeText(this,"url not found",Toast.LENGTH_SHORT).show();

                        }
                    }
                    else
                    {
                        String message=object.getString("message");
                        String authCode = object.has("auth_code") ? object.getString("auth_code") : "";
                        RetrofitResponse.handleError(this, authCode, object.getString("message"), false);
                    }

                }
                catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this,"url not found",Toast.LENGTH_SHORT).show();
                }
                break;
            case endPoint3:
                try {
                    if (object.getString("status").equalsIgnoreCase("true")) {
                        // Add-index reply: the new entry is appended to bookmarks, and
                        // liveAdapter, created by showBookmarkTab, is told about the insert at the
                        // last position.
                        Addindex pojo = new Gson().fromJson(object.toString(), Addindex.class);
                        bookmarkItems.add(pojo.getData());
                        liveAdapter.notifyItemInserted(bookmarkItems.size() - 1);

                    } else {
                        String authCode = object.has("auth_code") ? object.getString("auth_code") : "";
                        RetrofitResponse.handleError(this, authCode, object.getString("message"), false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case endPoint4:
                try {
                    if (object.getString("status").equalsIgnoreCase("true")) {
                        // Delete-index reply removes the first entry of the bookmark list and
                        // redraws it.
                        bookmarkItems.remove(0);
                        liveAdapter.notifyDataSetChanged();
                    } else {
                        String message=object.getString("message");
                        RetrofitResponse.handleError(this, object.getString("auth_code"), object.getString("message"), false);
                    }

                } catch (Exception e) {

                }
                break;
        }
    }

    @Override
    public void ErrorCallBack(String error, String from, String message) {

    }

    @Override
    public retrofit2.Call<String> getAPIB(String url, String from, DataModelApi apiService) {
        // Builds the encrypted body for each request: an EncryptionData object is serialised with
        // Gson and passed through AES.encrypt. Unknown URLs give null.
        switch (url) {
            case endPoint1: {
                EncryptionData encryptionData = new EncryptionData();
                encryptionData.setUser_id(MakeMyExam.userId);
                encryptionData.setToken(videoId);
                return apiService.getContentMeta(AES.encrypt(new Gson().toJson(encryptionData)));
            }
            case endPoint2: {
                EncryptionData encryptionData = new EncryptionData();
                // The name is videoId plus "_0_0", so "abc" becomes "abc_0_0"; the device name
                // joins manufacturer and model with no separator.
                encryptionData.setName(videoId + "_0_0");
                encryptionData.setCourse_id(courseId);
                encryptionData.setTile_id(tileId);
                encryptionData.setType(tileType);
                String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                String device_name = Build.MANUFACTURER + Build.MODEL;
                // A null or empty ANDROID_ID is replaced by a fixed id.
                encryptionData.setDevice_id(deviceId == null || deviceId.equalsIgnoreCase("") ? "1234567890" : deviceId);
                encryptionData.setDevice_name(device_name);
                return apiService.requestMetaSource(AES.encrypt(new Gson().toJson(encryptionData)));
            }
            case endPoint3: {
                EncryptionData encryptionData = new EncryptionData();
                encryptionData.setVideo_id(videoId);
                encryptionData.setTime(timeValue);
                encryptionData.setInfo(infoValue);
                return apiService.addVideoIndex(AES.encrypt(new Gson().toJson(encryptionData)));

            }
            case endPoint4: {
                EncryptionData encryptionData = new EncryptionData();
                // indexId must be set before the delete-index request goes out.
                encryptionData.setIndex_id(indexId);
                return apiService.deleteVideoIndex(AES.encrypt(new Gson().toJson(encryptionData)));
            }

        }
        return null;
    }

    private void initateVideoPlayer(String streamLink) {
        // Binds the player WebView and makes the stream link the video to load. Setting and
        // clearing needsPlayerReload here means loadYoutubePlayer runs once, and onResume does not
        // reload until an onStop sets the flag again.
        needsPlayerReload = true;
        youtubeWebView = findViewById(R.id.youtube_player_view);
        videoLink = streamLink;
        if (needsPlayerReload) {
            needsPlayerReload = false;
            loadYoutubePlayer();
        }
    }

@Override
public void onActivityResult(int requestCode,  int resultCode,  Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Overlay permission result: either way a toast is shown and the activity goes back; when the
    // permission is granted, a Stream is built from streamLink first.
    if (requestCode == 5555) {
        if (Settings.canDrawOverlays(this)) {
            Helper.showToast(activity1, "Permission Accepted", Toast.LENGTH_LONG);
            new Stream(Uri.parse(streamLink), new HashMap<String, String>());
            super.onBackPressed();

        } else {
            Helper.showToast(activity1, "Permission Denied", Toast.LENGTH_LONG);
            super.onBackPressed();
        }
    }
    // Camera result: looks for temp_image.jpg in the app's Pictures folder and opens the cropper
    // on it, through the FileProvider authority on API 24 and above and through a file URI below
    // that.
    if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
        try {
            File file =
                    new File(String.valueOf(
                            getExternalFilesDir(
                                    Environment.DIRECTORY_PICTURES)));
            for (File temp : file.listFiles()) {
                if (temp.getName()
                        .equals("temp_image.jpg")) {
                    file = temp;
                    break;
                }
            }
            CropImage.ActivityBuilder cropImageBuilder =
                    CropImage.activity(
                            Build.VERSION.SDK_INT >= 24
                                    ?
                                    FileProvider.getUriForFile(
                                            this,
                                            "com.elranex.android.provider",
                                            file)
                                    :
                                    Uri.fromFile(file));
            cropImageBuilder.setGuidelines(CropImageView.Guidelines.ON);
            cropImageBuilder.start(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Gallery result: crops the picked image directly.
    if (requestCode == 20000 && resultCode == Activity.RESULT_OK) {
        try {
            CropImage.ActivityBuilder cropImageBuilder =
                    CropImage.activity(data.getData());
            cropImageBuilder.setGuidelines(CropImageView.Guidelines.ON);
            cropImageBuilder.start(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Crop result: the cropped image is saved as a quality-60 JPEG named by user id and current
    // millis, such as "42_1700000000000.jpg", then uploaded to the chat folder for this node and
    // user. The camera and gallery branches save to different local folders.
    if (requestCode == 203 && resultCode == RESULT_OK) {

        if (pendingAction.equalsIgnoreCase("PhotoCameraRequest")) {

            Uri resultUri = CropImage.getActivityResult(data).b;

            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap
                        (getContentResolver(), resultUri);
                String destinationPath =
                        getExternalFilesDir(Environment.DIRECTORY_PICTURES) +
                                "/Utkarsh/Profile/";
                File storeDirectory = new File(destinationPath);
                storeDirectory.mkdirs();

                String currentImagePath =
                        "" + MakeMyExam.userId + "_" +
                                Calendar.getInstance().getTimeInMillis() +
                                ".jpg";
                File currentImageFile = new File(destinationPath +
                        File.separator + currentImagePath);
                OutputStream outputStream = new FileOutputStream
                        (currentImageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
                outputStream.flush();
                outputStream.close();
                ArrayList<MediaFile> files = new ArrayList<>();
                uploadTask = new UploadTask(chatNode, "ut-production-app/application" +
                        "/chat_system/" +
                        chatNode + "/" + MakeMyExam.userId, this, this);
                MediaFile file = new MediaFile();
                file.setFile_type("image");
                file.setImage(bitmap);
                files.add(file);
                uploadTask.execute(files);


            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (pendingAction.equalsIgnoreCase("PhotoGalleryRequest")) {

            Uri resultUri = CropImage.getActivityResult(data).b;

            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap
                        (getContentResolver(), resultUri);
                String destinationPath =
                        getExternalFilesDir(Environment.DIRECTORY_PICTURES) +
                                "/utkarsh/ProfileImage/";
                File storeDirectory = new File(destinationPath);
                storeDirectory.mkdirs();

                String currentImagePath =
                        "" + MakeMyExam.userId + "_" +
                                Calendar.getInstance().getTimeInMillis() +
                                ".jpg";
                File currentImageFile = new File(destinationPath +
                        File.separator + currentImagePath);
                OutputStream outputStream = new FileOutputStream
                        (currentImageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
                outputStream.flush();
                outputStream.close();
                ArrayList<MediaFile> files = new ArrayList<>();
                uploadTask = new UploadTask(chatNode, "ut-production-app/application" +
                        "/chat_system/" +
                        chatNode + "/" + MakeMyExam.userId, this, this);
                MediaFile file = new MediaFile();
                file.setFile_type("image");
                file.setImage(bitmap);
                files.add(file);
                uploadTask.execute(files);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
    // Document pick result: on API 30 and above the content is copied into files/utkarsh_pdf under
    // its display name and that copy is sent; older versions resolve a real path through
    // RealPathUtil.
    if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Uri uri = data.getData();
            Cursor returnCursor =
                    getContentResolver().query(uri, new String[]{
                            OpenableColumns.DISPLAY_NAME,
                            OpenableColumns.SIZE}, null, null, null);
            int nameIndex = returnCursor.getColumnIndex
                    (OpenableColumns.DISPLAY_NAME);
            int sizeIndex = returnCursor.getColumnIndex
                    (OpenableColumns.SIZE);
            returnCursor.moveToFirst();
            String name = (returnCursor.getString(nameIndex));
            if (name != null) {
                // Keeps only the last segment of the display name, so the copy lands directly in
                // utkarsh_pdf.
                name = new File(name).getName();
            }
            String size = (Long.toString(returnCursor.getLong(sizeIndex)));
            returnCursor.close();
            File file = new File(getFilesDir() + "/utkarsh_pdf");
            if (!file.exists()) {
                file.mkdir();
            }

            int totalBufferSize = 1024;
            File outputFile = new File(getFilesDir() + "/utkarsh_pdf/" + name);
            try {
                // An existing file with the same name is reused without copying.
                if (!outputFile.exists()) {
                    try (InputStream inputStream = getContentResolver().
                            openInputStream(uri);
                         OutputStream output =
                            new FileOutputStream(outputFile)) {
                        byte[] buffer = new byte[totalBufferSize];
                        int read;

                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // stream.
                        while ((read = inputStream.read(buffer)) !=
                                -1) {
                            output.write(buffer, 0, read);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failed copy is deleted and nothing is sent.
                outputFile.delete();
                return;
            }
            sendFileMessage(outputFile.getPath());
        } else {
            String filePath = RealPathUtil.getRealPath(this, data.getData());
            sendFileMessage(filePath);
        }
    }
}

    @Override
    public void onS3UploadData(ArrayList<MediaFile> medialist) {
        if (medialist != null && !medialist.isEmpty()) {

            String type = "image";
            if (medialist != null) {
                if (medialist.get(0).getFile().contains(".pdf"))
                    type = "pdf";
            }
            try {
                // A blank file path sends nothing.
                if (!medialist.get(0).getFile().trim().equals("")) {
                    if (!isSubscribed) {
                        if (onlineRef != null) {
                            try {
                                if (onlineUserListener == null) onlineUserListener = onlineRef.addValueEventListener(new OnlineUserValueListener(MyYoutubePlayer.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    chatPojo pojo = new chatPojo(MakeMyExam.userId, medialist.get(0).getFile(), userName, MakeMyExam.lastSyncTime, "1", userData.getProfilePicture(), "1", type, courseId);
                    chatRef.push().setValue(pojo);

                    Helper.hideKeyboard(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true when the local database holds a review value for this user and video that is
     * not "0". The key joins cleanCourseId, tileId and videoId with underscores: courseId "a#b",
     * tile "7" and video "v" give "b_7_v".
     */
    public final boolean isReviewSaved() {
        boolean flag = false;
        if(courseId.contains("#"))
        {
            String[] courseIds=courseId.split("#");
            if(courseIds.length==2)
            {
                cleanCourseId=courseIds[1];
            }
            else {
                cleanCourseId=courseIds[0];
            }
        }
        else {
            cleanCourseId=courseId;
        }


        ChatDatabaseDao chatDatabaseDao = database.chatDatabaseDao();
        boolean checkData = chatDatabaseDao.exists(MakeMyExam.userId, cleanCourseId + "_" + tileId+"_"+videoId , cleanCourseId );
        if (checkData) {
            String isReviewSaved = database.chatDatabaseDao().getLastValue(MakeMyExam.userId, cleanCourseId + "_" + tileId+"_"+videoId , cleanCourseId );
            if (isReviewSaved != null && !isReviewSaved.equalsIgnoreCase("0")) {
                return true;
            }
        }

        return flag;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Portrait restores the title, the input for the chat or bookmark tab in live sessions,
        // and a fixed-height player area; landscape hides the controls and makes the player fill
        // the screen.
        super.onConfigurationChanged(newConfig);
        try {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

                videoNameView.setVisibility(View.VISIBLE);
                if (liveType.equalsIgnoreCase("4")) {
                    if (tabMode.equalsIgnoreCase("1") ) {
                        // A known lock state decides through chatState; with none, the
                        // islocked extra decides.
                        if (lockedMessages.size() > 0 || !chatState.equalsIgnoreCase("0")) {
                            if (chatState.equalsIgnoreCase("1")) {
                                bottomLayout.setVisibility(View.VISIBLE);
                                controlLayout.setVisibility(View.VISIBLE);
                            }
                            else {
                                bottomLayout.setVisibility(View.GONE);
                                controlLayout.setVisibility(View.GONE);
                            }
                        }
                        else if (isLocked.equalsIgnoreCase("1")) {
                            bottomLayout.setVisibility(View.GONE);
                            controlLayout.setVisibility(View.GONE);
                        }
                        else {
                            bottomLayout.setVisibility(View.VISIBLE);
                            controlLayout.setVisibility(View.VISIBLE);

                        }
                    }
                    // The bookmark tab in portrait brings back the input and add-bookmark button
                    // that landscape hid.
                    if (tabMode.equalsIgnoreCase("2")) {

                        bottomLayout.setVisibility(View.VISIBLE);


                        addBookmarkButton.setVisibility(View.VISIBLE);


                    }

                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                float scale = getResources().getDisplayMetrics().density;
                boolean tablet = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                        Configuration.SCREENLAYOUT_SIZE_LARGE;
                boolean isExtraLarge = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                        Configuration.SCREENLAYOUT_SIZE_XLARGE;
                // Player height in dp by screen size is 350 for large, 450 for extra large and 250
                // otherwise, converted to pixels with rounding. Example: 250 dp at density 1.5
                // gives 375.5, truncated to 375.
                float heightDp = tablet ? 350.0f : isExtraLarge ? 450.0f : 250.0f;
                int heightPx = (int) ((heightDp * scale) + 0.5f);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightPx);

                rootView.setLayoutParams(params);
            } else {

                videoNameView.setVisibility(View.GONE);
                controlLayout.setVisibility(View.GONE);
                addBookmarkButton.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                // Landscape goes fullscreen with the root filling the window.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                rootView.setLayoutParams(params);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes n as the new value of key under pollRef, the poll last opened; a toast shows when no
     * poll is open.
     */
    public void incrementAttempt(long n, String key) {

        try {

            if (pollRef != null) {
                pollRef.child(key).setValue(n);
            } else {
                Toast.makeText(this, "key is empty", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one vote for option attempt ("1" to "4"): reads the poll once, finds attempt_N and
     * writes its count plus one through incrementAttempt. Example: attempt "2" with attempt_2 at 5
     * writes 6. If attempt_N is absent, nothing is written. Counts are cast to Long, so a
     * non-integer value throws and is logged.
     */
    public void countPollAttempts(String rendomkey, String attempt) {
        pollRef = null;
        FirebaseDatabase database = FirebaseDatabase.getInstance("https://learning-app-default-rtdb.example/");
        DatabaseReference root = database.getReference();
        pollRef = root.child("chat_master/" + chatNode + "/Poll/" + rendomkey);
        pollRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                try {
                    if (snapshot.getValue() != null) {
                        for (DataSnapshot attemptSnapshot : snapshot.getChildren()) {
                            long n = 0;
                            String key = attemptSnapshot.getKey();
                            if (attempt.equalsIgnoreCase("1")) {
                                if (key.equalsIgnoreCase("attempt_1")) {
                                    n = (Long) attemptSnapshot.getValue();
                                    incrementAttempt(n + 1, "attempt_1");
                                }

                            } else if (attempt.equalsIgnoreCase("2")) {

                                if (key.equalsIgnoreCase("attempt_2")) {
                                    n = (Long) attemptSnapshot.getValue();
                                    incrementAttempt(n + 1, "attempt_2");
                                }

                            } else if (attempt.equalsIgnoreCase("3")) {
                                if (key.equalsIgnoreCase("attempt_3")) {
                                    n = (Long) attemptSnapshot.getValue();
                                    incrementAttempt(n + 1, "attempt_3");
                                }
                            }
                            else if (attempt.equalsIgnoreCase("4")) {
                                if (key.equalsIgnoreCase("attempt_4")) {
                                    n = (Long) attemptSnapshot.getValue();
                                    incrementAttempt(n + 1, "attempt_4");
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Fetches a poll once by its key. A poll already in the list is reopened with status "1". A
     * new one gets its key, status "1" and myAnswer "0", is put at the front to keep newest-first
     * order, and triggers a snackbar. The poll button label becomes "New Poll" in both cases.
     */
    public void onPollAdded(String firebase_id) {
        pollRef = null;
        FirebaseDatabase database = FirebaseDatabase.getInstance("https://learning-app-default-rtdb.example/");
        DatabaseReference root = database.getReference();
        pollRef = root.child("chat_master/" + chatNode + "/Poll/" + firebase_id);
        pollRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                if (snapshot != null) {
                    Gson gson = new Gson();
                    Polldata model = gson.fromJson(gson.toJson(snapshot.getValue()), Polldata.class);

                    boolean isNewPoll = true;
                    for (int i = 0; i < polls.size(); i++) {
                        if (polls.get(i).getRendomkey().equalsIgnoreCase(firebase_id)) {
                            polls.get(i).setStatus("1");
                            pollAdapter.notifyDataSetChanged();
                            pollButton.setText("New Poll");
                            isNewPoll = false;
                            break;
                        }
                    }

                    if (isNewPoll) {

                        try {
                            String pollKey = firebase_id;

                            if (pollKey != null) {
                                model.setRendomkey(pollKey);
                                model.setStatus("1");
                                Snackbar.make(rootView.getRootView(), "New Poll Added", Snackbar.LENGTH_SHORT).show();
                                pollButton.setText("New Poll");
                                model.setMyAnswer("0");
                                List<Polldata> updatedList = new ArrayList<>();
                                updatedList.add(0, model);
                                updatedList.addAll(polls);
                                polls.clear();
                                polls.addAll(updatedList);
                                pollAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

}
