// Stands in for the payment SDK's services entry point (renamed, minified); nothing runs here.
package in.dortarix.hypersdk.core;

import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;

public class DortarixServices {
    public static void b(DortarixServices services) {
    }

    public static void e(DortarixServices services, FragmentActivity activity, ViewGroup parent) {
    }
}
