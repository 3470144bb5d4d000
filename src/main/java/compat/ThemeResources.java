/*
 * Thin static helpers that read a permission state, a drawable or a colour straight from the given
 * Context.
 */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

/** Colours, drawables and permission checks read through the context, as the compat helpers do. */
public class ThemeResources {
    public static final Object lock = new Object();

    /**
     * Checks against this process's own pid and uid, so the result is
     * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the calling app itself.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static class DrawableLoader {
        public static Drawable getDrawable(Context context, int id) {
            return context.getDrawable(id);
        }
    }

    public static class ColorCompat {
        public static int getColor(Context context, int id) {
            return context.getColor(id);
        }
    }
}
