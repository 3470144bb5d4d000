// Stand-in for ExoPlayer 2's ControlDispatcher, handed to media button handlers.
package com.google.android.exoplayer2;

public interface ControlDispatcher {
}
