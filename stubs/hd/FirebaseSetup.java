// Stands in for the Firebase start-up the offline dashboard runs: the stand-ins need no set-up.
package hd;

public final class FirebaseSetup {
    public static void init() {
    }
}
