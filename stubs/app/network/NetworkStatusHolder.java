// Stand-in for the one-tap sign-in SDK's network monitor (renamed as app.network.NetworkStatusHolder):
// the last connectivity status, the status change it hands on, and its pending deregistration.
package app.network;

public abstract class NetworkStatusHolder {
    public static class Status {
        public int code;
    }

    public final Status currentStatus = new Status();
    public Runnable pendingTask;

    public abstract void onStatusChanged(Object statusData);
}
