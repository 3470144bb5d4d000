// Stand-in for androidx.fragment.app.BackStackRecord: the operations of one transaction, run on
// the main thread after commit and reversed when popped from the back stack.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class BackStackRecord extends FragmentTransaction {
    private static final int OP_ADD = 1;
    private static final int OP_REPLACE = 2;
    private static final int OP_REMOVE = 3;
    private static final int OP_DETACH = 6;
    private static final int OP_ATTACH = 7;

    private final FragmentManager manager;
    private final List<Object[]> ops = new ArrayList<>();
    private final List<Fragment> replaced = new ArrayList<>();
    private boolean addToBackStack;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    private void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        // Sets container id and tag with no checks; AndroidX throws IllegalStateException when
        // either changes for a fragment that already has one, and its replace rejects container 0.
        fragment.containerId = containerViewId;
        if (tag != null) fragment.tag = tag;
        ops.add(new Object[] {opcmd, fragment});
    }

    @Override
    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        doAddOp(containerViewId, fragment, tag, OP_ADD);
        return this;
    }

    @Override
    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        doAddOp(containerViewId, fragment, tag, OP_REPLACE);
        return this;
    }

    @Override
    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Object[] {OP_REMOVE, fragment});
        return this;
    }

    @Override
    public FragmentTransaction detach(Fragment fragment) {
        ops.add(new Object[] {OP_DETACH, fragment});
        return this;
    }

    @Override
    public FragmentTransaction attach(Fragment fragment) {
        ops.add(new Object[] {OP_ATTACH, fragment});
        return this;
    }

    @Override
    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        return this;
    }

    @Override
    public int commit() {
        manager.enqueue(this);
        // Always 0; AndroidX returns the back stack entry's id, or a negative number when not
        // added to the back stack.
        return 0;
    }

    @Override
    public int commitAllowingStateLoss() {
        return commit();
    }

    void execute() {
        for (Object[] op : ops) {
            Fragment fragment = (Fragment) op[1];
            switch ((Integer) op[0]) {
                case OP_REPLACE:
                    for (Fragment old : new ArrayList<>(manager.added)) {
                        if (old != fragment && old.containerId == fragment.containerId) {
                            replaced.add(old);
                            if (addToBackStack) {
                                manager.added.remove(old);
                                old.performDestroyView();
                            } else {
                                manager.removeFragment(old);
                            }
                        }
                    }
                    manager.addFragment(fragment);
                    break;
                case OP_ADD:
                    manager.addFragment(fragment);
                    break;
                case OP_REMOVE:
                    manager.removeFragment(fragment);
                    break;
                case OP_DETACH:
                    // The fragment stays in manager.added, whereas AndroidX detach takes it out,
                    // so a later replace in its container still removes it.
                    fragment.performDestroyView();
                    break;
                case OP_ATTACH:
                    if (fragment.view == null) manager.attachView(fragment);
                    break;
            }
        }
        if (addToBackStack) manager.backStack.add(this);
    }

    void executeReversed() {
        for (int i = ops.size() - 1; i >= 0; i--) {
            Fragment fragment = (Fragment) ops.get(i)[1];
            switch ((Integer) ops.get(i)[0]) {
                case OP_ADD:
                case OP_REPLACE:
                    manager.removeFragment(fragment);
                    break;
                case OP_REMOVE:
                    manager.addFragment(fragment);
                    break;
                case OP_DETACH:
                    manager.attachView(fragment);
                    break;
                case OP_ATTACH:
                    fragment.performDestroyView();
                    break;
            }
        }
        for (Fragment old : replaced) {
            manager.added.add(old);
            manager.attachView(old);
        }
    }
}
