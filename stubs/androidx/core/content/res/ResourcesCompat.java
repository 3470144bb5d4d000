// Stand-in for androidx.core.content.res.ResourcesCompat.
package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;

public final class ResourcesCompat {
    public static Typeface getFont(Context context, int id) {
        // Resources.getFont needs API 26; AndroidX loads fonts below it too.
        return context.getResources().getFont(id);
    }
}
