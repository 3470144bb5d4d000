// Stands in for Okio's check for Android's getsockname assertion (minified o_2.c): an
// AssertionError with a cause whose message names the getsockname failure.
package app.io;

public class o_2 {
    public static boolean c(AssertionError e) {
        return e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
    }
}
