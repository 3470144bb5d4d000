/*
 * Plays a DASH stream from the video_link extra with ExoPlayer, resuming from the static
 * youtubeTime, and attaches a Firebase listener to this user's chat-room node. onCreate reads the
 * extras, wires the player controls and a speed popup, then calls initializePlayer. releasePlayer
 * stores the current position back into youtubeTime before freeing the player. Pressing back
 * records the position and asks whether to go on as audio, exit or stay. onPause only pauses,
 * while onDestroy detaches the Firebase listener and releases the player.
 */
package com.elranex.android.Player;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.elranex.android.Model.UrlObject;
import com.elranex.android.Model.PlayerPojo.Polldata;
import com.elranex.android.Model.PlayerPojo.Pdf;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;

import app.listeners4.AudioPlaybackClickListener;
import app.player.ui.DrmInteractListener;
import app.player.ui.FullscreenClickListener;
import app.player.ui.PlaybackSpeedMenuListener;
import app.player.ui.PlayerBackClickListener;
import app.player.ui.PollAdapter;
import java.util.ArrayList;
import java.util.List;
import app.player.ui.SeekToEndClickListener;
import app.ui.actions2.DrmDismissListener;

/**
 * Plays a DRM protected (DASH) video; its licence comes from drmUrl with the video's token.
 * Leaving the screen offers to go on as audio in the background.
 */
