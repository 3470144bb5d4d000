/*
 * Streams a video from its YouTube id. onCreate reads the intent extras, attaches a Firebase
 * listener to this user's chat-room node and wires the player buttons. It then starts the stream
 * extractor with a VideoExtractionListener. playUrl rebuilds the quality labels from resolutions
 * and resolutionUrls and hands the chosen URL to loadVideo, which replaces any existing ExoPlayer
 * and seeks to a saved position. The static lastPosition and watchedSeconds are shared by every
 * instance; onPause writes the current position to lastPosition and to the local video store, and
 * onDestroy detaches the Firebase listener and frees the player.
 */
package com.elranex.android.Player;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.naveed.ytextractor.YoutubeStreamExtractor;
import com.elranex.android.Model.PlayerPojo.Pdf;
import com.elranex.android.Model.PlayerPojo.Polldata;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.MakeMyExam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.player.ui.FullscreenClickListener2;
import app.player.ui.PlayerInteractListener;
import app.player.ui.PollAdapter;
import app.player.ui.SeekToEndClickListener2;
import app.player.ui.SpeedMenuClickListener;
import app.player.ui.VideoExtractionListener;

/**
 * Plays a YouTube video: the extractor turns its id into stream URLs, one per resolution, and the
 * first one plays from the position kept in the video history.
 */
public class CustomMediaPlayer extends AppCompatActivity {
    /**
     * Static, so every player this class builds shares one bandwidth estimate, and it carries over
     * from one video to the next.
     */
    public static DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    public static String currentVideoUrl = "";
    /**
     * Milliseconds, as read from getCurrentPosition in onPause; being static it survives the
     * activity being recreated, and onCreate zeroes it only on a fresh launch.
     */
    public static long lastPosition = 0;
    /**
     * Start position loadVideo falls back to when lastPosition is 0; it is passed to seekTo
     * unchanged.
     */
    public static long watchedSeconds = 0;
    public SimpleExoPlayer exoPlayer;
    public DefaultTrackSelector trackSelector;
    public PlayerView playerView;
    public List<Integer> resolutions = new ArrayList<>();
    /**
     * Stream URL for each entry of resolutions; playUrl looks it up with the same Integer key.
     */
    public HashMap<Integer, String> resolutionUrls = new HashMap<>();
    public ArrayList<String> audioUrls = new ArrayList<>();
    /**
     * Maps a label such as "720p" to its stream URL and is rebuilt by playUrl; qualityKeys holds
     * the same labels in the order of resolutions, since a HashMap keeps no order.
     */
    public HashMap<String, String> qualityUrls = new HashMap<>();
    public ArrayList<String> qualityKeys = new ArrayList<>();
    /**
     * Starts at -1, and cancelPlayback sets it back to -1.
     */
    public int selectedQuality = -1;
    public String youtubeId = "", contentId = "", courseId = "", videoTitle = "", chatNode = "", streamFlag = "0", autoPlayFlag = "1", photoRequestType = "";
    public boolean isFullscreen = false, needsReload = false;
    public View loadingView;
    public TextView speedButton;
    public ImageView fullscreenIcon;
    public UtkashRoom dataHolder;
    public DatabaseReference roomRef;
    public ArrayList<Polldata> polls = new ArrayList<>();
    public String videoType = "1", liveStatus = "0", currentTab = "", artworkUrl = "";
    public String isAudio = "0", tileId = "", tileType = "";
    public Bitmap artworkBitmap, thumbnail;
    public View chatLayout, questionLayout;
    public TextView pollTab, notesTab;
    public View emptyView;
    public String courseName = "";
    public List<Pdf> pdfList = new ArrayList<>();
    public RecyclerView tabRecyclerView;
    public PollAdapter pollAdapter;
    private PlayerInteractListener roomListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A newly opened video starts from its own history, not where the last one paused.
        if (savedInstanceState == null) {
            lastPosition = 0;
        }
        setContentView(R.layout.activity_jw_video_player);
        dataHolder = UtkashRoom.getInstance(this);
        youtubeId = getIntent().getStringExtra("video_link");
        contentId = getIntent().getStringExtra("video_id");
        courseId = getIntent().getStringExtra("courseid");
        videoTitle = getIntent().getStringExtra("video_name");
        chatNode = getIntent().getStringExtra("Chat_node");
        tileId = getIntent().getStringExtra("tileid");
        tileType = getIntent().getStringExtra("tiletype");
        // Path is chat_master/<chatNode>/User/<userId>; the listener stays attached until
        // onDestroy removes it.
        roomRef = FirebaseDatabase.getInstance().getReference().child("chat_master/" + chatNode + "/User/" + MakeMyExam.userId);
        roomListener = new PlayerInteractListener(this);
        roomRef.addValueEventListener(roomListener);

