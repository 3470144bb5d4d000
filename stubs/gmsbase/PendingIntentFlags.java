// Stands in for Google Play services' PendingIntent flag helper.
package gmsbase;

import android.app.PendingIntent;
import android.os.Build;

public final class PendingIntentFlags {
    public static final int IMMUTABLE = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
}
