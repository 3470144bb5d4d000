// Stands in for the one-tap sign-in SDK's view handle (renamed): no sign-in page is ever shown here,
// so no container is attached and no result comes back.
package otplessview;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class PriradorViewHandleImpl implements PriradorViewHandle {
    public final WeakReference<PriradorContainerView> containerRef = new WeakReference<>(null);
    public Object callback;
    public JSONObject pendingRequest;
    public boolean waitingForResult;
    public boolean showLoader;

    public PriradorViewHandleImpl(Activity activity) {
    }

    public void verifyIntent(Intent intent) {
    }

    public void closeWithResult(int resultCode, JSONObject result) {
        PriradorContainerView container = containerRef.get();
        if (container != null && container.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) container.getParent()).removeView(container);
        }
    }
}
