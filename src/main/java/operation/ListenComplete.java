/*
 * Type-4 operation for a completed listen; descending to any child pops the path's first segment,
 * or keeps an empty path, without checking the key.
 */
package operation;

import core.Path;
import keys.ChildKey;

public class ListenComplete extends Operation {
  public ListenComplete(OperationSource source, Path path) {
    super(4, source, path);
  }

  @Override
  public Operation apply(ChildKey childKey) {
    if (this.path.isEmpty()) {
      return new ListenComplete(this.source, Path.EMPTY_PATH);
    } else {
      return new ListenComplete(this.source, this.path.popFront());
    }
  }

  @Override
  public String toString() {
    return String.format("ListenComplete { path=%s, source=%s }", this.path, this.source);
  }
}
