// Stands in for an AppsFlyer SDK internal listener (minified name): remote-config updates.
package com.appsflyer.internal;

public interface AFd1cSDK {
    void onRemoteConfigUpdateFinished(AFe1zSDK result);
}
