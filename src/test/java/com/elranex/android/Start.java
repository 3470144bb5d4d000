/*
 * Follows the app's own chain of screens. Each round builds the activity named by the current
 * intent, idles the main looper, and takes the intent that activity started as the next one. The
 * loop stops when a screen starts nothing, when an intent names no class, or when Class.forName
 * cannot load the class. The last screen built is then printed and drawn. The server's port
 * reaches the app only through the app.api.url property, which is set before any screen is built.
 */
package com.elranex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import appserver.AppServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: Robolectric plays the host. It starts the server stand-in on the data folder given as
 * -Dapp.data and points the app at it, creates the Application from the manifest, launches
 * the launcher activity, runs the main looper, follows each screen the app starts, then prints the
 * screen it ends on and writes target/start.png. Run with -Dtest=Start (see the README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // The port is read back from the returned address rather than assumed. The data folder
        // falls back to target/app-data when -Dapp.data is absent.
        int port = AppServer.start(0, new File(System.getProperty("app.data", "target/app-data"))).getAddress().getPort();
        System.setProperty("app.api.url", "http://127.0.0.1:" + port + "/");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Holds the last screen built. Each round of the loop replaces it.
        Activity activity = null;
        while (intent != null) {
            Class<? extends Activity> screen;
            // An intent with no component names no activity class, so there is nothing here to
            // build.
            if (intent.getComponent() == null) {
                System.out.println("Hands " + intent + " to the system");
                break;
            }
            try {
                // asSubclass throws ClassCastException if the named class is not an Activity.
                screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Hands on to " + intent.getComponent().getClassName() + ", which is not built yet");
                break;
            }
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Advances the main looper's clock by 5 seconds, so work posted with a delay inside
            // that window also runs before the next started screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Returns null when the screen started nothing, which ends the loop, and fails if the
            // started class is not in the manifest.
            intent = Started.next(activity);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Measures the window as exactly 480 by 800 px, then lays it out at the same bounds, so
        // that draw has real sizes to paint.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
        System.out.println("Requests the server received: " + AppServer.requests);
    }

    /**
     * Walks the tree depth first and skips an INVISIBLE or GONE view together with all its
     * children. Buttons and EditTexts are TextView subclasses, so their text is printed too.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
