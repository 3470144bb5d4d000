// Stand-in for androidx.core.content.ContextCompat under its minified name: a = checkSelfPermission,
// c_2.b = getDrawable, d_2.a = getColor, a_4 = the lock.
package b0;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

public class a_2 {
    public static final Object a_4 = new Object();

    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static class c_2 {
        public static Drawable b(Context context, int id) {
            return context.getDrawable(id);
        }
    }

    public static class d_2 {
        public static int a(Context context, int id) {
            return context.getColor(id);
        }
    }
}
