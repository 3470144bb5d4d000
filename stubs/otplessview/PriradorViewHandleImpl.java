// Stands in for the one-tap sign-in SDK's view handle (renamed): no sign-in page is shown here, so no
// container is attached. Starting sign-in (minified d and h) only records the request; the sign-in
// app answers by opening the app again with a redirect intent, and verifyIntent hands the token and
// number that intent carries back to the callback.
package otplessview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.prirador.dto.PriradorResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class PriradorViewHandleImpl implements PriradorViewHandle {
    public final WeakReference<PriradorContainerView> containerRef = new WeakReference<>(null);
    public PriradorCallback callback;
    public JSONObject pendingRequest;
    public boolean waitingForResult;
    public boolean showLoader;

    public PriradorViewHandleImpl(Activity activity) {
    }

    /** Attaches the sign-in container: there is none here. */
    public void d() {
    }

    /** Starts sign-in with the request (or the pending one) and callback (or the one set). */
    public void h(JSONObject request, PriradorCallback resultCallback) {
        if (request != null) {
            pendingRequest = request;
        }
        if (resultCallback != null) {
            callback = resultCallback;
        }
        waitingForResult = true;
    }

    public void verifyIntent(Intent intent) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || uri.getQueryParameter("token") == null || callback == null) {
            return;
        }
        PriradorResponse response = new PriradorResponse();
        try {
            response.data = new JSONObject().put("token", uri.getQueryParameter("token"))
                    .put("waNumber", uri.getQueryParameter("waNumber") == null ? "" : uri.getQueryParameter("waNumber"));
        } catch (JSONException e) {
            response.errorMessage = e.getMessage();
        }
        waitingForResult = false;
        callback.handlePriradorResponse(response);
    }

    public void closeWithResult(int resultCode, JSONObject result) {
        PriradorContainerView container = containerRef.get();
        if (container != null && container.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) container.getParent()).removeView(container);
        }
    }
}
