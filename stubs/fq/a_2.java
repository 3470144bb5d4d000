// Stands in for Hilt's ActivityComponentManager (minified; a_3 ActivityComponentBuilderEntryPoint, b its builder).
// Hilt asks the application for the singleton component, builds the retained component from it and
// the activity component from that.
package fq;

import android.app.Activity;

public final class a_2 {

    public interface a_3 {
        dq.a_2 b();
    }

    private final Activity activity;
    private Object component;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    public Object generatedComponent() {
        if (component == null) {
            if (!(activity.getApplication() instanceof hq.b_2)) {
                throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. Found: "
                        + activity.getApplication().getClass());
            }
            Object singleton = ((hq.b_2) activity.getApplication()).generatedComponent();
            cq.a_2 retained = ((dagger.hilt.android.internal.managers.b_2.a_2) singleton).b().build();
            component = ((a_3) retained).b().activity(activity).build();
        }
        return component;
    }
}
