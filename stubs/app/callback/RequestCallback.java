// Stand-in for the push/analytics SDK's request callback (renamed as app.callback.RequestCallback):
// told the outcome of a request.
package app.callback;

public interface RequestCallback {
}
