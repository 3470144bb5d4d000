// Stand-in for androidx.navigation.Navigation: the NavController of a NavHostFragment's view.
package androidx.navigation;

import android.app.Activity;
import android.view.View;

import java.util.WeakHashMap;

public final class Navigation {
    private static final WeakHashMap<View, NavController> CONTROLLERS = new WeakHashMap<>();

    public static void setViewNavController(View view, NavController controller) {
        CONTROLLERS.put(view, controller);
    }

    public static NavController findNavController(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        // Unlike AndroidX, only this view is checked, not its parents.
        NavController controller = view == null ? null : CONTROLLERS.get(view);
        if (controller == null) throw new IllegalStateException("Activity " + activity + " does not have a NavController set on " + viewId);
        return controller;
    }
}
