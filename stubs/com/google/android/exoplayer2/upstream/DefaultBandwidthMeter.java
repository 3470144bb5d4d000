// Stand-in for ExoPlayer 2's DefaultBandwidthMeter (no transfer is measured here).
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements TransferListener {
}
