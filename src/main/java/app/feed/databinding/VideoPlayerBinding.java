/*
 * Holds the four views of a video player widget: the root frame, the player view, and the play and
 * fullscreen buttons, each assigned once in the constructor.
 */
package app.feed.databinding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.elranex.android.widget_video.view.WidgetFrameLayout;

public final class VideoPlayerBinding {

    @NonNull
    public final WidgetFrameLayout rootView;

    @NonNull
    public final ImageButton fullscreenButton;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final SimpleExoPlayerView playerView;

    /**
     * The argument order is root, fullscreen button, player view, play button, which differs from
     * the field order; swapping the two ImageButton arguments would swap the buttons without any
     * error.
     */
    public VideoPlayerBinding(@NonNull WidgetFrameLayout rootView,
                               @NonNull ImageButton fullScreenBtn,
                               @NonNull SimpleExoPlayerView playerView,
                               @NonNull ImageButton playButton) {
        this.rootView = rootView;
        this.playButton = playButton;
        this.playerView = playerView;
        this.fullscreenButton = fullScreenBtn;
    }

}
