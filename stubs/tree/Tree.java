// Stands in for Firebase Realtime Database's Tree: a value at a location and the trees below it.
package tree;

import java.util.HashMap;
import java.util.Map;

import core.Path;
import keys.ChildKey;

public class Tree<T> {
    public T value;
    public final Map<ChildKey, Tree<T>> children = new HashMap<>();

    public Tree<T> subtree(Path path) {
        Tree<T> tree = this;
        while (!path.isEmpty()) {
            Tree<T> child = tree.children.get(path.getFront());
            if (child == null) {
                child = new Tree<>();
                tree.children.put(path.getFront(), child);
            }
            tree = child;
            path = path.popFront();
        }
        return tree;
    }
}
