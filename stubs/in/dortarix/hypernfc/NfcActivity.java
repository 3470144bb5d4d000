// Stands in for the payment SDK's NFC card-reading screen (renamed, minified v); no card is read
// here.
package in.dortarix.hypernfc;

import android.app.Activity;

public class NfcActivity extends Activity {
    public static void v(NfcActivity activity) {
    }
}
