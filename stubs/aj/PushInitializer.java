// Stands in for the push/analytics SDK's push module initialiser (renamed, package aj): there is
// no push here, so there is nothing to initialise.
package aj;

import android.content.Context;

public class PushInitializer {
    public void initialize(Context context) {
    }
}
