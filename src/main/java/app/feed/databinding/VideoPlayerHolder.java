/*
 * Holds final references to seven views, among them an ExoPlayer PlayerView and a ProgressBar, so
 * callers reach them without repeated lookups.
 */
package app.feed.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoPlayerHolder {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final ProgressBar progressBar;

    public VideoPlayerHolder(@NonNull RelativeLayout thumbnail,
                             @NonNull ImageView rootView,
                             @NonNull TextView thumbnail1,
                             @NonNull ImageView durationText,
                             @NonNull RelativeLayout playIcon,
                             @NonNull PlayerView playerView,
                             @NonNull RelativeLayout overlayLayout,
                             @NonNull ProgressBar progressBar,
                             @NonNull RelativeLayout possibleText) {
        // Fields are filled by position rather than by parameter name: the first argument goes to
        // root, the second to thumbnail, the third to durationText and the fourth to playIcon.
        // playerView, overlayLayout and progressBar come from the sixth to eighth arguments.
        this.root = thumbnail;
        this.thumbnail = rootView;
        this.durationText = thumbnail1;
        this.playIcon = durationText;
        this.playerView = playerView;
        this.overlayLayout = overlayLayout;
        this.progressBar = progressBar;
    }
}
