// Stands in for Firebase Realtime Database's ImmutableTree: the nodes a merge writes, by path.
package core;

import com.google.firebase.database.snapshot.Node;

import java.util.Collections;
import java.util.Map;

import keys.ChildKey;

public class ImmutableTree {
    private final Node value;
    private final Map<ChildKey, ImmutableTree> children;

    public ImmutableTree(Node value, Map<ChildKey, ImmutableTree> children) {
        this.value = value;
        this.children = children;
    }

    public Node getValue() {
        return value;
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    public ImmutableTree subtree(Path path) {
        ImmutableTree tree = this;
        while (!path.isEmpty()) {
            tree = tree.children.get(path.getFront());
            if (tree == null) {
                return new ImmutableTree(null, Collections.<ChildKey, ImmutableTree>emptyMap());
            }
            path = path.popFront();
        }
        return tree;
    }
}
