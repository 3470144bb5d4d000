// Stands in for the barcode scanner's ScanOptions: which capture screen to start and its extras.
package com.journeyapps.barcodescanner;

import java.util.HashMap;
import java.util.Map;

public class ScanOptions {
    Class<?> captureActivity;
    final Map<String, Object> moreExtras = new HashMap<>();

    public ScanOptions setCaptureActivity(Class<?> captureActivity) {
        this.captureActivity = captureActivity;
        return this;
    }

    public ScanOptions addExtra(String key, Object value) {
        moreExtras.put(key, value);
        return this;
    }
}
