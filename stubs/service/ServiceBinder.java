// Stands in for Firebase Messaging's binding to the messaging service (renamed ServiceBinder). No
// push service is reached here, so the binding fails.
package service;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class ServiceBinder {
    public static final Object PLACEHOLDER = new Object();

    public static Task<Object> bind(Context context, Intent intent) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
