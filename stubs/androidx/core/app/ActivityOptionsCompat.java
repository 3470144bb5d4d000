// Stand-in for androidx.core.app.ActivityOptionsCompat (only passed as null by the callers).
package androidx.core.app;

public class ActivityOptionsCompat {
}
