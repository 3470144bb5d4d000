// Stands in for Amazon Pay's metrics logger: no metric is sent here.
package com.amazon.apay.instrumentation.logger;

import com.amazon.apay.instrumentation.model.ClientSdkData;

public class KuberMetricEventsLogger {
    private static final KuberMetricEventsLogger INSTANCE = new KuberMetricEventsLogger();

    public static KuberMetricEventsLogger getInstance(ClientSdkData clientSdkData) {
        return INSTANCE;
    }

    public void addMetricEvent(String event, String operationName) {
    }

    public void addMetricEvent(String event, String operationName, String value, String subValue) {
    }
}
