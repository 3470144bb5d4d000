// Stands in for the barcode scanner's CaptureManager (minified: a the activity, d initializeFromIntent, b decode,
// h onResume, f onPause, e onDestroy, a() closeAndFinish; d returnBarcodeImagePath (no camera
// frame to save here), e/f the missing-camera dialog settings; a the scan callback). The text the
// launching intent carries as SCAN_RESULT is the scan; a decoded scan is returned to the activity.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.ResultPoint;

import java.util.List;

import mg.BarcodeCallback;
import mg.BarcodeResult;

public class CaptureManager {
    static final String SCAN_RESULT = "SCAN_RESULT";
    static final int DECODE_SINGLE = 2;

    public final Activity a;
    private final DecoratedBarcodeView barcodeScannerView;
    public boolean d;
    public boolean e;
    public String f;

    public CaptureManager(Activity activity, DecoratedBarcodeView barcodeScannerView) {
        a = activity;
        this.barcodeScannerView = barcodeScannerView;
    }

    public void d(Intent intent, Bundle savedInstanceState) {
        if (intent != null) {
            barcodeScannerView.barcodeView.pendingContent = intent.getStringExtra(SCAN_RESULT);
        }
    }

    public void b() {
        barcodeScannerView.barcodeView.Q = DECODE_SINGLE;
        barcodeScannerView.barcodeView.R_2 = new a(this);
    }

    public void h() {
        barcodeScannerView.b();
    }

    public void f() {
        barcodeScannerView.a();
    }

    public void e() {
        barcodeScannerView.a();
    }

    public void a() {
        barcodeScannerView.a();
        a.finish();
    }

    public static class a implements BarcodeCallback {
        public final CaptureManager this$0;

        a(CaptureManager manager) {
            this$0 = manager;
        }

        @Override
        public void a(BarcodeResult result) {
            this$0.a.setResult(Activity.RESULT_OK, new Intent().putExtra(SCAN_RESULT, result.a.getText())
                    .putExtra("SCAN_RESULT_FORMAT", result.a.getBarcodeFormat().toString()));
            this$0.a();
        }

        @Override
        public void b(List<ResultPoint> resultPoints) {
        }
    }
}
