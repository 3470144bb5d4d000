// Stands in for Firebase Auth's source of one call to the auth API: the call and its name.
package auth.api.internal;

import com.google.android.gms.common.api.internal.TaskApiCall;

public interface FeedDetailBindingBase<A, ResultT> {
    TaskApiCall<A, ResultT> createApiCall();

    String getOperationName();
}
