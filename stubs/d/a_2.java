// Stand-in for androidx.activity.contextaware.OnContextAvailableListener (minified name).
package d;

import android.content.Context;

public interface a_2 {
    void onContextAvailable(Context context);
}
