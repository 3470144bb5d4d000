// Stands in for the one-tap sign-in SDK's JSON reply callback (renamed api.JsonCallback).
package api;

public interface JsonCallback {
    void onSuccess(Object data);

    void onError(Exception error);
}
