// Stand-in for androidx.core.app.ActivityCompat.
package androidx.core.app;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Passes null or empty permission names through, which AndroidX rejects with
        // IllegalArgumentException.
        activity.requestPermissions(permissions, requestCode);
    }
}
