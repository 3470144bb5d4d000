// Stands in for the payment SDK's SMS consent handler (renamed, minified); no SMS is read here.
package in.dortarix.hypersdk.core;

import android.content.Context;

public class SmsConsentHandler {
    public static void b(SmsConsentHandler handler) {
    }

    public static void c(SmsConsentHandler handler, Context context) {
    }
}
