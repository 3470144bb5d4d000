// Stands in for Firebase Auth's remote call that hands an operation to the auth service. No client
// runs it here, so it keeps nothing of the operation.
package passwordcalls;

import auth.api.internal.FeedDetailBindingBase;

public final class PasswordRemoteCall {
    public PasswordRemoteCall(FeedDetailBindingBase<?, ?> operation) {
    }
}
