// Stand-in for ExoPlayer 2's PlayerControlView: a FrameLayout showing the app's
// exo_player_control_view layout; its posted hide action (a) hides it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class PlayerControlView extends FrameLayout {
    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layout = layoutId(context);
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this);
        }
    }

    static int layoutId(Context context) {
        return context.getResources().getIdentifier("exo_player_control_view", "layout", context.getPackageName());
    }

    public static void a(PlayerControlView view) {
        view.setVisibility(GONE);
    }

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }
}
