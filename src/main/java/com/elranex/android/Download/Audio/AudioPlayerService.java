/*
 * Plays a lecture's audio in a foreground service through one ExoPlayer held in static fields,
 * which AudioPlayerActivty reads to take playback back. onStartCommand dispatches on the action.
 * Start_Service stores the title, URL, id and start position, posts the notification and then
 * builds the player. Stop_Service releases the player and ends the service, and media-button
 * intents play or pause it. Every path returns START_NOT_STICKY, so the system does not recreate
 * the service after killing it unless intents are pending.
 */
package com.elranex.android.Download.Audio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSource;
import com.google.android.exoplayer2.util.Util;
import com.elranex.android.Download.AudioPlayerActivty;
import com.elranex.android.R;

import media.player.CipherDataSourceFactory;

/**
 * Keeps a video playing as audio in the background after its player screen hands it over, from
 * the position it reached. "Start_Service" starts it, "Stop_Service" ends it, and the media
 * buttons play and pause it. Its notification opens the audio screen on the same lecture.
 */
public class AudioPlayerService extends Service {
    public static SimpleExoPlayer player;
    public static boolean isRunning = false;
    public static boolean startedFromBackground = false;
    public static String currentVideoId = "";
    public static long seekPosition = 0L;
    public static String audioTitle = "";
    public static String videoUrl = "";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no intent there is no action to dispatch on, so nothing is done.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        if ("Stop_Service".equals(intent.getAction())) {
            stopPlayer();
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // Only the key-down half of a press is handled, so one press acts once; the press is
            // ignored while no player exists.
            if (player != null && keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY) {
                    player.setPlayWhenReady(true);
                } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                    player.setPlayWhenReady(false);
                }
            }
            return START_NOT_STICKY;
        }
        if ("Start_Service".equals(intent.getAction())) {
            isRunning = true;
            audioTitle = intent.getStringExtra("audioTitle");
            videoUrl = intent.getStringExtra("videoUrl");
            currentVideoId = intent.getStringExtra("videoid");
            // The sent position is used only when setAudioSeekPosition is true; otherwise playback
            // starts at 0.
            seekPosition = intent.getBooleanExtra("setAudioSeekPosition", false) ? intent.getLongExtra("player_pos", 0L) : 0L;
            // The notification is posted before the player is built and reads the title, URL and
            // id just stored above.
            startForeground(1, buildNotification(intent));
            play(intent.getStringExtra("type"), intent.getStringExtra("speed"), intent.getStringExtra("token"));
        }
        return START_NOT_STICKY;
    }

    public void play(String type, String speed, String token) {
        // Any earlier player is released first, so a second Start_Service replaces playback
        // instead of leaving two players running.
        stopPlayer();
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter)));
        Uri uri = Uri.parse(videoUrl == null ? "" : videoUrl);
        DataSource.Factory dataSourceFactory;
        // A downloaded file plays through the cipher source, a stream over http.
        if ("locale".equals(type)) {
            // The type string locale selects this branch, with the token's bytes as the cipher
            // key; AudioPlayerActivty sends Jw, so its hand-over takes the http branch.
            dataSourceFactory = new CipherDataSourceFactory(new AesCipherDataSource(String.valueOf(token).getBytes(), new DefaultDataSourceFactory(this, null, new DefaultHttpDataSourceFactory(Util.getUserAgent(this, "ExoPlayerDemo"))).createDataSource()));
        } else {
            dataSourceFactory = new DefaultDataSourceFactory(this, bandwidthMeter,
                    new DefaultHttpDataSourceFactory(Util.getUserAgent(this, "ExoPlayerDemo"), bandwidthMeter));
        }
        // The source is chosen from the URI itself: one ExoPlayer infers as HLS gets an HLS
        // source, and anything else gets the extractor source.
        if (Util.inferContentType(uri, null) == com.google.android.exoplayer2.C.TYPE_HLS) {
            player.prepare(new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri));
        } else {
            player.prepare(new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri));
        }
        player.seekTo(seekPosition);
        // A label such as 1.5x becomes speed 1.5 with pitch 1.0; null or Normal keeps the default
        // speed, and a label that does not parse after removing x throws NumberFormatException.
        if (speed != null && !speed.equalsIgnoreCase("Normal")) {
            player.setPlaybackParameters(new PlaybackParameters(Float.parseFloat(speed.replace("x", "")), 1.0f));
        }
        player.setPlayWhenReady(true);
    }

    public Notification buildNotification(Intent intent) {
        // Notification channels exist from API 26, so the channel is created only there; on older
        // versions NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("audio_player", "Audio", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        // Tapping the notification opens the audio screen with this lecture's URL, title, id and
        // the caller's cookieData; FLAG_UPDATE_CURRENT refreshes those extras on the single
        // request-code-0 intent.
        return new NotificationCompat.Builder(this, "audio_player")
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(audioTitle)
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, AudioPlayerActivty.class).putExtra("videoUrl", videoUrl).putExtra("audioTitle", audioTitle)
                        .putExtra("videoid", currentVideoId).putExtra("cookieData", intent.getStringExtra("cookieData")), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
    }

    public void stopPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        stopPlayer();
        isRunning = false;
        super.onDestroy();
    }
}
