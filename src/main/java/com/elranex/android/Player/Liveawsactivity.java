/*
 * Plays an HLS class stream from the video_link extra and fills the side tabs (index, bookmarks,
 * notes, polls) from the server. onCreate reads the extras, attaches a Firebase listener to this
 * user's chat-room node, wires the tabs and buttons, starts the player and sends one
 * get_content_meta request. ApiRequester calls getAPIB to build each encrypted request, then
 * SuccessCallBack or ErrorCallBack with the reply, keyed by the same URL constant. Fields such as
 * timeValue, infoValue and indexId carry a request's arguments from the method that starts it to
 * getAPIB. currentTab decides which tab resetTabs highlights, and poll results come from a second
 * Firebase listener that onDestroy removes along with the first.
 */
package com.elranex.android.Player;

import android.content.DialogInterface;
import com.github.rubensousa.previewseekbar.PreviewBar;
import android.net.Uri;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.pdfview.PDFView;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.PlayerPojo.Addindex;
import com.elranex.android.Model.PlayerPojo.Metadata;
import com.elranex.android.Model.PlayerPojo.Pdf;
import com.elranex.android.Model.PlayerPojo.Polldata;
import com.elranex.android.Model.PlayerPojo.TimelineData;
import com.elranex.android.Model.PlayerPojo.VideoTimeFramePojo;
import com.elranex.android.Model.UrlObject;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.pojo.Userinfo.Data;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.EventTracker;
import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.player.ui.LiveInteractListener;
import app.player.ui.LiveSpeedMenuListener;
import app.player.ui.PollAdapter;
import app.player.ui.LiveTouchListener;
import app.player.ui.NotesAdapter;
import app.player.ui.VideoTimeFrameAdapter;
import app.rating.RatingBottomSheet;
import app.prefs.PrefsManager;
import retrofit2.Call;

/**
 * Plays a live or recorded class stream with ExoPlayer. get_content_meta gives its index,
 * bookmarks, PDFs, polls and timeline; bookmarks are added and deleted on the server.
 */
public class Liveawsactivity extends AppCompatActivity implements ApiRequester.ResponseCallback {
    /**
     * Each URL is both the address passed to ApiRequester and the key that getAPIB and
     * SuccessCallBack switch on.
     */
    public static final String CONTENT_META = "https://api.example/index.php/data_model/poll/get_content_meta";
    public static final String ADD_INDEX = "https://api.example/index.php/data_model/poll/add_video_index";
    public static final String DELETE_INDEX = "https://api.example/index.php/data_model/poll/delete_video_index";
    /**
     * Static, so every player built here shares one bandwidth estimate.
     */
    public static DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

    /** Hands the activity to listeners that get only this callback. */
    public class PlayerCallback {
        public final Liveawsactivity activity = Liveawsactivity.this;
    }

