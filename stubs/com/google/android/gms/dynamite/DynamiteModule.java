// Stands in for Google Play services' DynamiteModule: versions of a loadable module, a the one
// bundled in the app and d the one Play services offers. No module is bundled or offered here: 0.
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule {
    public static int a(Context context, String moduleId) {
        return 0;
    }

    public static int d(Context context, String moduleId, boolean forceStaging) {
        return 0;
    }
}
