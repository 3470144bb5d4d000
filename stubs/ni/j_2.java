// Stands in for the push/analytics SDK's time helper (minified as ni.j_2): c is the current time
// in milliseconds.
package ni;

public final class j_2 {
    public static long c() {
        return System.currentTimeMillis();
    }
}
