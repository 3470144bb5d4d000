// Stands in for Play services' platform version check (renamed PlayServices): Android 8.0 or later.
package platform;

import android.os.Build;

public final class PlayServices {
    public static boolean isAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
