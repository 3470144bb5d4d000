/*
 * Robolectric tests that start the manifest's messaging service with a messaging intent and
 * inspect what reached the NotificationManager. deliver clears earlier notifications, runs one
 * service command and returns the first notification, or null. message builds the intent with
 * title and alert extras. image writes a small PNG and returns its file URI. text inflates the
 * expanded layout to read one TextView. The tests cover a picture notification, two rich
 * templates, a rich template whose image cannot be read, and the new-token callback.
 */
package app.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.moengage.firebase.MoEFireBaseMessagingService;
import com.moengage.richnotification.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.fcm2.ModuleRegistry;
import app.notification.PushProvider;
import app.notification.PushToken;
import app.push.listener.PushListener;
import com.elranex.android.Started;

/** A push message delivered to the manifest's messaging service is shown as a notification. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * TemporaryFolder removes the PNG files after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    private Notification deliver(Intent message) {
        // Cancelling first makes get(0) this message's notification; the rich-template test
        // delivers twice in one test.
        manager.cancelAll();
        // startCommand hands the service the intent given to buildService, as a start from the
        // system would.
        Robolectric.buildService(MoEFireBaseMessagingService.class, message).create().startCommand(0, 1);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        return shown.isEmpty() ? null : shown.get(0);
    }

    private String image() throws Exception {
        File file = folder.newFile("banner.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Any readable 40x20 PNG is enough to give the notification an image it can load.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The message carries the image as a file URI string, the same form as the unreadable path
        // in the fallback test.
        return file.toURI().toString();
    }

    private Intent message(String title, String alert) {
        return new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("gcm_title", title).putExtra("gcm_alert", alert);
    }

    private String text(Notification notification, int id) {
        FrameLayout parent = new FrameLayout(context);
        // bigContentView is a RemoteViews, so apply inflates it into a real view tree under a
        // throwaway parent, where the text can be read.
        return ((TextView) notification.bigContentView.apply(context, parent).findViewById(id)).getText().toString();
    }

    @Test
    public void messageShowsTitleTextAndPictureAndItsClickOpensTheApp() throws Exception {
        Notification notification = deliver(message("New batch", "Starts today").putExtra("gcm_image_url", image()));

        assertEquals("New batch", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Starts today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        // send fires the click PendingIntent. The Intent Started.next returns must target the
        // splash screen.
        notification.contentIntent.send();
        Intent opened = Started.next(RuntimeEnvironment.getApplication());
        assertEquals("com.elranex.android.Login.Activity.SplashScreen", opened.getComponent().getClassName());
    }

    @Test
    public void richTemplatesShowTheImageBannerAndTheStylizedText() throws Exception {
        // An imageBannerText card with three widgets: image id 0, bold text id 1 and plain text id
        // 2. The header shows widget 1 without its <b> markup.
        String banner = "{\"richPush\":{\"expanded\":{\"type\":\"imageBannerText\",\"cards\":[{\"widgets\":["
                + "{\"id\":0,\"type\":\"image\",\"content\":\"" + image() + "\"},"
                + "{\"id\":1,\"type\":\"text\",\"content\":\"<b>Mock test</b>\"},"
                + "{\"id\":2,\"type\":\"text\",\"content\":\"Attempt now\"}]}]}}}";
        Notification notification = deliver(message("Tests", "New").putExtra("moeFeatures", banner));
        assertEquals("Mock test", text(notification, R.id.headerText));
        assertEquals("Attempt now", text(notification, R.id.messageText));

        String stylized = "{\"richPush\":{\"expanded\":{\"type\":\"stylizedBasic\"}}}";
        // stylizedBasic takes title and text from the message itself and renders their HTML, so
        // the tags are gone from the strings read back.
        notification = deliver(message("<i>Offer</i> ends", "Only <b>today</b>").putExtra("moeFeatures", stylized));
        assertEquals("Offer ends", text(notification, R.id.headerText));
        assertEquals("Only today", text(notification, R.id.message));
    }

    @Test
    public void bannerWithAnImageThatCannotBeReadFallsBackToThePlainNotification() {
        String banner = "{\"richPush\":{\"expanded\":{\"type\":\"imageBannerText\",\"cards\":[{\"widgets\":["
                + "{\"id\":0,\"type\":\"image\",\"content\":\"file:/missing.png\"}]}]}}}";
        Notification notification = deliver(message("Tests", "New").putExtra("moeFeatures", banner));
        // With no expanded view, the notification still shows with its plain title.
        assertEquals(null, notification.bigContentView);
        assertEquals("Tests", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void newTokenReachesTheTokenListener() {
        List<String> tokens = new ArrayList<>();
        PushListener listener = token -> tokens.add(token.getPushToken() + " " + token.getService());
        // The listener goes into a static list, so the finally block removes it even if starting
        // the service throws, and later tests do not see it.
        ModuleRegistry.observers.add(listener);
        try {
            Robolectric.buildService(MoEFireBaseMessagingService.class,
                    new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok-1")).create().startCommand(0, 1);
        } finally {
            ModuleRegistry.observers.remove(listener);
        }
        // Exactly one callback, carrying the token and FCM as its service.
        assertEquals(List.of("tok-1 " + PushProvider.FCM), tokens);
    }
}
