// Stand-in for the welmelix widevine library's cache cleanup: deletes the library's cache folder,
// then runs the given follow-up, if any.
package com.welmelix.widevinelibrary;

import android.content.Context;

import java.io.File;

class CacheCleanupThread extends Thread {
    private final File cacheDir;
    private final Runnable onDone;

    CacheCleanupThread(Context context, Runnable onDone) {
        this.cacheDir = new File(context.getCacheDir(), "welmelix");
        this.onDone = onDone;
    }

    @Override
    public void run() {
        delete(cacheDir);
        if (onDone != null) {
            onDone.run();
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
