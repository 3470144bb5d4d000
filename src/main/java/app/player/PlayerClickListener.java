/*
 * Handles the two click actions of the video player's buttons, chosen by the action code: 0 logs a
 * "mydoubt" click and opens the doubt fragment, and any other value rewinds playback.
 */
package app.player;

import android.view.View;

import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.Utils.MakeMyExam;

import doubt.ui.MyDoubtFragment;

public final class PlayerClickListener implements View.OnClickListener {
  public final int action;
  public final JWVideoPlayer player;

  public PlayerClickListener(final JWVideoPlayer player, final int action) {
    this.action = action;
    this.player = player;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0: {
        final JWVideoPlayer player = this.player;
        // The click is logged before the fragment opens, using the player's current course, topic
        // and tile ids.
        player.eventTracker.logVideoFunctionClick(MakeMyExam.userId, player.userProfile.getMobile(), "", "", player.courseId, player.topicId, player.tileId, "mydoubt");
        player.openFragment(new MyDoubtFragment("My Doubt"), "MyDoubtFragment");
        break;
      }
      default : {
        final JWVideoPlayer player2 = this.player;
        // Seek back ten seconds when far enough into the video
        if (player2.exoPlayer.getCurrentPosition() > 10000L) {
          // At 10000 ms or less nothing happens, so at 8 s the rewind is ignored rather than
          // clamped to 0; at 25 s it seeks to 15 s.
          player2.exoPlayer.seekTo(player2.exoPlayer.getCurrentPosition() - 10000L);
        }
        break;
      }
    }
  }
}
