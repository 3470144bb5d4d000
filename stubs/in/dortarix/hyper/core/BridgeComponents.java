// Stands in for the payment SDK's BridgeComponents (renamed): what a bridge can reach.
package in.dortarix.hyper.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public interface BridgeComponents {
    interface CallbackInvoker {
        void invokeFnInDUIWebview(String function);

        void invokeCallbackInDUIWebview(String callback, String response);
    }

    interface TrackerInterface {
        void trackAndLogException(String tag, String category, String subcategory, String label, String message, Throwable throwable);
    }

    interface FragmentHooks {
        void startActivityForResult(Intent intent, int requestCode, Bundle options);
    }

    CallbackInvoker getCallbackInvoker();

    TrackerInterface getTrackerInterface();

    FragmentHooks getFragmentHooks();

    Context getContext();

    Activity getActivity();
}
