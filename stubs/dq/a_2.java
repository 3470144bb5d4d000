// Stands in for Hilt's ActivityComponentBuilder (minified).
package dq;

import android.app.Activity;

public interface a_2 {
    a_2 activity(Activity activity);

    Object build();
}
