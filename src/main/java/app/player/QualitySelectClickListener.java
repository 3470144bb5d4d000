/*
 * Applies the settings sheet's choices when its OK button is clicked. The pending speed position
 * becomes the current one and is turned into a playback speed. If the pending quality differs from
 * the current one, the player is released, the chosen quality's URL becomes the static videoUrl
 * and playback is rebuilt through initializePlayer. The sheet is closed in both cases.
 */
package app.player;

import android.view.View;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.Model.UrlObject;
import com.elranex.android.Utils.Helper;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Confirm button of the settings sheet: applies the chosen speed and, if the quality changed,
 * restarts the player with the selected URL.
 */
public class QualitySelectClickListener
        implements View.OnClickListener {
    public final JWVideoPlayer player;
    public final BottomSheetDialog sheet;

    public QualitySelectClickListener(JWVideoPlayer player, BottomSheetDialog BottomSheetDialog) {
        this.player = player;
        this.sheet = BottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        // Copies the pending speed choice over the current one before anything is read from the
        // speed list.
        this.player.speedPosition = this.player.pendingSpeedPosition;
        ArrayList<UrlObject> arrayList = Helper.getSpeedList();
        for (int i2 = 0; i2 < arrayList.size(); ++i2) {
            if (i2 != this.player.speedPosition) continue;
            arrayList.get(this.player.speedPosition).setSelected(true);
        }
        // Titles are parsed as speeds: "Normal" maps to 1.0, and any other title has its "x"
        // removed, so "1.5x" gives 1.5. Pitch stays at 1.0.
        if (arrayList.get(this.player.speedPosition).getTitle().equalsIgnoreCase("Normal")) {
            this.player.exoPlayer.setPlaybackParameters(new PlaybackParameters(Float.parseFloat("1"), 1.0f));
        } else {
            this.player.exoPlayer.setPlaybackParameters(new PlaybackParameters(Float.parseFloat(arrayList.get(this.player.speedPosition).getTitle().replace("x", "")), 1.0f));
        }
        if (this.player.exoPlayer != null && this.player.pendingQualityPosition != this.player.qualityPosition) {
            // The playback position is read while the old player still exists and is kept in the
            // static resumePosition.
            JWVideoPlayer.resumePosition = this.player.exoPlayer.getCurrentPosition();
            this.player.exoPlayer.removeListener(this.player.playerEventListener);
            if (this.player.exoPlayer != null) {
                this.player.playerInitialized = false;
                this.player.exoPlayer.removeListener(this.player.playerEventListener);
                this.player.exoPlayer.release();
                // Clearing trackSelector makes the quality and speed buttons ignore clicks until a
                // new selector is assigned, because their handlers return early on a null
                // selector.
                this.player.trackSelector = null;
                this.player.exoPlayer = null;
            }
            this.player.overlayView.setVisibility(View.GONE);
            this.player.qualityPosition = this.player.pendingQualityPosition;
            UrlObject urlObject = this.player.qualityMap.get(this.player.qualityPosition);
            Objects.requireNonNull(urlObject);
            JWVideoPlayer.videoUrl = urlObject.getUrl();
            this.player.initializePlayer(JWVideoPlayer.videoUrl, false);
            this.sheet.cancel();
            this.sheet.dismiss();
        } else {
            // When the quality is unchanged, only the speed is applied and the current stream
            // keeps playing.
            this.sheet.cancel();
            this.sheet.dismiss();
        }
    }
}
