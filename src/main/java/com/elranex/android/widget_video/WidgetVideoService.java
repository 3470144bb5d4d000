/*
 * Plays a video in a floating window drawn over other apps, keeping the session's video details in
 * static fields. onStartCommand reads the link, ids and start position from the intent, adds the
 * overlay view, builds an ExoPlayer with an HLS or progressive source and starts playback at that
 * position. The expand button passes those details and the current position on to the full player
 * activity. Both expand and close stop the service, and onDestroy then releases the player and
 * removes the overlay. A second start while the overlay exists is ignored.
 */
package com.elranex.android.widget_video;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.elranex.android.R;
import com.elranex.android.widget_video.view.WidgetFrameLayout;


import kotlin.jvm.internal.Ref;

/**
 * Keeps the video playing in a small window over other apps. The window can be dragged; expand
 * opens the video's player again at the position reached, close stops the widget.
 */
public class WidgetVideoService extends Service {
    /**
     * Static and set outside this class; expand prefers it over the service as the context for
     * starting the player.
     */
    public static Context contextAct;
    public static int playerType = 0;
    /**
     * Static, so the values from the last start stay readable by other classes after the service
     * stops. onStartCommand overwrites only the link, playback URL, ids, name and tile fields, and
     * the rest keep their last values.
     */
    public static String title = "", description = "", youtubeId = "", sourceType = "", videoId = "", videoName = "", isAudio = "0",
            videoType = "", courseId = "", tileId = "", startDate = "", endDate = "", tileType = "", playbackUrl = "", drmToken = "",
            drmUrl = "", chatNode = "", subjectId = "", topicId = "", chapterId = "", revertApi = "", isDownloaded = "", isCombo = "",
            parentCourseId = "", liveStatus = "", thumbnail = "", videoUrl = "", videoTime = "";
    public SimpleExoPlayer player;
    public WindowManager windowManager;
    public WidgetFrameLayout widgetView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returns early on a null intent or when an overlay already exists, so at most one widget
        // and one player exist at a time; the newer intent's video is not loaded.
        if (intent == null || widgetView != null) {
            return START_NOT_STICKY;
        }
        playerType = intent.getIntExtra("player_type", 0);
        // String.valueOf turns a missing extra into the text "null", so videoUrl is never null but
        // may not point at anything playable.
        videoUrl = String.valueOf(intent.getStringExtra("video_link"));
        playbackUrl = videoUrl;
        videoId = intent.getStringExtra("video_id");
        videoName = intent.getStringExtra("video_name");
        courseId = intent.getStringExtra("courseid");
        tileId = intent.getStringExtra("tileid");
        tileType = intent.getStringExtra("tiletype");
        // Start position in milliseconds for seekTo, defaulting to 0.
        long position = intent.getLongExtra("pos", 0);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        widgetView = (WidgetFrameLayout) LayoutInflater.from(this).inflate(R.layout.widget_video, null);
        // From Android O on, overlays must use TYPE_APPLICATION_OVERLAY, and addView fails without
        // the draw-over-other-apps permission. FLAG_NOT_FOCUSABLE lets key input go to the app
        // underneath.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        // The drag listener receives the same layoutParams instance that addView uses, plus new
        // mutable Kotlin Ref holders.
        widgetView.setDispatchTouchListener(new WidgetDragListener(new Ref.IntRef(), layoutParams, new Ref.IntRef(), new Ref.FloatRef(),
                new Ref.FloatRef(), windowManager, widgetView));
        windowManager.addView(widgetView, layoutParams);

        // One bandwidth meter feeds both the adaptive track selection and the data sources, so the
        // measured throughput drives which quality is chosen.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter)));
        ((PlayerView) widgetView.findViewById(R.id.widget_player_view)).setPlayer(player);
        Uri uri = Uri.parse(videoUrl);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, bandwidthMeter,
                new DefaultHttpDataSourceFactory(Util.getUserAgent(this, "ExoPlayerDemo"), bandwidthMeter));
        // inferContentType goes by the URI's file extension, so an .m3u8 link gets an HLS source
        // and everything else, DASH included, goes to the extractor source as a single file.
        player.prepare(Util.inferContentType(uri, null) == com.google.android.exoplayer2.C.TYPE_HLS
                ? new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
                : new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri));
        // seekTo right after prepare is accepted while loading, and playback starts once buffered
        // because playWhenReady is true.
        player.seekTo(position);
        player.setPlayWhenReady(true);

        // Close only stops the service; the player and overlay are cleaned up in onDestroy.
        widgetView.findViewById(R.id.widget_close).setOnClickListener(v -> stopSelf());
        widgetView.findViewById(R.id.widget_expand).setOnClickListener(v -> expand());
        return START_NOT_STICKY;
    }

    /** Opens the video's player again, at the position the widget reached. */
    public void expand() {
        // getCurrentPosition is in milliseconds, and the int cast holds up to 2,147,483,647 ms,
        // about 24.8 days.
        int position = player != null ? (int) player.getCurrentPosition() : 0;
        Context context = contextAct != null ? contextAct : this;
        // The target activity is named by a string, so renaming or moving that class breaks expand
        // without any compile error.
        Intent intent = new Intent().setClassName(context, "com.elranex.android.JWextractor.JWVideoPlayer");
        intent.putExtra("video_link", videoUrl);
        intent.putExtra("video_id", videoId);
        intent.putExtra("video_name", videoName);
        intent.putExtra("pos", position);
        intent.putExtra("courseid", courseId);
        intent.putExtra("tileid", tileId);
        intent.putExtra("tiletype", tileType);
        // NEW_TASK is required because the context may be the service itself, which cannot start
        // an activity without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // The position was already read above, so the player can be released by the onDestroy this
        // triggers.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Checked for null because onStartCommand may have returned before creating the player or
        // the overlay.
        if (player != null) {
            player.release();
            player = null;
        }
        if (widgetView != null) {
            // An overlay is not tied to the service's lifecycle, so it must be removed here or it
            // stays on screen.
            windowManager.removeView(widgetView);
            widgetView = null;
        }
        super.onDestroy();
    }
}
