/*
 * Handles a dialog button press in one of two ways, chosen by kind. Kind 0 hands an
 * AudioPlayerActivty's stream to AudioPlayerService. It saves the current position through
 * VideoProvider, starts the service in the foreground with title, speed and position extras, then
 * releases the player, finishes the activity and cancels the dialog. Any other kind treats the
 * target as a Chatboot.ReloadListener. It restarts the owner fragment's activity by finishing it
 * and then starting the activity's own intent.
 */
package app.listeners4;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Util;
import com.elranex.android.Download.Audio.AudioPlayerService;
import com.elranex.android.Download.AudioPlayerActivty;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.home.Fragment.Chatboot;

import java.util.Objects;

import dao.VideoProvider;

public final class ServiceRestartClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Typed as Object and cast inside each branch, so a kind that does not match the target's type
     * throws ClassCastException.
     */
    public final Object target;

    public ServiceRestartClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                AudioPlayerActivty audioPlayerActivty = (AudioPlayerActivty) this.target;
                DefaultBandwidthMeter defaultBandwidthMeter = AudioPlayerActivty.bandwidthMeter;
                Objects.requireNonNull(audioPlayerActivty);
                Intent intent = new Intent(audioPlayerActivty, AudioPlayerService.class);
                intent.putExtra("videoUrl", audioPlayerActivty.videoUrl);
                intent.putExtra("isLive", true);
                intent.putExtra("shopView", false);
                intent.putExtra("type", "Jw");
                MakeMyExam.launcherBitmap = audioPlayerActivty.thumbnailBitmap;
                intent.putExtra("intent", "videos");
                intent.setAction("Start_Service");
                intent.putExtra("setAudioSeekPosition", true);
                try {
                    intent.putExtra("audioTitle", audioPlayerActivty.audioTitle);
                } catch (Exception unused) {
                    intent.putExtra("audioTitle", audioPlayerActivty.audioTitle);
                }
                // Sends the title of the chosen speed option; speedIndex must be a valid index
                // into speedOptions, or get() throws.
                intent.putExtra("speed", audioPlayerActivty.speedOptions.get(audioPlayerActivty.speedIndex).getTitle());
                intent.putExtra("audioOnly", true);
                intent.putExtra("audioDesc", audioPlayerActivty.audioTitle);
                intent.putExtra("videoid", audioPlayerActivty.videoId);
                intent.putExtra("player_pos", audioPlayerActivty.player.getCurrentPosition());
                VideoProvider provider = audioPlayerActivty.database.getVideoProvider();
                // The position is read again for the saved record; both reads must happen before
                // releasePlayer() below.
                provider.savePosition(audioPlayerActivty.videoId, MakeMyExam.userId, audioPlayerActivty.player.getCurrentPosition(), audioPlayerActivty.videoUrl);
                Util.startForegroundService(audioPlayerActivty, intent);
                // Marks the service as running, which the deletion listener checks before sending
                // Stop_Service.
                AudioPlayerService.isRunning = true;
                audioPlayerActivty.releasePlayer();
                audioPlayerActivty.finish();
                dialogInterface.cancel();
                return;
            default:
                Chatboot.ReloadListener reloadListener = (Chatboot.ReloadListener) this.target;
                // finish() only schedules the activity's end, so the startActivity call below
                // still runs and relaunches with the same intent.
                reloadListener.owner.getActivity().finish();
                Chatboot chatboot = reloadListener.owner;
                chatboot.startActivity(chatboot.getActivity().getIntent());
                return;
        }
    }
}
