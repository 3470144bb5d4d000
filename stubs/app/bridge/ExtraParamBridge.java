// Stand-in for an SDK's web bridge (renamed as app.bridge.ExtraParamBridge): sends named results back
// through its callback.
package app.bridge;

public class ExtraParamBridge {
    public interface Callback {
        void send(String name, String value);
    }

    public Callback callback;
}
