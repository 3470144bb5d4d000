/*
 * Touch listener for the live player that shows the overlay view when islive is "5" and the
 * overlay is enabled. It returns false so the touch still reaches the view's own handling.
 */
package app.player.ui;

import android.view.MotionEvent;
import android.view.View;

import com.elranex.android.Player.Liveawsactivity;

public final class LiveTouchListener implements View.OnTouchListener {
public final Liveawsactivity activity;

@Override
public final boolean onTouch(View view, MotionEvent motionEvent) {
if (activity.islive.equalsIgnoreCase("5") && activity.overlayEnabled) {
activity.overlayView.setVisibility(View.VISIBLE);
}
return false;
}

public LiveTouchListener(Liveawsactivity liveawsactivity) {
this.activity = liveawsactivity;
}
}
