/*
 * IllegalStateException subtype built from a message and a cause, so the underlying failure stays
 * in the stack trace.
 */
package app.exceptions;

public class ChainedStateException extends IllegalStateException {
    private static final long serialVersionUID = -8243587425648536702L;

    public ChainedStateException(String message, Throwable cause) {
        super(message, cause);
    }
}
