// Stand-in for androidx.core.view.ViewCompat's API 19 helpers under their minified names:
// g_2.b = isAttachedToWindow.
package androidx.core.view;

import android.view.View;

public class e_2 {
    public static class g_2 {
        public static boolean b(View view) {
            return view.isAttachedToWindow();
        }
    }
}
