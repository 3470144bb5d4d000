// Stands in for Firebase Auth's request of the auth service that signs in with an email link
// credential (nothing here reads it back).
package authrequests;

import authmodel.EmailAuthCredential;

public final class SendLinkRequest {
    public SendLinkRequest(EmailAuthCredential credential) {
    }
}
