// Stands in for Hilt's ActivityComponentManager (minified; a_3 ActivityComponentBuilderEntryPoint, b its builder).
// Hilt asks the application for the activity component; the app's Application is no Hilt application.
package fq;

import android.app.Activity;

public final class a_2 {

    public interface a_3 {
        dq.a_2 b();
    }

    private final Activity activity;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    public Object generatedComponent() {
        throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. Found: "
                + activity.getApplication().getClass());
    }
}
