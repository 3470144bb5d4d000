// Stands in for Firebase Messaging's service start result codes (renamed MathUtils): 403, the
// start fell back to binding the service.
package util;

public final class MathUtils {
    public static final int FALLBACK_CODE = 403;
}
