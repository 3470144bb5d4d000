// Stands in for Amazon Pay's PaymentIntentType.
package com.amazon.android.apay.common.model.constant;

public enum PaymentIntentType {
    PREFETCH("PREFETCH");

    private final String type;

    PaymentIntentType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
