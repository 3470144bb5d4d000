// Stand-in for ExoPlayer 2's DownloadHelper: its posted lambda (d) tells the callback the helper
// is prepared.
package com.google.android.exoplayer2.offline;

public final class DownloadHelper {
    public static void d(DownloadHelper helper, Callback callback) {
        callback.onPrepared(helper);
    }

    public interface Callback {
        void onPrepared(DownloadHelper helper);
    }
}
