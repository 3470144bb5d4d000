/*
 * Type-1 operation that replaces the node at a path with a snapshot.
 */
package operation;

import com.google.firebase.database.snapshot.Node;

import core.Path;
import keys.ChildKey;

public class Overwrite extends Operation {
  public final Node snapshot;

  public Overwrite(OperationSource source, Path path, Node snapshot) {
    super(1, source, path);
    this.snapshot = snapshot;
  }

  @Override
  public Operation apply(ChildKey childKey) {
    // At an empty path the snapshot narrows to the child's immediate node; otherwise the first
    // path segment is popped without checking it against the key.
    if (this.path.isEmpty()) {
      return new Overwrite(this.source, Path.EMPTY_PATH, this.snapshot.getImmediateChild(childKey));
    } else {
      return new Overwrite(this.source, this.path.popFront(), this.snapshot);
    }
  }

  @Override
  public String toString() {
    return String.format(
        "Overwrite { path=%s, source=%s, snapshot=%s }",
        this.path, this.source, this.snapshot);
  }
}
