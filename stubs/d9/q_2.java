// Stands in for Hilt's ApplicationContextModule provider (minified d: provideApplication).
package d9;

import android.app.Application;

public final class q_2 {
    public static Application d(gq.a_2 module) {
        return (Application) module.applicationContext.getApplicationContext();
    }
}
