// Stands in for Firebase Auth's PhoneAuthCredential: e a flag that reauthentication turns off.
package authmodel;

public final class PhoneAuthCredential extends AuthCredentialBase {
    public boolean e;
}
