// Stands in for Firebase Instance ID: without the push service the token request fails.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseInstanceId {
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    // Without the push service nothing is synced on its own.
    public boolean isFcmAutoInitEnabled() {
        return false;
    }
}
