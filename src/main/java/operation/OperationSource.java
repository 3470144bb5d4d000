/*
 * Describes where an operation came from: a type code, optional query params and a tagged flag.
 * USER and ACK are shared untagged instances with no params, and toString names the type through
 * StringUtils.
 */
package operation;

import com.google.firebase.database.core.view.QueryParams;

import app.checks.StringUtils;

public class OperationSource {
  public static final OperationSource USER = new OperationSource(1, null, false);
  public static final OperationSource ACK = new OperationSource(2, null, false);

  /** Source kind; 1 marks a user operation. */
  public final int type;
  /**
   * Note: May be null.
   */
  public final QueryParams queryParams;

  public final boolean tagged;

  public OperationSource(int type, QueryParams queryParams, boolean tagged) {
    this.type = type;
    this.queryParams = queryParams;
    this.tagged = tagged;
  }

  /**
   * Uses the same type 2 as ACK, so isUser is false for every tagged source.
   */
  public static OperationSource tagged(QueryParams queryParams) {
    return new OperationSource(2, queryParams, true);
  }

  public boolean isUser() {
    return this.type == 1;
  }

  @Override
  public String toString() {
    return "OperationSource{"
        + "source=" + StringUtils.getSourceName(type)
        + ", queryParams=" + queryParams
        + ", tagged=" + tagged + '}';
  }
}
