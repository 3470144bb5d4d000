// Stands in for the payment SDK's dynamic-view inflater (renamed, minified i: a view's click sent to
// the SDK's page); there is no SDK page here, so the click goes nowhere.
package in.dortarix.hypersdk.core;

import android.view.View;

public class InflateView {
    public static void i(InflateView inflateView, String callback, View view) {
    }
}
