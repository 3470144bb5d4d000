// Stands in for Firebase Auth's remote call that hands an operation to the auth service. No client
// runs it here, so it keeps nothing of the operation.
package reauthcalls;

import auth.api.internal.FeedDetailBindingBase;

public final class ReauthRemoteCall {
    public ReauthRemoteCall(FeedDetailBindingBase<?, ?> operation) {
    }
}
