/*
 * Handles a dialog button press in one of two ways, chosen by kind. Kind 0 forwards the click to
 * AudioPlayerActivty.onDialogClick. Any other kind hands the DRM video activity's stream to
 * AudioPlayerService as audio-only playback. It builds the service intent from the activity's
 * fields, saves watch progress to the database and starts the service in the foreground. It then
 * releases the player, finishes the activity and cancels the dialog. The target is stored as
 * Object and cast inside each branch, so the kind must match the activity type passed to the
 * constructor.
 */
package app.listeners4;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Util;
import com.elranex.android.Download.Audio.AudioPlayerService;
import com.elranex.android.Download.AudioPlayerActivty;
import com.elranex.android.Player.DrmVideoPlayerActivity;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.table.YoutubePlayerTable;

import java.util.Objects;

public final class AudioPlaybackClickListener implements DialogInterface.OnClickListener {
    /**
     * Branch selector: 0 expects an AudioPlayerActivty target, and every other value expects a
     * DrmVideoPlayerActivity target; a mismatch throws ClassCastException in onClick.
     */
    public final int kind;
    public final Object target;

    public AudioPlaybackClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                AudioPlayerActivty.onDialogClick((AudioPlayerActivty) this.target, dialogInterface, i);
                return;
            default:
                DrmVideoPlayerActivity drmVideoPlayerActivity = (DrmVideoPlayerActivity) this.target;
                DefaultBandwidthMeter defaultBandwidthMeter = DrmVideoPlayerActivity.bandwidthMeter;
                // Fails fast with NullPointerException if the target is null, before any intent or
                // database work starts.
                Objects.requireNonNull(drmVideoPlayerActivity);
                Intent intent = new Intent(drmVideoPlayerActivity, AudioPlayerService.class);
                intent.putExtra("videoUrl", drmVideoPlayerActivity.videoUrl);
                if (drmVideoPlayerActivity.videoType != null && drmVideoPlayerActivity.videoType.equalsIgnoreCase("5")) {
                    intent.putExtra("isLive", true);
                } else {
                    intent.putExtra("isLive", true);
                }
                intent.putExtra("shopView", false);
                intent.putExtra("type", "aws");
                // The thumbnail travels through a static field rather than as an intent extra, so
                // it is not part of the intent.
                MakeMyExam.launcherBitmap = drmVideoPlayerActivity.thumbnailBitmap;
                intent.putExtra("intent", "videos");
                // The service is driven by this action string; the deletion listener sends
                // "Stop_Service" to the same service class.
                intent.setAction("Start_Service");
                intent.putExtra("setAudioSeekPosition", true);
                try {
                    intent.putExtra("audioTitle", drmVideoPlayerActivity.videoTitle);
                } catch (Exception unused) {
                    intent.putExtra("audioTitle", drmVideoPlayerActivity.videoTitle);
                }
                intent.putExtra("audioOnly", true);
                intent.putExtra("cookieData", drmVideoPlayerActivity.cookieData);
                intent.putExtra("token", drmVideoPlayerActivity.token);
                intent.putExtra("siteid", drmVideoPlayerActivity.siteId);
                intent.putExtra("sitekey", drmVideoPlayerActivity.siteKey);
                intent.putExtra("audioDesc", drmVideoPlayerActivity.videoTitle);
                intent.putExtra("videoid", drmVideoPlayerActivity.videoId);
                intent.putExtra("media_id", drmVideoPlayerActivity.mediaId);
                // The player position is read here and again for the progress update, and both
                // reads must happen before releasePlayer() further down.
                intent.putExtra("player_pos", drmVideoPlayerActivity.player.getCurrentPosition());
                // Updates or inserts watch progress: if a row exists for this video, user and
                // audio flag, only its stored time is set to the live position; otherwise a new
                // row is inserted.
                if (drmVideoPlayerActivity.database.watchProgressDao().isRecordExist(drmVideoPlayerActivity.videoId, MakeMyExam.userId, drmVideoPlayerActivity.isAudio)) {
                    if (drmVideoPlayerActivity.player != null) {
                        drmVideoPlayerActivity.database.watchProgressDao().updateTime(Long.valueOf(drmVideoPlayerActivity.player.getCurrentPosition()), drmVideoPlayerActivity.videoId, MakeMyExam.userId, drmVideoPlayerActivity.isAudio);
                    }
                } else {
                    YoutubePlayerTable youtubePlayerTable = new YoutubePlayerTable();
                    youtubePlayerTable.setYoutubeid(drmVideoPlayerActivity.mediaId);
                    // New rows take the static youtubeTime value, not the current player position
                    // used by the update branch.
                    youtubePlayerTable.setYoutubetime(DrmVideoPlayerActivity.youtubeTime);
                    youtubePlayerTable.setIsaudio(drmVideoPlayerActivity.isAudio);
                    youtubePlayerTable.setVideoid(drmVideoPlayerActivity.videoId);
                    youtubePlayerTable.setVideoname(drmVideoPlayerActivity.videoTitle);
                    youtubePlayerTable.setUserid(MakeMyExam.userId);
                    drmVideoPlayerActivity.database.watchProgressDao().insert(youtubePlayerTable);
                }
                Util.startForegroundService(drmVideoPlayerActivity, intent);
                // Setting isRunning lets other code see that the service is active; the deletion
                // listener checks this flag before sending Stop_Service.
                AudioPlayerService.isRunning = true;
                // Teardown comes only after the service has started with the captured extras, and
                // the dialog is cancelled last.
                drmVideoPlayerActivity.releasePlayer();
                drmVideoPlayerActivity.finish();
                dialogInterface.cancel();
                return;
        }
    }
}
