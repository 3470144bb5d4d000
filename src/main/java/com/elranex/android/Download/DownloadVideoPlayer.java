/*
 * Reads the video's details from the launching intent, wires the title, rewind, forward and speed
 * controls, then builds an ExoPlayer. Its media source decrypts the local file as it reads, and
 * playback starts at the saved position. The speed popup changes the playback parameters of the
 * live player. onPause only pauses. onDestroy runs releasePlayer, which stores the last position
 * and the file path in the Room video provider before letting the player go. A null player means
 * released, and onBackPressed and onPause both check for it.
 */
package com.elranex.android.Download;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSource;
import com.google.android.exoplayer2.util.Util;
import com.elranex.android.Model.UrlObject;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;

import java.io.File;
import java.util.ArrayList;

import media.player.CipherDataSourceFactory;

/**
 * Plays a downloaded video from the app's files (Pictures/.Videos/<video>.mp4). The file is stored
 * encrypted and is read through the cipher source keyed with the video's token.
 */
public class DownloadVideoPlayer extends AppCompatActivity {
    /**
     * Static, so every instance shares it. onCreate overwrites it from the intent, and
     * initializePlayer turns its bytes into the cipher key, so it must be set before the player is
     * built.
     */
    public static String token = "";
    public static DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    public SimpleExoPlayer player;
    public DefaultTrackSelector trackSelector;
    public PlayerView playerView;
    public String fileName = "", courseId = "", videoTitle = "", videoId = "", videoTime = "", thumbnailUrl = "", isAudio = "";
    /**
     * Milliseconds from the start. It is read from the intent as the resume point and refreshed by
     * releasePlayer just before the player is released.
     */
    public long currentPosition = 0;
    public ArrayList<UrlObject> speedList = new ArrayList<>();
    /**
     * Index into speedList of the chosen speed; picking a speed replaces it with the menu item id.
     */
    public int speedIndex = 3;
    public UtkashRoom database;
    public TextView speedText;
    public ImageView fullscreenButton;
    public boolean isFullscreen = false;
    public PopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jw_video_player);
        database = UtkashRoom.getInstance(this);
        videoTitle = getIntent().getStringExtra("video_name");
        videoId = getIntent().getStringExtra("video_id");
        fileName = getIntent().getStringExtra("video");
        videoTime = getIntent().getStringExtra("video_time");
        courseId = getIntent().getStringExtra("course_id");
        token = getIntent().getStringExtra("token");
        thumbnailUrl = getIntent().getStringExtra("thumbnailurl");
        isAudio = getIntent().getStringExtra("is_audio");
        String position = getIntent().getStringExtra("current_pos");
        // A missing or empty extra starts at 0. Otherwise the text must be a whole number of
        // milliseconds, e.g. "120000" resumes two minutes in.
        currentPosition = position == null || position.isEmpty() ? 0 : Long.parseLong(position);
        speedList = Helper.getSpeedList();

        playerView = findViewById(R.id.jw_player_view);
        speedText = findViewById(R.id.jw_speed);
        ((TextView) findViewById(R.id.video_title)).setText(videoTitle);
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
        findViewById(R.id.exo_rew_new).setOnClickListener(new app.ui.click.ViewClickHandler(this, 2));
        // Skips ten seconds ahead of the current point, e.g. 65000 ms becomes 75000 ms.
        findViewById(R.id.exo_ffwd_new).setOnClickListener(v -> player.seekTo(player.getCurrentPosition() + 10000L));
        speedText.setOnClickListener(v -> showSpeedOptions());
        fullscreenButton = findViewById(R.id.exo_fullscreen_icon);
        // Runs last, after playerView has been found, because the new player is attached to that
        // view.
        initializePlayer();
    }

    /** Lists the playback speeds in a popup over the speed label; the picked one is applied at once. */
    public void showSpeedOptions() {
        PopupMenu popupMenu = new PopupMenu(this, speedText);
        for (int i = 0; i < speedList.size(); i++) {
            // The item id equals the list index, which is how the click handler finds the picked
            // entry again.
            popupMenu.getMenu().add(0, i, i, speedList.get(i).getTitle());
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            speedIndex = item.getItemId();
            String speed = speedList.get(speedIndex).getTitle();
            speedText.setText(speed);
            // "Normal" in any case maps to speed 1. Any other title is read as a number once the x
            // is removed, e.g. "1.5x" gives 1.5. Pitch stays at 1.
            player.setPlaybackParameters(new PlaybackParameters(speed.equalsIgnoreCase("Normal") ? 1f : Float.parseFloat(speed.replace("x", "")), 1.0f));
            return true;
        });
        popupMenu.show();
    }

    public File videoFile() {
        // Must match where the download service moves finished files: .Videos/<fileName>.mp4 under
        // the app's external Pictures directory.
        return new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + fileName + ".mp4");
    }

    public void initializePlayer() {
        trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter));
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        playerView.setPlayer(player);
        // The token's bytes form the AES key. The inner source comes from a default data source
        // factory, which can also read the local file URI.
        AesCipherDataSource cipherSource = new AesCipherDataSource(String.valueOf(token).getBytes(),
                new DefaultDataSourceFactory(this, null, new DefaultHttpDataSourceFactory(Util.getUserAgent(this, "ExoPlayerDemo"))).createDataSource());
        player.prepare(new ExtractorMediaSource.Factory(new CipherDataSourceFactory(cipherSource)).createMediaSource(Uri.fromFile(videoFile())));
        // Seeks right after prepare, so playback opens at the resume point instead of at zero.
        player.seekTo(currentPosition);
        player.setPlayWhenReady(true);
    }

    /** Any button of the exit dialog ends the screen. */
    public static void onDialogClick(DownloadVideoPlayer activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        // Once the player is released there is nothing to ask about, so back behaves as usual.
        if (player == null) {
            super.onBackPressed();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage("Continue listening to this video as audio?")
                .setPositiveButton("Yes", new app.listeners4.DialogActionListener(this, 0))
                .setNegativeButton("No", new app.listeners3.ActionClickListener(this, 1))
                .create()
                .show();
    }

    public void releasePlayer() {
        if (player != null) {
            // The position is read before release, because a released player can no longer report
            // it. Setting player to null afterwards makes a second call do nothing.
            currentPosition = player.getCurrentPosition();
            database.getVideoProvider().savePosition(videoId, MakeMyExam.userId, currentPosition, videoFile().getAbsolutePath());
            player.release();
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // Only pauses; the player and its position stay until onDestroy.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }
}
