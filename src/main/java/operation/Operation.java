/*
 * Base for tree operations that hold a type code, a source and a path; apply restates the
 * operation relative to one child key and may return null.
 */
package operation;

import core.Path;
import keys.ChildKey;

public abstract class Operation {

  /** 1 = overwrite, 2 = merge, 3 = ack user write, 4 = listen complete. */
  public final int type;
  public final OperationSource source;
  public final Path path;

  public Operation(int type, OperationSource source, Path path) {
    this.type = type;
    this.source = source;
    this.path = path;
  }

  public abstract Operation apply(ChildKey childKey);
}
