/*
 * Dialog dismiss handler whose type picks the target. Type 0 treats the target as the custom media
 * player and does nothing beyond a null check; any other type passes the dialog to
 * FeedDetails.onDialogDismissed.
 */
package app.player.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.elranex.android.Player.CustomMediaPlayer;
import com.elranex.android.feeds.activity.FeedDetails;

import java.util.Objects;

public final class DismissListener implements DialogInterface.OnDismissListener {
public final int type;
public final Object target;

@Override
public final void onDismiss(DialogInterface dialogInterface) {
switch (type) {
case 0:
CustomMediaPlayer customMediaPlayer = (CustomMediaPlayer) target;
DefaultBandwidthMeter defaultBandwidthMeter = CustomMediaPlayer.bandwidthMeter;
Objects.requireNonNull(customMediaPlayer);
return;
default:
FeedDetails.onDialogDismissed((FeedDetails) target, dialogInterface);
return;
}
}

/**
 * The activity must be a CustomMediaPlayer for type 0 and a FeedDetails for any other type, or
 * onDismiss fails its cast.
 */
public DismissListener(AppCompatActivity appCompatActivity, int type) {
this.type = type;
this.target = appCompatActivity;
}
}
