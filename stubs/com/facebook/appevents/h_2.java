// Stands in for Facebook's AppEventsLoggerImpl (minified: d logEvent, g logPurchase); nothing is sent.
package com.facebook.appevents;

import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Currency;

public class h_2 {
    public void d(String eventName, Bundle parameters) {
    }

    public void g(BigDecimal purchaseAmount, Currency currency, Bundle parameters, boolean isImplicitlyLogged) {
    }
}
