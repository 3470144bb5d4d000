// Stands in for the barcode scanner's CaptureActivity: a scanning screen that returns the text its
// launching intent hands in (see CaptureManager).
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    private CaptureManager capture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DecoratedBarcodeView barcodeScannerView = new DecoratedBarcodeView(this, null);
        setContentView(barcodeScannerView);
        capture = new CaptureManager(this, barcodeScannerView);
        capture.d(getIntent(), savedInstanceState);
        capture.b();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.h();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.f();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.e();
    }
}
