// Stand-in for androidx.databinding.DataBindingUtil: inflates or sets a layout and binds it with the
// binding class the app's generated mapper (app.feed.databinding.DataBinderMapperImpl) names for it.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new app.feed.databinding.DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the first child of the content frame is bound; AndroidX binds all the added roots
        // together when the layout has several.
        return (T) bind(content.getChildAt(0), layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) parent.addView(root);
        return (T) bind(root, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        Object existing = root.getTag(androidx.databinding.library.R.id.dataBinding);
        if (existing != null) return (T) existing;
        return (T) MAPPER.getDataBinder(null, root, layoutId);
    }
}
