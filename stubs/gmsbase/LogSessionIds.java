// Stands in for Google Play services' log session ids: a random id for one picker session.
package gmsbase;

import android.util.Base64;

import java.security.SecureRandom;

public final class LogSessionIds {
    public static String newSessionId() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
    }
}
