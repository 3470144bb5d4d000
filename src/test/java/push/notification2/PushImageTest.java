/*
 * Covers the push-notification image path. png writes a 30×10 PNG into the temp folder. The first
 * test loads it by file URL through ImageHelper with and without the memory cache, then saves and
 * reads it per campaign through ImageManager. The second serves files from the temp folder over a
 * local HttpServer and runs PushTask. It checks that a still image is stored re-encoded as WebP
 * and a GIF is copied byte for byte.
 */
package push.notification2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import app.core.log.AppUtils2;
import app.core.sdk.SdkInstanceManager;
import app.privacy.SdkInstance;
import richpush.image.ImageManager;

/** Push images are downloaded, kept by their hashed URL, and re-encoded when saved. */
@RunWith(RobolectricTestRunner.class)
public class PushImageTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final SdkInstance instance = SdkInstanceManager.defaultInstance;

    private File png() throws Exception {
        File file = folder.newFile("offer.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The width of 30 is what getImageFromUrl is later checked against.
            Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void imageIsDownloadedOnceIntoMemoryAndKeptOnDiskUnderItsHashedUrl() throws Exception {
        File image = png();
        String url = image.toURI().toString();
        Bitmap first = new ImageHelper(instance).getBitmapFromUrl(url, CacheMode.MEMORY);
        // Deleting the source proves the next MEMORY load is served from the cache; assertSame
        // expects the same bitmap instance.
        assertTrue(image.delete());
        assertSame(first, new ImageHelper(instance).getBitmapFromUrl(url, CacheMode.MEMORY));
        // NONE skips the cache and, with the file gone, yields null.
        assertNull(new ImageHelper(instance).getBitmapFromUrl(url, CacheMode.NONE));

        ImageManager manager = new ImageManager(context, instance);
        assertTrue(manager.saveImage("campaign1", url, first));
        // The saved file sits under the files directory, per app id and campaign, named by the
        // hashed URL.
        assertTrue(new File(context.getFilesDir(), "moengage/" + instance.meta.appId + "/campaign1/" + AppUtils2.getHashedString(url)).exists());
        assertEquals(30, manager.getImageFromUrl("campaign1", url).getWidth());
        // Images are kept per campaign, so another campaign finds nothing for the same URL.
        assertNull(manager.getImageFromUrl("campaign2", url));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void downloadReEncodesAStillImageAndCopiesAGifAsItIs() throws Exception {
        // Port 0 lets the system pick a free port, read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request path maps directly onto the temp folder root, so /offer.png serves the
            // file png() creates.
            byte[] body = Files.readAllBytes(new File(folder.getRoot(), exchange.getRequestURI().getPath()).toPath());
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        File dir = folder.newFolder("images");
        // The GIF holds only a GIF header and filler text, not decodable frames; it is expected to
        // be copied unchanged.
        Files.write(folder.newFile("anim.gif").toPath(), "GIF89a-frames".getBytes());
        try {
            new PushTask<>(host + png().getName(), dir, new File("banner"), 1).run();
            new PushTask<>(host + "anim.gif", dir, new File("anim"), 1).run();
        } finally {
            // Stopping in finally frees the port even if a task throws.
            server.stop(0);
        }
        byte[] saved = Files.readAllBytes(new File(dir, "banner").toPath());
        // A WebP file starts with "RIFF", with "WEBP" at byte 8.
        assertEquals("RIFF", new String(saved, 0, 4));
        assertEquals("WEBP", new String(saved, 8, 4));
        assertArrayEquals("GIF89a-frames".getBytes(), Files.readAllBytes(new File(dir, "anim").toPath()));
    }
}
