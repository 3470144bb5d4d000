// Stand-in for ExoPlayer 2's PlayerView: a FrameLayout holding the player, its artwork and, when the
// app has a layout exo_player_control_view, the controller (id exo_controller) built from it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private final ImageView artworkView;
    private Player player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        artworkView = new ImageView(context);
        artworkView.setVisibility(GONE);
        addView(artworkView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (PlayerControlView.layoutId(context) != 0) {
            PlayerControlView controller = new PlayerControlView(context, null);
            controller.setId(getResources().getIdentifier("exo_controller", "id", context.getPackageName()));
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Only stores the player; ExoPlayer's view also attaches its video output and listeners to it
     * and detaches them from the previous one.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void setDefaultArtwork(Drawable artwork) {
        artworkView.setImageDrawable(artwork);
        artworkView.setVisibility(artwork == null ? GONE : VISIBLE);
    }

    public void hideController() {
        android.view.View controller = findViewById(getResources().getIdentifier("exo_controller", "id", getContext().getPackageName()));
        if (controller != null) {
            controller.setVisibility(GONE);
        }
    }
}
