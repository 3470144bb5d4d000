// Stands in for Facebook's AppEventsLoggerImpl (minified: d logEvent, g logPurchase); nothing is sent,
// each event is written to the log.
package com.facebook.appevents;

import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class h_2 {
    public void d(String eventName, Bundle parameters) {
        Log.i("AppEvents", "logEvent: " + eventName + " " + parameters);
    }

    public void g(BigDecimal purchaseAmount, Currency currency, Bundle parameters, boolean isImplicitlyLogged) {
        Log.i("AppEvents", "logPurchase: " + purchaseAmount + " " + currency + " " + parameters);
    }
}
