// Stands in for Firebase Messaging's continuation that takes the token out of an InstanceIdResult.
package n9;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

public enum TokenContinuation implements Continuation<InstanceIdResult, String> {
    INSTANCE;

    @Override
    public String then(Task<InstanceIdResult> task) {
        return task.getResult().getToken();
    }
}
