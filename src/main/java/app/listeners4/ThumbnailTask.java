/*
 * Runs one of two jobs chosen by kind. Kind 0 downloads the image at the activity's thumbnailUrl
 * and decodes it into thumbnailBitmap, which ServiceRestartClickListener later copies into a
 * static field for the player service. Any other kind dismisses the activity's dialog.
 */
package app.listeners4;

import android.graphics.BitmapFactory;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.elranex.android.Download.AudioPlayerActivty;

import java.io.InputStream;
import java.net.URL;
import java.util.Objects;

public final class ThumbnailTask implements Runnable {
    public final int kind;
    public final AudioPlayerActivty activity;

    public ThumbnailTask(AudioPlayerActivty activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioPlayerActivty audioPlayerActivty = this.activity;
                DefaultBandwidthMeter defaultBandwidthMeter = AudioPlayerActivty.bandwidthMeter;
                Objects.requireNonNull(audioPlayerActivty);
                // Opens a blocking network connection, so kind 0 must not run on Android's main
                // thread; try-with-resources closes the stream on every path.
                try (InputStream inputStream = new URL(audioPlayerActivty.thumbnailUrl).openConnection().getInputStream()) {
                    audioPlayerActivty.thumbnailBitmap = BitmapFactory.decodeStream(inputStream);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // Has no null check, so the activity's dialog must already exist when this kind
                // runs.
                this.activity.dialog.dismiss();
                return;
        }
    }
}
