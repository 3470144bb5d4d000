// Stands in for androidx.databinding.DataBindingUtil: sets an activity's layout and returns the
// binding bound to its root. The app's binding mapper is not here, so only a binding that has bound
// itself to the root is found.
package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) content.getChildAt(0).getTag(androidx.databinding.library.R.id.dataBinding);
    }
}
