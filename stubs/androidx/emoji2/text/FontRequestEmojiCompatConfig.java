// Stands in for androidx.emoji2's FontRequestEmojiCompatConfig: loads the emoji font from a font provider
// (loader fields a_4 context, c font helper, d lock, f executor, h callback; a load, b cleanUp, c createMetadata, d retrieveFontInfo).
package androidx.emoji2.text;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Trace;
import android.provider.FontRequest;
import android.provider.FontsContract;
import app.emoji.FontBufferLoader;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import tasks.WidevineSessionManager;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {

    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
        super(new FontRequestMetadataLoader(context, request, new FontProviderHelper()));
    }

    public static class FontProviderHelper {
        FontsContract.FontFamilyResult fetchFonts(Context context, FontRequest request) throws PackageManager.NameNotFoundException {
            return FontsContract.fetchFonts(context, null, request);
        }

        Typeface buildTypeface(Context context, FontsContract.FontInfo font) {
            return FontsContract.buildTypeface(context, null, new FontsContract.FontInfo[] {font});
        }
    }

    public static class FontRequestMetadataLoader implements EmojiCompat.MetadataRepoLoader {
        public final Context a_4;
        private final FontRequest request;
        public final FontProviderHelper c;
        public final Object d = new Object();
        public Executor f;
        private ThreadPoolExecutor ownExecutor;
        public EmojiCompat.MetadataRepoLoaderCallback h;

        FontRequestMetadataLoader(Context context, FontRequest request, FontProviderHelper helper) {
            a_4 = context.getApplicationContext();
            this.request = request;
            c = helper;
        }

        @Override
        public void a(EmojiCompat.MetadataRepoLoaderCallback callback) {
            synchronized (d) {
                // A null callback is stored as given; AndroidX rejects it with
                // NullPointerException.
                h = callback;
                if (f == null) {
                    // Threads come from the default factory at normal priority; AndroidX names its
                    // thread and runs it at background priority.
                    ownExecutor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque<>());
                    f = ownExecutor;
                }
                f.execute(this::c);
            }
        }

        public void b() {
            synchronized (d) {
                h = null;
                if (ownExecutor != null) {
                    ownExecutor.shutdown();
                }
                f = null;
                ownExecutor = null;
            }
        }

        public void c() {
            synchronized (d) {
                if (h == null) {
                    return;
                }
            }
            try {
                FontsContract.FontInfo font = d();
                // Any non-zero code fails at once; AndroidX can retry an unavailable font when a
                // retry policy is set.
                if (font.getResultCode() != 0) {
                    throw new RuntimeException("fetchFonts result is not OK. (" + font.getResultCode() + ")");
                }
                MetadataRepo repo;
                try {
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                    Typeface typeface = c.buildTypeface(a_4, font);
                    ByteBuffer buffer = FontBufferLoader.loadBuffer(a_4, null, font.getUri());
                    if (buffer == null || typeface == null) {
                        throw new RuntimeException("Unable to open file.");
                    }
                    repo = new MetadataRepo(typeface, WidevineSessionManager.readMetadata(buffer));
                } finally {
                    Trace.endSection();
                }
                synchronized (d) {
                    if (h != null) {
                        h.onLoaded(repo);
                    }
                }
            } catch (Throwable t) {
                synchronized (d) {
                    if (h != null) {
                        h.onFailed(t);
                    }
                }
            }
            b();
        }

        public FontsContract.FontInfo d() throws PackageManager.NameNotFoundException {
            FontsContract.FontFamilyResult result = c.fetchFonts(a_4, request);
            if (result.getStatusCode() != 0) {
                throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
            }
            FontsContract.FontInfo[] fonts = result.getFonts();
            if (fonts == null || fonts.length == 0) {
                throw new RuntimeException("fetchFonts failed (empty result)");
            }
            return fonts[0];
        }
    }
}
