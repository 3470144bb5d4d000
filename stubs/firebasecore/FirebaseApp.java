// Stands in for Firebase's FirebaseApp: b the app's name; a checks the app is not deleted (nothing
// deletes an app here, so it always passes).
package firebasecore;

public final class FirebaseApp {
    public String b;

    public void a() {
    }
}
