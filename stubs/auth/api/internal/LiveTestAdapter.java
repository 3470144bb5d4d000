// Stands in for Firebase Auth's continuation that runs an operation on the auth API after an
// earlier task. No auth API can be reached here, so the operation's task fails as the library's
// does when it cannot connect.
package auth.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.api.internal.zzam;

public final class LiveTestAdapter<ResultT> implements Continuation<ResultT, Task<ResultT>> {
    public LiveTestAdapter(zzam<?> client, FeedDetailBindingBase<?, ResultT> operation) {
    }

    @Override
    public Task<ResultT> then(Task<ResultT> task) {
        return Tasks.forException(AuthErrors.toStatusError(
                new Status(17499, "Unable to connect to GoogleApi instance - Google Play Services may be unavailable")));
    }
}
