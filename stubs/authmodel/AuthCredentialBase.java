// Stands in for Firebase Auth's AuthCredential.
package authmodel;

public abstract class AuthCredentialBase {
}
