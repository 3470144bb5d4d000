// Stands in for Firebase Auth's EmailAuthCredential: a the email, b the password.
package authmodel;

public final class EmailAuthCredential extends AuthCredentialBase {
    public String a;
    public String b;
}
