// Stand-in for androidx.fragment.app.FragmentManager: runs transactions on the activity's views
// and keeps their back stack.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity activity;
    private final Fragment parent;
    final List<Fragment> added = new ArrayList<>();
    final List<BackStackRecord> backStack = new ArrayList<>();
    private final List<BackStackRecord> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    Fragment primaryNavigationFragment;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) return added.get(i);
        }
        return null;
    }

    /** findFragmentById */
    public Fragment H(int id) {
        return findFragmentById(id);
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    public void popBackStack() {
        handler.post(this::popBackStackImmediate);
    }

    public boolean popBackStackImmediate() {
        executePendingTransactions();
        if (primaryNavigationFragment != null && primaryNavigationFragment.getChildFragmentManager().popBackStackImmediate()) return true;
        if (backStack.isEmpty()) return false;
        backStack.remove(backStack.size() - 1).executeReversed();
        return true;
    }

    public boolean executePendingTransactions() {
        boolean any = !pending.isEmpty();
        while (!pending.isEmpty()) pending.remove(0).execute();
        return any;
    }

    void enqueue(BackStackRecord record) {
        pending.add(record);
        handler.post(this::executePendingTransactions);
    }

    private ViewGroup container(int containerId) {
        if (containerId == 0) return null;
        // A container id that matches no view gives null, so the fragment runs with its view
        // unattached; the real manager throws IllegalArgumentException instead.
        View view = parent != null ? parent.getView().findViewById(containerId) : activity.findViewById(containerId);
        return (ViewGroup) view;
    }

    void addFragment(Fragment fragment) {
        addFragment(fragment, container(fragment.containerId));
    }

    void addFragment(Fragment fragment, ViewGroup container) {
        if (!added.contains(fragment)) added.add(fragment);
        fragment.performCreate(activity, this);
        if (fragment.view == null) fragment.performCreateView(container);
    }

    void attachView(Fragment fragment) {
        fragment.performCreateView(container(fragment.containerId));
    }

    void removeFragment(Fragment fragment) {
        added.remove(fragment);
        fragment.performDestroyView();
        fragment.performDestroy();
    }
}
