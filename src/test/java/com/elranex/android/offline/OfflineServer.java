package com.elranex.android.offline;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/** The server stand-in for the offline API, started once: its Retrofit client keeps the first base URL. */
final class OfflineServer {
    static final String DIR = "soft/apis/offlineapp-liveapis/v2/";
    private static File folder;

    static void reply(String script, String json) throws Exception {
        replyAt(DIR + script, json);
    }

    /** A reply under any path of the server (the path without "index.php/"). */
    static synchronized void replyAt(String path, String json) throws Exception {
        if (folder == null) {
            folder = Files.createTempDirectory("offline").toFile();
            int port = AppServer.start(0, folder).getAddress().getPort();
            System.setProperty("app.api.url", "http://127.0.0.1:" + port + "/");
        }
        File file = new File(folder, path + ".json");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), json);
    }

    /** The last form body posted to the script, as "query=...&...". */
    static String sent(String script) {
        return AppServer.lastBody(DIR + script);
    }

    /** Lets replies in flight arrive (half a second), for steps that expect no reply. */
    static void settle() {
        await(500, () -> false);
    }

    static void await(BooleanSupplier done) {
        await(10_000, done);
    }

    private static void await(long millis, BooleanSupplier done) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // a frame passes too, so new views are laid out as on a device
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.yield();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
