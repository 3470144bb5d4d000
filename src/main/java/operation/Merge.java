/*
 * Type-2 operation carrying a tree of child values to merge at a path; descending into a child
 * turns it into an overwrite, a narrower merge, or nothing.
 */
package operation;

import core.ImmutableTree;
import core.Path;
import keys.ChildKey;

public class Merge extends Operation {
  public final ImmutableTree children;

  public Merge(OperationSource source, Path path, ImmutableTree children) {
    super(2, source, path);
    this.children = children;
  }

  @Override
  public Operation apply(ChildKey childKey) {
    if (this.path.isEmpty()) {
      ImmutableTree childTree = this.children.subtree(new Path(childKey));
      // null means the merge does not touch this child; a value at the subtree root becomes an
      // Overwrite of that value, and otherwise the subtree stays a merge.
      if (childTree.isEmpty()) {
        return null;
      } else if (childTree.getValue() != null) {
        return new Overwrite(this.source, Path.EMPTY_PATH, childTree.getValue());
      } else {
        return new Merge(this.source, Path.EMPTY_PATH, childTree);
      }
    } else {
      // Before the path runs out, only the child named by its first segment is affected, and every
      // other child gets null.
      if (this.path.getFront().equals(childKey)) {
        return new Merge(this.source, this.path.popFront(), this.children);
      } else {
        return null;
      }
    }
  }

  @Override
  public String toString() {
    return String.format(
        "Merge { path=%s, source=%s, children=%s }", this.path, this.source, this.children);
  }
}
