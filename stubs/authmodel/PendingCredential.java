// Stands in for Firebase Auth's credential handed back with a user or a failure (nothing here reads
// its contents).
package authmodel;

public final class PendingCredential {
}