        playerView = findViewById(R.id.jw_player_view);
        loadingView = findViewById(R.id.progress_bar);
        speedButton = findViewById(R.id.jw_speed);
        fullscreenIcon = findViewById(R.id.exo_fullscreen_icon);
        ((TextView) findViewById(R.id.video_title)).setText(videoTitle);
        speedButton.setOnClickListener(new SpeedMenuClickListener(this));
        fullscreenIcon.setOnClickListener(new FullscreenClickListener2(this));
        findViewById(R.id.exo_ffwd_new).setOnClickListener(new SeekToEndClickListener2(this));
        findViewById(R.id.quality).setOnClickListener(new clicks.FunctionClickListener(new app.ui.actions.ActionFunction2(this, 6)));
        // Started last, once the views and click listeners exist; its result goes to
        // VideoExtractionListener.
        new YoutubeStreamExtractor(new VideoExtractionListener(this)).Extract(youtubeId);
    }

    /** The resolution of the muxed stream at index, from the height in its quality label. */
    public static int resolutionForIndex(CustomMediaPlayer player, int index) {
        // The index is capped at the last entry, so index 2 gives 360 and any index of 5 or more
        // gives 1080; the player argument is not read.
        int[] heights = {144, 240, 360, 480, 720, 1080};
        return heights[Math.min(index, heights.length - 1)];
    }

    public void playUrl(String url) {
        // Cleared first so that calling this again does not append duplicate labels.
        qualityUrls.clear();
        qualityKeys.clear();
        for (Integer resolution : resolutions) {
            // Resolution 720 becomes key "720p"; a resolution missing from resolutionUrls maps to
            // null.
            qualityKeys.add(resolution + "p");
            qualityUrls.put(resolution + "p", resolutionUrls.get(resolution));
        }
        loadVideo(url);
    }

    public void loadVideo(String url) {
        // Kept so retryPlayback can rebuild the same stream.
        currentVideoUrl = url;
        // The old player is released before a new one is built, so at most one ExoPlayer exists at
        // a time.
        releasePlayer();
        trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter));
        exoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        playerView.setPlayer(exoPlayer);
        exoPlayer.prepare(new ExtractorMediaSource.Factory(new DefaultDataSourceFactory(this, bandwidthMeter,
                new DefaultHttpDataSourceFactory(Util.getUserAgent(this, "ExoPlayerDemo"), bandwidthMeter))).createMediaSource(Uri.parse(url)));
        // Starts at lastPosition when it is positive, otherwise at watchedSeconds; for example,
        // lastPosition 45000 after a rotation resumes at 45 s, while a fresh launch (lastPosition
        // reset to 0) uses watchedSeconds.
        exoPlayer.seekTo(lastPosition > 0 ? lastPosition : watchedSeconds);
        exoPlayer.setPlayWhenReady(true);
    }

    /** Any button of the exit dialog ends the screen. */
    public static void onDialogClick(CustomMediaPlayer activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

    public void retryPlayback() {
        loadVideo(currentVideoUrl);
    }

    public void seekTo(int position) {
        // Does nothing until loadVideo has created a player.
        if (exoPlayer != null) {
            exoPlayer.seekTo(position);
        }
    }

    public void closeFullscreenDialog() {
        isFullscreen = false;
        // Restores the expand icon and forces portrait, undoing full screen.
        fullscreenIcon.setImageDrawable(getResources().getDrawable(R.drawable.fullscreen));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Clears the highlight of every tab but the current one. */
    public void resetTabs() {
        // notesTab matches mode "4" and pollTab mode "5", and a tab not yet set is skipped; with
        // currentTab "5" only pollTab ends up selected.
        TextView[] tabs = {notesTab, pollTab};
        String[] modes = {"4", "5"};
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != null) {
                tabs[i].setSelected(modes[i].equals(currentTab));
            }
        }
    }

    public static void cancelPlayback(CustomMediaPlayer player) {
        player.selectedQuality = -1;
    }

    public void loadPlayerPollResults(Polldata polldata) {
        FirebaseDatabase.getInstance().getReference().child("chat_master/" + chatNode + "/Poll/" + polldata.getRendomkey());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (exoPlayer != null) {
            // The position is saved before pausing, so the value stored for contentId is the point
            // where the user left.
            lastPosition = exoPlayer.getCurrentPosition();
            dataHolder.getVideoProvider().savePosition(contentId, MakeMyExam.userId, lastPosition, currentVideoUrl);
            exoPlayer.setPlayWhenReady(false);
        }
    }

    public void releasePlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops Firebase from calling the listener after the activity is gone.
        if (roomRef != null && roomListener != null) {
            roomRef.removeEventListener(roomListener);
        }
        // After release the field is null, and the player calls here check for that.
        releasePlayer();
    }
}
