// Stands in for Play Core's task completion source (renamed CompletionSource): the outcome of a
// split ingestion request.
package b4;

public class CompletionSource {
    private Exception exception;

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
