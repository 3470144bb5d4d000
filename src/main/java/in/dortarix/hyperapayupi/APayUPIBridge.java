/*
 * Exposes Amazon Pay UPI operations, through @JavascriptInterface methods, to JavaScript running
 * in the app's web view. The eligibility check runs the SDK prefetch on a background pool and
 * races it against a timer, so one JSON result reaches the named JS callback. The pay call builds
 * a UPI charge intent from a URL and starts it for a result through the fragment hooks. If the
 * intent cannot be built, it reports an error straight to window.onActivityResult in the web view.
 */
package in.dortarix.hyperapayupi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.amazon.android.amazonpay.operation.AmazonPayCharge;
import com.amazon.android.amazonpay.operation.AmazonPayUPI;
import com.amazon.android.apay.common.exception.APayException;
import com.amazon.android.apay.common.model.AmazonPaymentRequest;
import com.amazon.android.apay.common.model.PrefetchRequest;
import com.amazon.android.apay.common.model.PrefetchResponse;
import com.amazon.android.apay.common.model.constant.PaymentInstrumentType;
import com.amazon.android.apay.common.model.constant.PaymentIntentType;

import in.dortarix.hyper.bridge.HyperBridge;
import in.dortarix.hyper.core.BridgeComponents;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class APayUPIBridge extends HyperBridge {

    private static final String LOG_TAG = APayUPIBridge.class.getSimpleName();
    /**
     * Tag passed to the exception tracker, so failures from both SDK calls are grouped together.
     */
    private final String AMAZON_UPI_UTILS = "amazon_upi_utils";

    public APayUPIBridge(BridgeComponents bridgeComponents) {
        super(bridgeComponents);
    }

    @NonNull
    @Override
    public String getInterfaceName() {
        // Returns "APayUPIBridge" as the interface name.
        return this.getClass().getSimpleName();
    }

    private void invokeFnInDUIWebview(int requestCode, String result) {
        // The result sits inside single quotes and is decoded by atob, so it must be Base64
        // without line breaks. For example, request 7 gives window.onActivityResult('7', '0',
        // atob('...')), where 0 is a fixed result code.
        String function = "window.onActivityResult('" + requestCode + "', '" + 0 + "', atob('" + result + "'))";
        bridgeComponents.getCallbackInvoker().invokeFnInDUIWebview(function);
    }

    private void invokeCallbackInDUI(@NonNull AtomicBoolean callbackInvoked, String response, String callback) {
        // compareAndSet lets only the first of the prefetch task and the timeout task reach the
        // web view; the later one is dropped.
        if (callbackInvoked.compareAndSet(false, true)) {
            bridgeComponents.getCallbackInvoker().invokeCallbackInDUIWebview(callback, response);
        }
    }

    /**
     * Prefetches the UPI payment instrument through the Amazon Pay SDK and passes the
     * response to the callback, or a timeout response if the prefetch does not finish in time.
     *
     * @param timeOutInSeconds - Timeout for this async call
     * @param callback         - Callback
     */
    @JavascriptInterface
    public void checkAmazonPayUPIEligibility(final int timeOutInSeconds, String callback) {

        // setting default values when prefetch fails or any exception occurs
        JSONObject default_response = new JSONObject();
        // Shared by both tasks below; it decides which response is delivered.
        final AtomicBoolean callbackInvoked = new AtomicBoolean(false);
        // converting this function to runnable
        Runnable runnable = () -> {
            try {
                PrefetchRequest prefetchRequest = new PrefetchRequest(PaymentInstrumentType.UPI.getType(), PaymentIntentType.PREFETCH.getType());
                PrefetchResponse prefetchResponse = AmazonPayUPI.prefetch(prefetchRequest, bridgeComponents.getContext());
                default_response.put("responseValue", prefetchResponse.getResponseValue());
                default_response.put("responseCode", prefetchResponse.getResponseCode());
                default_response.put("responseDetails", prefetchResponse.getResponseDetails());
            } catch (Exception exception) {
                // Any exception from building the request, the SDK call or reading the response,
                // including a null response, produces a 500 response instead of no callback at
                // all.
                bridgeComponents.getTrackerInterface().trackAndLogException(LOG_TAG, "api_call", "external_sdk", AMAZON_UPI_UTILS, "Exception in AmazonPayUPI.prefetch", exception);
                try {
                    default_response.put("responseValue", false);
                    default_response.put("responseCode", 500);
                    default_response.put("responseDetails", "Something went wrong in preFetch call");
                } catch (JSONException ignored) {
                }
            }
            invokeCallbackInDUI(callbackInvoked, default_response.toString(), callback);
        };
        // Two threads let the timer fire while the prefetch thread is still blocked inside the
        // SDK.
        ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(2);
        Future<?> scheduledFuture = scheduledExecutor.submit(runnable);
        // After timeOutInSeconds, the timer sends a 408 response if nothing has been sent yet. For
        // example, with 5 seconds and a prefetch that takes 8, JS gets 408 at 5 seconds and the
        // flag discards the late result.
        scheduledExecutor.schedule(() -> {
            if (!callbackInvoked.get()) {
                JSONObject timeout_response = new JSONObject();
                try {
                    timeout_response.put("responseValue", false);
                    timeout_response.put("responseCode", 408);
                    timeout_response.put("responseDetails", "AmazonPay UPI SDK Prefetch Timeout");
                } catch (JSONException ignored) {
                }
                invokeCallbackInDUI(callbackInvoked, timeout_response.toString(), callback);
            }
            // Cancels with interruption whether or not the timeout fired; if the prefetch has
            // already finished, this has no effect.
            scheduledFuture.cancel(true);
        }, timeOutInSeconds, TimeUnit.SECONDS);
        // shutdown refuses new tasks but lets the running prefetch and the pending timer finish,
        // after which the pool's threads end. The method itself returns without waiting.
        scheduledExecutor.shutdown();
    }

    /**
     * @param chargePayload - Payment URL to charge
     * @param reqCode       - Request Code
     */
    @JavascriptInterface
    public void payWithAmazonPayUPI(String chargePayload, int reqCode) {
        try {
            // Uri.parse does not validate, so the string reaches the SDK as the payment URL in
            // both builder slots.
            Uri url = Uri.parse(chargePayload);
            AmazonPaymentRequest paymentRequest = new AmazonPaymentRequest
                    .Builder(PaymentInstrumentType.UPI, url.toString())
                    .paymentUrl(url.toString())
                    .build();
            Activity mCurrentAttachedActivity = bridgeComponents.getActivity();
            // With no attached activity, nothing is started and no result is sent to the web view.
            if (mCurrentAttachedActivity != null) {
                Intent amazonPayIntent = AmazonPayCharge.getChargeIntent(paymentRequest, mCurrentAttachedActivity);
                // The SDK's outcome comes back later through the activity result path, carrying
                // reqCode.
                bridgeComponents.getFragmentHooks().startActivityForResult(amazonPayIntent, reqCode, null);
            }
        } catch (APayException exception) {
            JSONObject default_response = new JSONObject();
            try {
                default_response.put("error", "Exception in AmazonPayCharge.getChargeIntent");
            } catch (JSONException ignored) {
            }
            bridgeComponents.getTrackerInterface().trackAndLogException(LOG_TAG, "api_call", "external_sdk", AMAZON_UPI_UTILS, "Exception in payWithAmazonPayUPI", exception);
            // The error JSON is Base64 encoded with NO_WRAP so that it fits inside the
            // single-quoted atob call.
            invokeFnInDUIWebview(reqCode, Base64.encodeToString(default_response.toString().getBytes(), Base64.NO_WRAP));
        }
    }

    @JavascriptInterface
    public boolean checkAmazonUPISDK(){
        // Always returns true; it does not query the Amazon Pay SDK.
        return true;
    }

}
