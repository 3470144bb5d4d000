// Stand-in for androidx.navigation.NavDestination: a fragment destination of a navigation graph.
package androidx.navigation;

public class NavDestination {
    private final int id;
    final String className;

    NavDestination(int id, String className) {
        this.id = id;
        this.className = className;
    }

    public final int getId() {
        return id;
    }
}