public class DrmVideoPlayerActivity extends AppCompatActivity {
    /**
     * Static, so every player built here shares one bandwidth estimate.
     */
    public static DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    /**
     * Playback position in milliseconds, static so it outlives the activity; onCreate does not
     * reset it, so a new instance seeks to where the last player was released.
     */
    public static long youtubeTime = 0;
    public SimpleExoPlayer player;
    public DefaultTrackSelector trackSelector;
    public PlayerView playerView;
    public String videoUrl = "", videoType = "", videoTitle = "", cookieData = "", token = "", drmUrl = "", siteId = "", siteKey = "";
    public String videoId = "", mediaId = "", isAudio = "0", courseId = "", chatNode = "", photoRequestType = "", thumbnailUrl = "";
    public Bitmap thumbnailBitmap;
    public UtkashRoom database;
    public boolean interactChecked = false, isFullscreen = false;
    public DatabaseReference roomRef;
    private DrmInteractListener interactListener;
    public ImageView fullscreenButton;
    public String selectedTab = "";
    public View overlayLayout, progressView, topPanel, chatPanel, inputPanel;
    public TextView pollTabText, notesTab;
    public RecyclerView recyclerView;
    public PollAdapter pollAdapter;
    public ArrayList<Polldata> pollList = new ArrayList<>();
    public List<Pdf> noteItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jw_video_player);
        database = UtkashRoom.getInstance(this);
        videoUrl = getIntent().getStringExtra("video_link");
        videoId = getIntent().getStringExtra("video_id");
        mediaId = videoId;
        videoTitle = getIntent().getStringExtra("video_name");
        videoType = getIntent().getStringExtra("video_type");
        token = getIntent().getStringExtra("drm_token");
        drmUrl = getIntent().getStringExtra("drm_url");
        courseId = getIntent().getStringExtra("courseid");
        thumbnailUrl = getIntent().getStringExtra("thumbnail");
        chatNode = getIntent().getStringExtra("Chat_node");
        // A missing extra means "0"; the other extras are stored as given and may be null.
        isAudio = getIntent().getStringExtra("is_audio") == null ? "0" : getIntent().getStringExtra("is_audio");
        // Path is chat_master/<chatNode>/User/<userId>; the listener is removed in onDestroy.
        roomRef = FirebaseDatabase.getInstance().getReference().child("chat_master/" + chatNode + "/User/" + MakeMyExam.userId);
        interactListener = new DrmInteractListener(this);
        roomRef.addValueEventListener(interactListener);
        // The work runs off the main thread and is skipped when no thumbnail extra was sent.
        if (thumbnailUrl != null) {
            new Thread(new app.dispatch2.RunnableDispatcher(this, 11)).start();
        }

        playerView = findViewById(R.id.jw_player_view);
        fullscreenButton = findViewById(R.id.exo_fullscreen_icon);
        overlayLayout = findViewById(R.id.jw_overlay);
        progressView = findViewById(R.id.progress_bar);
        ((TextView) findViewById(R.id.video_title)).setText(videoTitle);
        fullscreenButton.setOnClickListener(new FullscreenClickListener(this));
        findViewById(R.id.exo_ffwd_new).setOnClickListener(new SeekToEndClickListener(this));
        findViewById(R.id.exo_rew_new).setOnClickListener(new app.clicks2.ClickHandler(this, 10));
        findViewById(R.id.quality).setOnClickListener(new clicks.FunctionClickListener(new app.ui.actions.ViewActionFunction2(this, 6)));
        findViewById(R.id.jw_back).setOnClickListener(new PlayerBackClickListener(this));
        TextView speedText = findViewById(R.id.jw_speed);
        // Builds a fresh popup on each tap, with one item per title from Helper.getSpeedList(),
        // and lets PlaybackSpeedMenuListener act on the chosen title.
        speedText.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(this, speedText);
            for (UrlObject speed : Helper.getSpeedList()) {
                popupMenu.getMenu().add(speed.getTitle());
            }
            popupMenu.setOnMenuItemClickListener(new PlaybackSpeedMenuListener(this));
            popupMenu.show();
        });
        initializePlayer();
    }

    public void initializePlayer() {
        // Without a URL no player is created, so player stays null and back falls through to the
        // default behaviour.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter));
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        playerView.setPlayer(player);
        // One factory serves both the manifest and the media chunks, and it shares the static
        // bandwidth meter used for adaptive track choice.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, bandwidthMeter,
                new DefaultHttpDataSourceFactory(Util.getUserAgent(this, "ExoPlayerDemo"), bandwidthMeter));
        player.prepare(new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory), dataSourceFactory)
                .createMediaSource(Uri.parse(videoUrl)));
        // youtubeTime is in milliseconds, the unit seekTo expects; 0 starts from the beginning.
        player.seekTo(youtubeTime);
        player.setPlayWhenReady(true);
    }

    /** Plays the stream again from the start after the end-of-video overlay. */
    public void restartPlayback() {
        youtubeTime = 0;
        releasePlayer();
        initializePlayer();
    }

    public void hideControls() {
        playerView.hideController();
    }

    /** Clears the highlight of every tab but the selected one. */
    public void resetTabs() {
        // notesTab matches mode "4" and pollTabText mode "5", and a tab not yet set is skipped.
        TextView[] tabs = {notesTab, pollTabText};
        String[] modes = {"4", "5"};
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != null) {
                tabs[i].setSelected(modes[i].equals(selectedTab));
            }
        }
    }

    public void closeFullscreenDialog() {
        isFullscreen = false;
        // Restores the expand icon and forces portrait to leave full screen.
        fullscreenButton.setImageDrawable(getResources().getDrawable(R.drawable.fullscreen));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void onBackClick(DrmVideoPlayerActivity activity) {
        // Goes through onBackPressed, so the back button in the layout shows the same audio
        // prompt.
        activity.onBackPressed();
    }

    /** Any button of the exit dialog ends the screen. */
    public static void onDialogClick(DrmVideoPlayerActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        // With no player there is nothing to keep, so back acts normally.
        if (player == null) {
            super.onBackPressed();
            return;
        }
        // Saved before the dialog so the position is kept whichever button is pressed.
        youtubeTime = player.getCurrentPosition();
        // Yes goes to AudioPlaybackClickListener, No closes the screen through onDialogClick, and
        // Cancel uses DrmDismissListener.CANCEL.
        new AlertDialog.Builder(this)
                .setMessage("Continue listening to this video as audio?")
                .setPositiveButton("Yes", new AudioPlaybackClickListener(this, 1))
                .setNegativeButton("No", (dialog, which) -> onDialogClick(this, dialog, which))
                .setNeutralButton("Cancel", DrmDismissListener.CANCEL)
                .create()
                .show();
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
            // Only pauses here; the position is saved on back press or on release.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (roomRef != null && interactListener != null) {
            // Detaching stops Firebase from calling into a finished activity.
            roomRef.removeEventListener(interactListener);
        }
        // Releasing also leaves the last position in youtubeTime.
        releasePlayer();
    }
}
