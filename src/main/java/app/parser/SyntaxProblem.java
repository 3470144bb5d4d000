/*
 * Holds one parser problem, made of a severity, a message, a source name and the offset and length
 * of its span, and formats it as a single line.
 */
package app.parser;

import app.helpers.ConverterUtils;

public class SyntaxProblem {

    public int severity, offset, length;
    public String message, source;

    public SyntaxProblem(int severity, String message, String source, int offset, int length) {

        this.severity = severity;
        this.message = message;
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(200);
        ConverterUtils.appendAll(sb, source, ":", "offset=");
        // With source "a.js", offset 4, length 2, severity 1 and message "x", the result is
        // "a.js:offset=4,length=2,error: x"; any severity other than 1 prints as a warning.
        sb.append(offset)
                .append(",")
                .append("length=")
                .append(length)
                .append(",")
                .append(severity == 1 ? "error: " : "warning: ")
                .append(message);

        return sb.toString();

    }
}
