// Stand-in for androidx.navigation.NavController: fragment destinations read from the graph XML,
// shown one at a time in the host's container; each destination above the start one is an entry
// of the host's fragment back stack, so Back (or popBackStack) returns to the one below.
package androidx.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavController {
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final Map<Integer, NavDestination> destinations = new HashMap<>();
    private final List<NavDestination> backStack = new ArrayList<>();
    private int startDestination;

    public NavController(Context context, FragmentManager fragmentManager, int containerId, int graphResId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        try (XmlResourceParser parser = context.getResources().getXml(graphResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                int id = 0;
                String name = null;
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    String attr = parser.getAttributeName(i);
                    if ("startDestination".equals(attr)) startDestination = parser.getAttributeResourceValue(i, 0);
                    else if ("id".equals(attr)) id = parser.getAttributeResourceValue(i, 0);
                    else if ("name".equals(attr)) name = parser.getAttributeValue(i);
                }
                if ("fragment".equals(parser.getName())) destinations.put(id, new NavDestination(id, name));
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphResId, e);
        }
        navigate(startDestination);
    }

    public NavDestination getCurrentDestination() {
        // entries the fragment manager popped (Back) leave this stack too
        while (backStack.size() > fragmentManager.getBackStackEntryCount() + 1) backStack.remove(backStack.size() - 1);
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    public void navigate(int destinationId) {
        // Only fragment destination ids are found, so an action id throws here; the real
        // controller follows the action to its destination.
        NavDestination destination = destinations.get(destinationId);
        if (destination == null) throw new IllegalArgumentException("Navigation destination " + destinationId + " is unknown to this NavController");
        getCurrentDestination();
        backStack.add(destination);
        show(destination, backStack.size() > 1);
    }

    public boolean popBackStack(int destinationId, boolean inclusive) {
        getCurrentDestination();
        int index = -1;
        for (int i = backStack.size() - 1; i >= 0; i--) {
            if (backStack.get(i).getId() == destinationId) {
                index = i;
                break;
            }
        }
        if (index < 0) return false;
        // At least one entry always stays, so an inclusive pop of the start destination keeps it;
        // the real controller can empty its back stack.
        int keep = Math.max(inclusive ? index : index + 1, 1);
        if (keep >= backStack.size()) return false;
        while (backStack.size() > keep) {
            fragmentManager.popBackStackImmediate();
            backStack.remove(backStack.size() - 1);
        }
        return true;
    }

    private void show(NavDestination destination, boolean addToBackStack) {
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(destination.className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create destination " + destination.className, e);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(containerId, fragment);
        if (addToBackStack) transaction.addToBackStack(null);
        transaction.commit();
        // Runs the transaction at once; the real navigator only commits it.
        fragmentManager.executePendingTransactions();
    }
}
