/*
 * Plays one URL from the intent in an ExoPlayer that onCreate builds and prepares at once. A
 * ProgressUpdater reposts itself every second on the main looper to show the elapsed time in the
 * title view. onDestroy cancels the pending update and then releases the player; the cross button
 * just finishes the activity.
 */
package com.elranex.android.Player;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.elranex.android.R;

/**
 * Plays a question's solution video (the "videoUrl" extra) in a small player; the cross closes it.
 */
public class CustommediaPlayerDialog extends AppCompatActivity {
    /**
     * Static copy of the URL being played, readable without a reference to the activity; it keeps
     * its last value after the screen closes.
     */
    public static String currentVideo = "";

    /** Shows the time played every second while the video plays. */
    public class ProgressUpdater implements Runnable {
        /**
         * Bound to the main looper, so setText runs on the UI thread.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void run() {
            if (player != null) {
                // The position is in milliseconds and dividing by 1000 gives seconds, so 75400 ms
                // shows as 01:15.
                titleView.setText(DateUtils.formatElapsedTime(player.getCurrentPosition() / 1000));
                // It reposts only while a player exists, which ends the loop once onDestroy clears
                // the field.
                handler.postDelayed(this, 1000);
            }
        }
    }

    public SimpleExoPlayer player;
    public MediaSource mediaItem;
    public ProgressUpdater progressUpdater;
    public TextView titleView;
    public DefaultTrackSelector trackSelector;
    public String videoUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_video_player);
        videoUrl = getIntent().getStringExtra("videoUrl");
        currentVideo = videoUrl;
        titleView = findViewById(R.id.title);
        findViewById(R.id.cross).setOnClickListener(v -> finish());
        findViewById(R.id.exo_ffwd_new).setVisibility(android.view.View.VISIBLE);
        findViewById(R.id.exo_ffwd_new).setOnClickListener(new app.clicks2.ClickHandler(this, 9));
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter));
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        ((PlayerView) findViewById(R.id.idExoPlayerVIew)).setPlayer(player);
        mediaItem = new ExtractorMediaSource.Factory(new DefaultDataSourceFactory(this, bandwidthMeter,
                new DefaultHttpDataSourceFactory(Util.getUserAgent(this, "ExoPlayerDemo"), bandwidthMeter))).createMediaSource(Uri.parse(String.valueOf(videoUrl)));
        player.prepare(mediaItem);
        player.setPlayWhenReady(true);
        progressUpdater = new ProgressUpdater();
        // The first update runs as soon as the main thread is free, and later ones follow every
        // second.
        progressUpdater.handler.post(progressUpdater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending update is removed before the release, so no queued tick reads the player.
        progressUpdater.handler.removeCallbacks(progressUpdater);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
