// Stands in for Firebase's FirebaseException: a failure reported by a Firebase service.
package firebasecore;

public class StatusError extends Exception {
    public StatusError(String message) {
        super(message);
    }
}
