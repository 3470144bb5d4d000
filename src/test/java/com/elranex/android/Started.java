package com.elranex.android;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

/**
 * The screens a test follows: the next screen the app started, which must be registered in the
 * manifest under the name the app starts it by, as a phone requires (Robolectric lets any start through).
 */
public final class Started {
    public static Intent next(Activity activity) {
        return registered(shadowOf(activity).getNextStartedActivity());
    }

    public static Intent next(Application application) {
        return registered(shadowOf(application).getNextStartedActivity());
    }

    public static Intent registered(Intent intent) {
        if (intent != null && intent.getComponent() != null) {
            assertNotNull(intent.getComponent().getClassName() + " is not in the manifest",
                    RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        }
        return intent;
    }
}
