// Stands in for the push/analytics SDK's integration-verifier view model (renamed): its
// repository registers the device with the SDK's verification server, which cannot be reached
// here, so each call fails as without a network; results keeps the last result posted; executor
// runs the register and unregister tasks.
package app.ui.click;

import app.privacy.SdkInstance;
import dh.NetworkUnavailableException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RegistrationHandler {
    public static class Repository {
        public final Storage storage = new Storage();

        public void registerDevice() throws NetworkUnavailableException {
            throw new NetworkUnavailableException();
        }

        public void unregisterDevice() throws NetworkUnavailableException {
            throw new NetworkUnavailableException();
        }
    }

    /** No registration ever succeeds here, so none is stored. */
    public static class Storage {
        public boolean isRegistered() {
            return false;
        }

        public long registrationTime() {
            return 0L;
        }
    }

    public static class Results {
        public Object value;

        public void post(Object result) {
            value = result;
        }
    }

    public final String tag = "IntVerify_RegistrationHandler";
    public final SdkInstance sdkInstance;
    public final Repository repository = new Repository();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Results results = new Results();

    public RegistrationHandler(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public Results results() {
        return results;
    }
}
