// Stands in for Firebase Auth's remote call that hands an operation to the auth service. No client
// runs it here, so it keeps neither the operation nor its kind.
package linkcalls;

import auth.api.internal.FeedDetailBindingBase;

public final class LinkRemoteCall {
    public LinkRemoteCall(FeedDetailBindingBase<?, ?> operation, int kind) {
    }
}
