// Stands in for Firebase Auth's remote call that hands an operation to the auth service. No client
// runs it here, so it keeps neither the operation nor its kind.
package phonereauthcalls;

import auth.api.internal.FeedDetailBindingBase;

public final class PhoneReauthRemoteCall {
    public PhoneReauthRemoteCall(FeedDetailBindingBase<?, ?> operation, int kind) {
    }
}
