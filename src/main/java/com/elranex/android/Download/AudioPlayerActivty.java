/*
 * Plays a lecture's audio on screen with its own ExoPlayer, resuming from the position stored in
 * Room for this user and video. If AudioPlayerService is already playing when the screen opens,
 * the screen copies that player's position and speed and then stops the service. Back asks whether
 * to keep listening. Yes saves the position and starts the service with the URL, speed and
 * position, and either way the screen then releases its player and finishes. A receiver registered
 * in onCreate and unregistered in onDestroy watches system dialogs.
 */
package com.elranex.android.Download;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import android.app.AlertDialog;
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
import com.google.android.exoplayer2.util.Util;
import com.elranex.android.Download.Audio.AudioPlayerService;
import com.elranex.android.Model.UrlObject;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;

import java.util.ArrayList;

import app.listeners4.AudioPlaybackClickListener;
import app.listeners4.ThumbnailTask;
import app.ui.actions2.DismissOrCancelListener;
import media.player.SystemDialogListener;
import media.player.SystemDialogWatcher;

/**
 * The audio screen: plays a lecture's sound with its title and picture. Leaving it (back or the
 * home key) hands the lecture to AudioPlayerService at the position reached.
 */
public class AudioPlayerActivty extends AppCompatActivity {
    /**
     * Static, so every instance of this screen shares one bandwidth meter.
     */
    public static DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

    /** Hands the activity to the home-key watcher. */
    public static class SystemDialogCallback implements SystemDialogListener {
        /**
         * The activity passed in at construction.
         */
        public final AudioPlayerActivty this$0;

        public SystemDialogCallback(AudioPlayerActivty activity) {
            this.this$0 = activity;
        }
    }

