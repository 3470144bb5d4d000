/*
 * Inflates the video player layout with no parent and wraps its root relative layout, ExoPlayer
 * view and progress bar in one holder. inflate looks up each required child by id in turn; the
 * first missing one ends the labeled block and a NullPointerException naming that id's resource is
 * thrown.
 */
package app.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.elranex.android.R;

import androidx.viewbinding.ViewBindings;

public final class CommentFeedVideoPlayerBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SimpleExoPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout playerContainer;

  public CommentFeedVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleExoPlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout playerContainer) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.playerContainer = playerContainer;
  }

  @NonNull
  public static CommentFeedVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached to
    // anything here.
    View rootView = inflater.inflate(R.layout.comment_feed_video_player, null, false);
    // Holds the id being looked up, so after a break it identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.exoplayer;
      SimpleExoPlayerView playerView = (SimpleExoPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The container is the root itself, so rootView and playerContainer refer to the same
      // object.
      RelativeLayout playerContainer = (RelativeLayout) rootView;

      return new CommentFeedVideoPlayerBinding((RelativeLayout) rootView, playerView, progressBar,
          playerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
