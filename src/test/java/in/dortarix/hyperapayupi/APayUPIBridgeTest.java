/*
 * Drives the payment bridge with a hand-built BridgeComponents. page records every script and
 * callback the bridge sends to the web page, started captures intents instead of launching them,
 * and the latch opens on the first callback. The eligibility check answers asynchronously, so the
 * test waits on the latch. The pay call's failure is read straight after it returns, as a
 * window.onActivityResult script carrying Base64 JSON.
 */
package in.dortarix.hyperapayupi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import in.dortarix.hyper.core.BridgeComponents;

/** The payment page's Amazon Pay UPI bridge while Amazon Pay is unavailable: ineligible, and a pay call reports the error to the page. */
@RunWith(RobolectricTestRunner.class)
public class APayUPIBridgeTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> page = new ArrayList<>();
    private final List<Intent> started = new ArrayList<>();
    /**
     * Count 1: only invokeCallbackInDUIWebview counts down, so await returns once the eligibility
     * answer arrives.
     */
    private final CountDownLatch answered = new CountDownLatch(1);

    private final BridgeComponents components = new BridgeComponents() {
        @Override
        public CallbackInvoker getCallbackInvoker() {
            return new CallbackInvoker() {
                @Override
                public void invokeFnInDUIWebview(String function) {
                    // Raw script calls land here; page.get(1) below is the onActivityResult call
                    // made by pay.
                    page.add(function);
                }

                @Override
                public void invokeCallbackInDUIWebview(String callback, String response) {
                    // Callback name and response are joined by one space, which the test strips by
                    // the prefix length.
                    page.add(callback + " " + response);
                    answered.countDown();
                }
            };
        }

        @Override
        public TrackerInterface getTrackerInterface() {
            // Tracking events are ignored; the tracker only needs to exist.
            return (tag, category, subcategory, label, message, throwable) -> { };
        }

        @Override
        public FragmentHooks getFragmentHooks() {
            // Intents are recorded rather than started, so the test can assert none were launched.
            return (Intent intent, int requestCode, Bundle options) -> started.add(intent);
        }

        @Override
        public Context getContext() {
            return activity;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }
    };

    @Test
    public void eligibilityAndPayCallsAnswerTheUnavailableGateway() throws Exception {
        APayUPIBridge bridge = new APayUPIBridge(components);
        assertEquals("APayUPIBridge", bridge.getInterfaceName());

        bridge.checkAmazonPayUPIEligibility(5, "onEligibility");
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        // Cutting "onEligibility " (name plus space) leaves the JSON response.
        JSONObject eligibility = new JSONObject(page.get(0).substring("onEligibility ".length()));
        assertFalse(eligibility.getBoolean("responseValue"));
        assertEquals("Amazon Pay is not available", eligibility.getString("responseDetails"));

        bridge.payWithAmazonPayUPI("upi://pay?pa=school@upi&am=499.00", 7);
        // No intent is handed to the hooks because building the charge intent failed.
        assertTrue(started.isEmpty());
        String call = page.get(1);
        // The request code 7 comes back as '7' and the result code as '0', and the payload is
        // wrapped in atob for the page to decode.
        assertTrue(call, call.startsWith("window.onActivityResult('7', '0', atob('"));
        // The payload sits between "atob('" (6 characters, hence +6) and the closing "'))".
        String encoded = call.substring(call.indexOf("atob('") + 6, call.lastIndexOf("'))"));
        assertEquals("Exception in AmazonPayCharge.getChargeIntent",
                new JSONObject(new String(Base64.decode(encoded, Base64.NO_WRAP))).getString("error"));
    }
}
