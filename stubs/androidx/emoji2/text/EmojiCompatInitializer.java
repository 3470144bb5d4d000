// Stands in for androidx.emoji2's EmojiCompatInitializer: its background loader (BackgroundDefaultLoader, minified b_2; a = context).
package androidx.emoji2.text;

import android.content.Context;

public class EmojiCompatInitializer {

    public static class b_2 {
        public final Context a;

        public b_2(Context context) {
            a = context.getApplicationContext();
        }
    }
}
