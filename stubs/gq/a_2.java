// Stands in for Hilt's ApplicationContextModule (minified): holds the application context.
package gq;

import android.content.Context;

public final class a_2 {
    public final Context applicationContext;

    public a_2(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
