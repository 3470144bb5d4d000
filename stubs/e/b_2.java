// Stand-in for androidx.activity.result.ActivityResultCallback under its minified name.
package e;

import androidx.activity.result.ActivityResultCallback;

public interface b_2 extends ActivityResultCallback<Object> {
}
