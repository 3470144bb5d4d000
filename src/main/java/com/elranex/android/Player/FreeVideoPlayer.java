/*
 * Plays one video URL from the launching intent with ExoPlayer in a fixed orientation, with a
 * title, a close button and a progress bar driven by player events. initializePlayer builds a
 * track selector limited to 256x144, picks a media source from the URL's inferred content type,
 * prepares the player and seeks to the saved position. The lifecycle methods pause and resume
 * playback around playbackPosition: in onPause and onResume on API 23 and lower, and in onStop and
 * onStart above it. onDestroy detaches the listener and releases the player.
 */
package com.elranex.android.Player;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.R;

public class FreeVideoPlayer extends AppCompatActivity {
    public SimpleExoPlayer player;
    public DefaultTrackSelector trackSelector;
    public ProgressBar progressBar;
    public String videoUrl, userAgent;
    public PlayerView playerView;
    //Use to resume video
    public long playbackPosition;
    public DataSource.Factory dataSourceFactory;
    public ImageView closeButton;
    public MediaSource mediaSource;
    public TextView titleView;
    public int viewType = 0;

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_video_player);
        if (getIntent() != null) {
            videoUrl = getIntent().getStringExtra("videoUrl");
            String vId = getIntent().getStringExtra("id");
            String type = getIntent().getStringExtra("type");
            viewType = getIntent().getIntExtra("view_type", 0);
        }
        // A view_type of 2 locks portrait; any other value, including the default 0 when the extra
        // is absent, locks landscape.
        if (viewType == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        playerView = findViewById(R.id.idExoPlayerVIew);
        progressBar = findViewById(R.id.progress_bar);
        closeButton = findViewById(R.id.cross);
        titleView = findViewById(R.id.title);
        // The title view keeps its layout text unless a title extra is present.
        if (getIntent().getStringExtra("title") != null) {
            titleView.setText(getIntent().getStringExtra("title"));
        }
        // Any exception from setup, such as the IllegalStateException for an unsupported content
        // type, is printed and the activity stays open. The close listener is attached only when
        // initializePlayer reaches its end.
        try {
            initializePlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed before release, and the field is nulled so that later null
        // checks skip the released player.
        if (player != null) {
            if (eventListener != null) {
                player.removeListener(eventListener);
            }
            player.release();
            player = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and lower, playback stops in onPause; above that, onStop does it, so the video
        // keeps playing while the activity is paused but still visible.
        if (Build.VERSION.SDK_INT <= 23) {
            pausePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Because of the inner null check, this resumes only on API 23 and lower with an existing
        // player, restarting playback at the position pausePlayer saved.
        if ((Util.SDK_INT <= 23 || player == null)) {
            if (player != null) {
                player.setPlayWhenReady(true);
                player.getPlaybackState();
                player.seekTo(playbackPosition);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API 23, playback resumes here at the saved position. On the first start this
        // repeats the seek done in initializePlayer, since playbackPosition is still 0.
        if (Util.SDK_INT > 23) {
            if (player != null) {
                player.setPlayWhenReady(true);
                player.getPlaybackState();
                player.seekTo(playbackPosition);
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null && Util.SDK_INT > 23) {
            pausePlayer();
        }
    }

    public final void initializePlayer() {


        // The adaptive factory uses the bandwidth meter held as a static field of JWVideoPlayer.
        AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(JWVideoPlayer.bandwidthMeter);

        trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
        // Video selection is limited to 256x144 or smaller where such a track exists, and the
        // highest supported bitrate among the allowed tracks is forced instead of switching
        // adaptively.
        trackSelector.setParameters(
                trackSelector.buildUponParameters()
                        .setMaxVideoSize(256, 144)
                        .setForceHighestSupportedBitrate(true));
        // Uri.parse needs a non-null videoUrl, so a launch without the videoUrl extra fails here
        // and is caught in onCreate.
        Uri uri = Uri.parse(videoUrl);
        //Create Exoplayer instance
        player = ExoPlayerFactory.newSimpleInstance(
                this,trackSelector);
        player.addListener(eventListener);

        //setup the data source factory to buffer content
        dataSourceFactory = buildDataSourceFactory(false);
        if (playerView != null && (player != null)) {
            playerView.setPlayer(player);
            player.setPlayWhenReady(true);

            // The content type comes from the URI path: a path ending in .mpd gives DASH, .m3u8
            // gives HLS, and an .ism manifest path gives SmoothStreaming. Anything else, such as
            // .mp4, goes to the extractor source.
            @C.ContentType int type = Util.inferContentType(uri, null);
            switch (type) {
                case C.TYPE_DASH:
                    // DASH and SmoothStreaming take one factory for media segments and a second,
                    // separately built one for the manifest; both have the same settings and no
                    // bandwidth meter.
                    mediaSource = new DashMediaSource.Factory(
                            new DefaultDashChunkSource.Factory(dataSourceFactory),
                            buildDataSourceFactory(false))
                            .createMediaSource(uri);
                    break;
                case C.TYPE_SS:
                    mediaSource = new SsMediaSource.Factory(
                            new DefaultSsChunkSource.Factory(dataSourceFactory),
                                buildDataSourceFactory(false))
                                .createMediaSource(uri);
                    break;
                case C.TYPE_HLS:
                    mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(uri);
                    break;
                case C.TYPE_OTHER:
                    mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(uri);
                    break;
                default:
                    throw new IllegalStateException("Unsupported type: " + type);
            }
            // The seek follows prepare because preparing resets the position. On first setup
            // playbackPosition is 0, so playback starts from the beginning.
            player.prepare(mediaSource);
            player.seekTo(playbackPosition);

        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        player.addListener(eventListener);
    }

    /**
     * The listener is a field initializer, so it already exists when onCreate calls
     * initializePlayer and can be attached there and detached in onDestroy.
     */
    public Player.EventListener eventListener = new Player.EventListener() {
        @Override
        public void onLoadingChanged(boolean isLoading) {
            // The progress bar shows while media loads and hides on the next state change, other
            // than buffering, once playWhenReady is true.
            if (isLoading) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Buffering always shows the bar; any other state hides it only while playWhenReady is
            // true, so a paused player keeps whatever bar it had.
            if (playbackState == Player.STATE_BUFFERING) {
                progressBar.setVisibility(View.VISIBLE);
            } else if (playWhenReady) {
                progressBar.setVisibility(View.GONE);
            }
        }
    };

    public final DataSource.Factory buildDataSourceFactory(
            boolean useBandwidthMeter) {

        // Every call in this class passes false, so no bandwidth meter is attached to the default
        // or HTTP data sources.
        DefaultBandwidthMeter bandwidthMeter = useBandwidthMeter ? JWVideoPlayer.bandwidthMeter : null;
        // The user agent is rebuilt on each call from the given label and the app's version name.
        // DefaultDataSourceFactory sends http and https URIs to the HTTP factory and serves file,
        // asset and content URIs itself.
        userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
        return new DefaultDataSourceFactory(this, bandwidthMeter,
                new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter));
    }


    public void pausePlayer() {
        if (player != null) {
            // The position is saved before playWhenReady is cleared, so onStart or onResume can
            // seek back to it.
            playbackPosition = player.getCurrentPosition();
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }
}
