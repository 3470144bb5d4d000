/*
 * Extends the Rhino ErrorReporter with error and warning reports located by source name, line and
 * offset.
 */
package app.parser;

import org.mozilla.javascript.ErrorReporter;

public interface ProblemReporter extends ErrorReporter {
    void reportError(String message, String sourceName, int line, int offset);

    void reportWarning(String message, String sourceName,
                       int line, int offset);
}
