/*
 * Type-3 operation from the user source that acknowledges a write at a path; affectedTree marks
 * the affected locations below that path, and revert records whether the write was reverted.
 */
package operation;

import com.google.firebase.database.core.utilities.Utilities;

import core.Path;
import keys.ChildKey;
import tree.Tree;

public class AckUserWrite extends Operation {
  public final Tree<Boolean> affectedTree;

  /** Whether this write has been reverted. */
  public final boolean revert;

  public AckUserWrite(Path path, Tree<Boolean> affectedTree, boolean revert) {
    super(3, OperationSource.USER, path);
    this.affectedTree = affectedTree;
    this.revert = revert;
  }

  @Override
  public Operation apply(ChildKey childKey) {
    // While the path is non-empty, the child must be its first segment; the result drops that
    // segment and keeps the same tree and flag.
    if (!this.path.isEmpty()) {
      Utilities.hardAssert(
          this.path.getFront().equals(childKey),
          "operationForChild called for unrelated child.");
      return new AckUserWrite(this.path.popFront(), this.affectedTree, this.revert);
    } else if (this.affectedTree.value != null) {
      Utilities.hardAssert(
          this.affectedTree.children.isEmpty(),
          "affectedTree should not have overlapping affected paths.");
      // All child locations are affected as well; just return same operation.
      return this;
    } else {
      // With an empty path and no value at the root, the operation narrows to the child's part of
      // affectedTree.
      Tree<Boolean> childTree = this.affectedTree.subtree(new Path(childKey));
      return new AckUserWrite(Path.EMPTY_PATH, childTree, this.revert);
    }
  }

  @Override
  public String toString() {
    return String.format(
        "AckUserWrite { path=%s, revert=%s, affectedTree=%s }",
        this.path, this.revert, this.affectedTree);
  }
}