    public SimpleExoPlayer player;
    public PlayerView playerView;
    public String videoUrl = "", audioTitle = "", videoId = "", thumbnailUrl = "", cookieData = "";
    public Bitmap thumbnailBitmap, launcherBitmap;
    public ArrayList<UrlObject> speedOptions = new ArrayList<>();
    /**
     * Index into speedOptions that the speed label, the menu and the hand-back to the service all
     * use; it starts at 3 until a speed is picked.
     */
    public int speedIndex = 3;
    public UtkashRoom database;
    public Dialog dialog;
    public TextView speedText;
    public View playButton, pauseButton, rootLayout;
    public ImageView fullscreenButton;
    public boolean isFullscreen = false;
    public SystemDialogWatcher dialogWatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jw_video_player);
        database = UtkashRoom.getInstance(this);
        videoUrl = getIntent().getStringExtra("videoUrl");
        audioTitle = getIntent().getStringExtra("audioTitle");
        videoId = getIntent().getStringExtra("videoid");
        thumbnailUrl = getIntent().getStringExtra("thumbnailUrl");
        cookieData = getIntent().getStringExtra("cookieData");
        speedOptions = Helper.getSpeedList();
        ((TextView) findViewById(R.id.video_title)).setText(audioTitle);
        playerView = findViewById(R.id.jw_player_view);
        speedText = findViewById(R.id.jw_speed);
        speedText.setOnClickListener(v -> showSpeedOptions());
        // The thumbnail task runs on a separate thread, and only when a thumbnailUrl extra was
        // passed.
        if (thumbnailUrl != null) {
            new Thread(new ThumbnailTask(this, 0)).start();
        }
        dialogWatcher = new SystemDialogWatcher(this);
        dialogWatcher.listener = new SystemDialogCallback(this);
        // The receiver is an inner class of the watcher, so it is created through that instance
        // and registered with the watcher's filter.
        dialogWatcher.receiver = dialogWatcher.new DialogReceiver();
        registerReceiver(dialogWatcher.receiver, dialogWatcher.filter);

        rootLayout = findViewById(R.id.jw_root);
        fullscreenButton = findViewById(R.id.exo_fullscreen_icon);
        fullscreenButton.setOnClickListener(new app.listeners3.ClickDispatcher2(this, 2));
        playButton = findViewById(R.id.exo_play);
        pauseButton = findViewById(R.id.exo_pause);
        playButton.setOnClickListener(new app.clicks.ClickDispatcher(this, 3));
        pauseButton.setOnClickListener(new app.ui.ViewClickListener(this, 5));
        findViewById(R.id.exo_rew_new).setOnClickListener(new app.listeners4.ClickDispatcher(this, 0));
        findViewById(R.id.exo_ffwd_new).setOnClickListener(new app.listeners4.ViewClickListener(this, 0));
        // Runs after the view lookups, because it attaches the player to playerView.
        initializePlayer();
        // Opened while the service plays (from its notification), the screen takes the lecture over.
        if (AudioPlayerService.isRunning && AudioPlayerService.player != null) {
            // Everything is read from the service's player before Stop_Service is sent, because
            // that action releases the static player and sets it to null.
            player.seekTo(AudioPlayerService.player.getCurrentPosition());
            // and its speed: the player, the label and speedIndex, which the hand-back sends again
            for (int i = 0; i < speedOptions.size(); i++) {
                String speed = speedOptions.get(i).getTitle();
                // Labels are parsed the same way as in the picker, so 1.5x gives 1.5 and Normal
                // gives 1. The comparison is exact float equality, and if no label matches,
                // speedIndex keeps its previous value.
                if ((speed.equalsIgnoreCase("Normal") ? 1f : Float.parseFloat(speed.replace("x", ""))) == AudioPlayerService.player.getPlaybackParameters().speed) {
                    speedIndex = i;
                }
            }
            speedText.setText(speedOptions.get(speedIndex).getTitle());
            player.setPlaybackParameters(AudioPlayerService.player.getPlaybackParameters());
            // Sent last; the service then releases its player, removes its foreground notification
            // and stops itself.
            startService(new Intent(this, AudioPlayerService.class).setAction("Stop_Service"));
        }
    }

    public void initializePlayer() {
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter)));
        playerView.setPlayer(player);
        player.prepare(new ExtractorMediaSource.Factory(new DefaultDataSourceFactory(this, bandwidthMeter,
                new DefaultHttpDataSourceFactory(Util.getUserAgent(this, "ExoPlayerDemo"), bandwidthMeter))).createMediaSource(Uri.parse(String.valueOf(videoUrl))));
        // Resumes from the position saved for this user and video, such as the one onDialogClick
        // stores when handing over; with no saved progress, playback starts at 0.
        if (database.getVideoProvider().hasProgress("", MakeMyExam.userId, videoId)) {
            player.seekTo(database.getVideoProvider().getProgress(MakeMyExam.userId, "", videoId));
        }
        player.setPlayWhenReady(true);
    }

    /** Builds the player anew on the same URL. */
    public void reloadVideo() {
        // Release comes first so the old player's resources are freed before a new one is built.
        releasePlayer();
        initializePlayer();
    }

    /** Lists the playback speeds in a popup over the speed label; the picked one is applied at once. */
    public void showSpeedOptions() {
        PopupMenu popupMenu = new PopupMenu(this, speedText);
        for (int i = 0; i < speedOptions.size(); i++) {
            popupMenu.getMenu().add(0, i, i, speedOptions.get(i).getTitle());
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            // Menu item ids were set to list indices above, so the id is the speedOptions index.
            speedIndex = item.getItemId();
            String speed = speedOptions.get(speedIndex).getTitle();
            speedText.setText(speed);
            // Normal maps to 1.0, and other labels lose their x before parsing, so 0.75x gives
            // 0.75; pitch stays 1.0.
            player.setPlaybackParameters(new PlaybackParameters(speed.equalsIgnoreCase("Normal") ? 1f : Float.parseFloat(speed.replace("x", "")), 1.0f));
            return true;
        });
        popupMenu.show();
    }

    @Override
    public void onBackPressed() {
        dialog = new AlertDialog.Builder(this)
                .setMessage("Keep listening in the background?")
                .setPositiveButton("Yes", new AudioPlaybackClickListener(this, 0))
                .setNegativeButton("No", new AudioPlaybackClickListener(this, 0))
                .setNeutralButton("Cancel", DismissOrCancelListener.CANCEL)
                .create();
        dialog.show();
    }

    /** Yes hands the lecture to the background service, No just closes the screen. */
    public static void onDialogClick(AudioPlayerActivty activity, DialogInterface dialogInterface, int which) {
        // Only the positive button with a live player starts the service; any other button goes
        // straight to releasing and finishing.
        if (which == DialogInterface.BUTTON_POSITIVE && activity.player != null) {
            Intent intent = new Intent(activity, AudioPlayerService.class);
            intent.setAction("Start_Service");
            intent.putExtra("videoUrl", activity.videoUrl);
            intent.putExtra("type", "Jw");
            intent.putExtra("audioTitle", activity.audioTitle);
            intent.putExtra("videoid", activity.videoId);
            intent.putExtra("cookieData", activity.cookieData);
            intent.putExtra("speed", activity.speedOptions.get(activity.speedIndex).getTitle());
            intent.putExtra("setAudioSeekPosition", true);
            intent.putExtra("player_pos", activity.player.getCurrentPosition());
            // Also saved to the database, so reopening this screen resumes from here through
            // initializePlayer.
            activity.database.getVideoProvider().savePosition(activity.videoId, MakeMyExam.userId, activity.player.getCurrentPosition(), activity.videoUrl);
            MakeMyExam.launcherBitmap = activity.thumbnailBitmap;
            Util.startForegroundService(activity, intent);
            // Set here too, so the flag is true at once rather than only after the service's
            // onStartCommand runs.
            AudioPlayerService.isRunning = true;
        }
        // Released before finishing so this player does not keep playing alongside the service.
        activity.releasePlayer();
        activity.finish();
        dialogInterface.cancel();
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that onCreate registered; the two calls must stay paired.
        unregisterReceiver(dialogWatcher.receiver);
        releasePlayer();
    }
}
