// Stand-in for ExoPlayer 2's MediaSessionConnector's media button handler.
package com.google.android.exoplayer2.ext.mediasession;

import android.content.Intent;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.Player;

public final class MediaSessionConnector {
    public interface MediaButtonEventHandler {
        boolean onMediaButtonEvent(Player player, ControlDispatcher controlDispatcher, Intent mediaButtonEvent);
    }
}
