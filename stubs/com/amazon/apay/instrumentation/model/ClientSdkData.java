// Stands in for Amazon Pay instrumentation's ClientSdkData: who sends a metric.
package com.amazon.apay.instrumentation.model;

import android.content.Context;

/**
 * Keeps the five values it is built with and gives each back, unchanged, from its getter.
 */
public class ClientSdkData {
    private final String clientId;
    private final Context context;
    private final String appName;
    private final String appVersion;
    private final String appMetadata;

    public ClientSdkData(String clientId, Context context, String appName, String appVersion, String appMetadata) {
        this.clientId = clientId;
        this.context = context;
        this.appName = appName;
        this.appVersion = appVersion;
        this.appMetadata = appMetadata;
    }

    public String getClientId() {
        return clientId;
    }

    public Context getContext() {
        return context;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppMetadata() {
        return appMetadata;
    }
}
