// Stands in for the barcode scanner's IntentIntegrator under its minified name: a =
// parseActivityResult, the scan a capture screen returned for the integrator's request code.
package yf;

import android.app.Activity;
import android.content.Intent;

public class a_2 {
    public static b_2 a(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 0x0000c0de) {
            return null;
        }
        return new b_2(resultCode == Activity.RESULT_OK && intent != null ? intent.getStringExtra("SCAN_RESULT") : null);
    }
}