    public SimpleExoPlayer player;
    /** isReady follows the player reaching the ready state; isStopped marks a torn-down stream. */
    public boolean isReady = false, isStopped = false;
    /** The time bar's scrubbing preview; no preview bar is laid out, so it stays null. */
    public PreviewBar previewController;
    public Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // True only in STATE_READY; buffering, idle and ended all set it to false.
            isReady = playbackState == Player.STATE_READY;
        }
    };
    public DefaultTrackSelector trackSelector;
    public PlayerView playerView;
    public String videoUrl = "", videoId = "", videoTitle = "", Chat_node = "", islive = "";
    public String courseId = "", tileId = "", tileType = "", subjectId = "", topicId = "", pageNo = "1";
    public String currentTab = "", isAudio = "0", mediaId = "", thumbnail = "";
    /**
     * timeValue, infoValue and indexId are set just before an add or delete request and read by
     * getAPIB when it builds the body.
     */
    public String timelineTime = "", selectedSpeed = "Normal", photoRequestType = "", indexId = "", timeValue = "", infoValue = "";
    public boolean interactEnabled = false, overlayEnabled = false;
    public String ratingEnabled = "";
    public boolean ratingSubmitted = false;
    public Activity activityContext;
    public Dialog loadingDialog;
    /**
     * Static, so code outside the instance can tell whether one is alive: it is true from onCreate
     * until onDestroy.
     */
    public static boolean isRunning = false;
    /**
     * Last position in milliseconds, written on pause and on release.
     */
    public long youtubeTime = 0;
    public Bitmap thumbnailBitmap;
    public DatabaseReference roomRef;
    public TextView speedText, videoNameView, notesTab, pollTab, indexTab, bookmarkTab;
    public View chatLayout, questionLayout, pdfContainer, pdfLoadingView;
    public PDFView pdfView;
    public UtkashRoom database;
    public List<Pdf> notesList = new ArrayList<>();
    public View overlayView;
    public ProgressBar progressBar;
    public RecyclerView tabRecyclerView;
    public ApiRequester apiRequester;
    public EventTracker eventTracker;
    public Data userInfo;
    public List<VideoTimeFramePojo> indexItems = new ArrayList<>();
    public List<VideoTimeFramePojo> bookmarkItems = new ArrayList<>();
    public List<TimelineData> timelineList = new ArrayList<>();
    public ArrayList<Polldata> polls = new ArrayList<>();
    public VideoTimeFrameAdapter bookmarkAdapter;
    public PollAdapter pollAdapter;
    public DatabaseReference pollRef;
    /**
     * Kept so that onDestroy, and loadLivePollResults for the poll, can detach exactly these
     * listeners.
     */
    private ValueEventListener roomListener, pollListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveaws);
        // This activity is also the ResponseCallback that builds the requests and receives the
        // replies.
        apiRequester = new ApiRequester(this, this);
        database = UtkashRoom.getInstance(this);
        eventTracker = new EventTracker(this);
        userInfo = PrefsManager.getInstance().getUser();
        islive = getIntent().getStringExtra("live");
        Chat_node = getIntent().getStringExtra("Chat_node");
        videoUrl = getIntent().getStringExtra("video_link");
        videoId = getIntent().getStringExtra("video_id");
        mediaId = videoId;
        thumbnail = getIntent().getStringExtra("thumbnail");
        videoTitle = getIntent().getStringExtra("video_name");
        courseId = getIntent().getStringExtra("courseid");
        activityContext = this;
        isRunning = true;
        loadingDialog = new Dialog(this);
        ratingEnabled = getIntent().getStringExtra("isReview");
        subjectId = getIntent().getStringExtra("subjectId");
        topicId = getIntent().getStringExtra("topicId");
        tileId = getIntent().getStringExtra("tileid");
        tileType = getIntent().getStringExtra("tiletype");
        // This user's entry among the class's users; it is marked as taking part.
        roomRef = FirebaseDatabase.getInstance().getReference().child("chat_master/" + Chat_node + "/User/" + MakeMyExam.userId);
        // addValueEventListener returns the listener it was given, and it is kept for removal in
        // onDestroy.
        roomListener = roomRef.addValueEventListener(new LiveInteractListener(this));

        playerView = findViewById(R.id.live_player_view);
        overlayView = findViewById(R.id.live_overlay);
        progressBar = findViewById(R.id.progress_bar);
        speedText = findViewById(R.id.live_speed);
        videoNameView = findViewById(R.id.video_name);
        tabRecyclerView = findViewById(R.id.recycler_view);
        chatLayout = findViewById(R.id.bottomlayout);
        questionLayout = findViewById(R.id.add_bookmark);
        notesTab = findViewById(R.id.notes);
        pollTab = findViewById(R.id.poll);
        indexTab = findViewById(R.id.index_btn);
        bookmarkTab = findViewById(R.id.bookmark_btn);
        pdfContainer = findViewById(R.id.pdf_view_layout);
        pdfLoadingView = findViewById(R.id.live_pdf_progress);
        pdfView = findViewById(R.id.live_pdf_view);
        // One vertical list is shared by all tabs, and each tab swaps in its own adapter.
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        videoNameView.setText(videoTitle);
        playerView.setOnTouchListener(new LiveTouchListener(this));
        // Builds a fresh popup on each tap, with one item per title in Helper.getSpeedList();
        // LiveSpeedMenuListener handles the choice.
        speedText.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(this, speedText);
            for (UrlObject speed : Helper.getSpeedList()) {
                popupMenu.getMenu().add(speed.getTitle());
            }
            popupMenu.setOnMenuItemClickListener(new LiveSpeedMenuListener(this));
            popupMenu.show();
        });
        // The index tab is mode "3"; a new adapter wraps the same indexItems list, so it shows
        // whatever get_content_meta added.
        indexTab.setOnClickListener(v -> {
            currentTab = "3";
            resetTabs();
            tabRecyclerView.setAdapter(new VideoTimeFrameAdapter(this, indexItems, "live"));
        });
        bookmarkTab.setOnClickListener(v -> showBookmarks());
        // The notes tab is mode "4" and is shown from notesList.
        notesTab.setOnClickListener(v -> {
            currentTab = "4";
            resetTabs();
            tabRecyclerView.setAdapter(new NotesAdapter(this, notesList, ""));
        });
        // Posts the current playback time as a new bookmark entry.
        findViewById(R.id.add_bookmark).setOnClickListener(v -> addBookmark());
        pollTab.setOnClickListener(v -> showPolls());
        findViewById(R.id.timelineBtn).setOnClickListener(new app.listeners2.ClickDispatcher(this, 1));
        findViewById(R.id.askDoubtBtn).setOnClickListener(new app.listeners4.ViewClickListener(this, 6));
        findViewById(R.id.myDoubtBtn).setOnClickListener(new app.click.SwitchClickListener(this, 8));
        findViewById(R.id.israting).setOnClickListener(new clicks.FunctionClickListener(new app.ui.actions.PrimaryActionTask(this, 8)));
        findViewById(R.id.reportIssue).setOnClickListener(new clicks.FunctionClickListener(new app.ui.actions.ViewActionFunction(this, 8)));
        findViewById(R.id.exo_rew_new).setOnClickListener(new app.ui.click.ViewClickHandler(this, 7));

        // Playback starts before the metadata reply, so the tabs stay empty until SuccessCallBack
        // fills them.
        initializePlayer(videoUrl);
        // The URL constant selects which body getAPIB builds.
        apiRequester.request(CONTENT_META, "", false, false);
    }

    public void initializePlayer(String url) {
        // With no URL no player is made, so player stays null and back press uses the default
        // behaviour.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter));
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        // The listener is added before prepare, so the first state changes already update isReady.
        player.addListener(playerListener);
        playerView.setPlayer(player);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, bandwidthMeter,
                new DefaultHttpDataSourceFactory(Util.getUserAgent(this, "ExoPlayerDemo"), bandwidthMeter));
        // No seek is made here, so playback begins at the source's default position.
        player.prepare(new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url)));
        player.setPlayWhenReady(true);
    }

    /** Any button of the exit dialog ends the screen. */
    public static void onDialogClick(Liveawsactivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        // With no player there is nothing to keep playing, so back acts normally.
        if (player == null) {
            super.onBackPressed();
            return;
        }
        // Yes goes to DialogActionListener and No to ActionClickListener.
        new android.app.AlertDialog.Builder(this)
                .setMessage("Continue listening to this video as audio?")
                .setPositiveButton("Yes", new app.listeners4.DialogActionListener(this, 2))
                .setNegativeButton("No", new app.listeners3.ActionClickListener(this, 3))
                .create()
                .show();
    }

    public void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public void openFragment(Fragment fragment, String tag) {
        // Replaces the container's content and adds the change to the back stack under the same
        // tag, so back pops it.
        getSupportFragmentManager().beginTransaction().replace(R.id.live_fragment_container, fragment, tag).addToBackStack(tag).commit();
    }

    public void showRatingDialog(boolean finishActivity) {
        new RatingBottomSheet(this, videoId, videoId, courseId, finishActivity, subjectId, topicId, tileId).show(getSupportFragmentManager(), "RatingBottomSheet");
    }

    /** Marks the selected tab; the others go back to plain. */
    /** Whether this user already rated this video (stored when the rating sheet submits). */
    public boolean isRatingSubmitted() {
        // A stored "1" for this user, video and course means the video is rated; any other value,
        // null included, counts as not rated.
        return "1".equals(database.chatDatabaseDao().getLastValue(MakeMyExam.userId, videoId, courseId));
    }

    public void resetTabs() {
        // Modes are index "3", bookmarks "2", notes "4" and poll "5"; with currentTab "2" only
        // bookmarkTab is selected. All four views come from onCreate and are used without a null
        // check.
        TextView[] tabs = {indexTab, bookmarkTab, notesTab, pollTab};
        String[] modes = {"3", "2", "4", "5"};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(modes[i].equals(currentTab));
        }
    }

    /** Starts the stream again from the live edge. */
    public void reloadLive() {
        // Releases directly rather than through releasePlayer, so youtubeTime keeps its earlier
        // value.
        if (player != null) {
            player.release();
            player = null;
        }
        initializePlayer(videoUrl);
    }

    public void showBookmarks() {
        currentTab = "2";
        resetTabs();
        bookmarkAdapter = new VideoTimeFrameAdapter(this, bookmarkItems, "live");
        // A new adapter over the same bookmarkItems list, so it shows the adds and deletes made so
        // far.
        tabRecyclerView.setAdapter(bookmarkAdapter);
    }

    public void addBookmark() {
        // Whole seconds of playback, or 0 when no player exists.
        long seconds = player != null ? player.getCurrentPosition() / 1000 : 0;
        // Hours, minutes and seconds: 3725 s gives 01:02:05. Hours are not wrapped, and Locale.US
        // keeps the digits ASCII.
        timeValue = String.format(java.util.Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
        infoValue = videoTitle;
        // getAPIB reads timeValue and infoValue while building this request, so they are set
        // first.
        apiRequester.request(ADD_INDEX, "", false, false);
    }

    public void deleteBookmark(String id) {
        // Stored for getAPIB, which sends it as index_id.
        indexId = id;
        apiRequester.request(DELETE_INDEX, "", false, false);
    }

    public void showPolls() {
        currentTab = "5";
        resetTabs();
        pollAdapter = new PollAdapter(this, polls);
        tabRecyclerView.setAdapter(pollAdapter);
    }

    /**
     * Counts of each option's votes come from the poll's node; each option's share of the total
     * goes to the result sheet.
     */
    public void loadLivePollResults(Polldata polldata) {
        // Any listener on an earlier poll is removed first, so only one poll node is watched at a
        // time.
        if (pollRef != null && pollListener != null) {
            pollRef.removeEventListener(pollListener);
        }
        pollRef = FirebaseDatabase.getInstance().getReference().child("chat_master/" + Chat_node + "/Poll/" + polldata.getRendomkey());
        // Kept so it can be removed on the next call or in onDestroy.
        pollListener = pollRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                HashMap<String, Float> results = new HashMap<>();
                // Slots 0 to 3 hold the votes for options A to D.
                float[] counts = new float[4];
                for (DataSnapshot option : snapshot.getChildren()) {
                    for (int i = 0; i < 4; i++) {
                        // Children named attempt_1 to attempt_4, in any letter case, fill the
                        // slots; other children are ignored, and an option with no child stays at
                        // 0.
                        if (("attempt_" + (i + 1)).equalsIgnoreCase(option.getKey())) {
                            // The value must parse as a number, or Float.parseFloat throws.
                            counts[i] = Float.parseFloat(String.valueOf(option.getValue()));
                        }
                    }
                }
                float total = counts[0] + counts[1] + counts[2] + counts[3];
                results.put("total", total);
                String[] keys = {"perA", "perB", "perC", "perD"};
                for (int i = 0; i < 4; i++) {
                    // A zero count gives 0 directly, which also avoids 0/0 when nobody has voted.
                    // With counts 3, 1, 0, 0 the total is 4 and the shares are 75, 25, 0 and 0.
                    results.put(keys[i], counts[i] == 0 ? 0f : counts[i] / total * 100);
                }
                // The scores reach the list only once the poll tab has built its adapter.
                if (pollAdapter != null) {
                    pollAdapter.updateScores(polldata, results);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    public void releasePlayer() {
        if (player != null) {
            // The position is captured first, because the field is set to null right after the
            // release.
            youtubeTime = player.getCurrentPosition();
            player.release();
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // The position is kept before pausing.
            youtubeTime = player.getCurrentPosition();
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        releasePlayer();
        // Both Firebase listeners are detached so neither calls into the finished activity.
        if (roomRef != null && roomListener != null) {
            roomRef.removeEventListener(roomListener);
        }
        if (pollRef != null && pollListener != null) {
            pollRef.removeEventListener(pollListener);
        }
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi apiService) {
        // Each case fills only the fields its endpoint needs, and the body is this object's JSON
        // encrypted with AES.encrypt.
        EncryptionData encryptionData = new EncryptionData();
        switch (url) {
            case CONTENT_META:
                encryptionData.setUser_id(MakeMyExam.userId);
                // The video id goes in the token field for this endpoint.
                encryptionData.setToken(videoId);
                return apiService.getContentMeta(AES.encrypt(new Gson().toJson(encryptionData)));
            case ADD_INDEX:
                encryptionData.setVideo_id(videoId);
                encryptionData.setTime(timeValue);
                encryptionData.setInfo(infoValue);
                return apiService.addVideoIndex(AES.encrypt(new Gson().toJson(encryptionData)));
            case DELETE_INDEX:
                encryptionData.setIndex_id(indexId);
                return apiService.deleteVideoIndex(AES.encrypt(new Gson().toJson(encryptionData)));
        }
        // An unknown URL yields no call.
        return null;
    }

    @Override
    public void SuccessCallBack(JSONObject object, String url, String data, boolean cache) throws JSONException {
        // Any status other than "true" (case ignored) goes to the shared error handler with the
        // reply's auth_code and message, and nothing is updated.
        if (!object.optString("status").equalsIgnoreCase("true")) {
            RetrofitResponse.handleError(this, object.optString("auth_code"), object.optString("message"), false);
            return;
        }
        switch (url) {
            case CONTENT_META: {
                // The server's time is in seconds; polls count down from it.
                MakeMyExam.lastSyncTime = object.optLong("time") * 1000;
                Metadata pojo = new Gson().fromJson(object.toString(), Metadata.class);
                // addAll appends, so a second reply would grow the lists again; onCreate sends
                // this request once.
                indexItems.addAll(pojo.getData().getIndex());
                bookmarkItems.addAll(pojo.getData().getBookmark());
                polls.addAll(pojo.getData().getPoll());
                notesList.addAll(pojo.getData().getPdf());
                timelineList.addAll(pojo.getData().getTimeline());
                // The index list is the tab shown once loading is done.
                tabRecyclerView.setAdapter(new VideoTimeFrameAdapter(this, indexItems, "live"));
                break;
            }
            case ADD_INDEX: {
                Addindex pojo = new Gson().fromJson(object.toString(), Addindex.class);
                // The server returns the new entry, which is appended to the end of the bookmarks
                // before the tab is redrawn.
                bookmarkItems.add(pojo.getData());
                showBookmarks();
                break;
            }
            case DELETE_INDEX:
                if (!bookmarkItems.isEmpty()) {
                    bookmarkItems.remove(0);
                }
                showBookmarks();
                break;
        }
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        // A failure only shows the message, and no list changes.
        Helper.showToast(this, error);
    }
}
