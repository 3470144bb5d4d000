// Stands in for Firebase Auth's remote call that hands an operation to the auth service. No client
// runs it here, so it keeps neither the operation nor its kind.
package callgroups;

import auth.api.internal.FeedDetailBindingBase;

public final class SharedRemoteCall {
    public SharedRemoteCall(FeedDetailBindingBase<?, ?> operation, int kind) {
    }
}
