// Stands in for the barcode scanner's DecoratedBarcodeView (minified: a() pause,
// b() resume, b_2 the wrapping callback). There is no camera and so no torch.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.ResultPoint;

import java.util.List;

import mg.BarcodeCallback;
import mg.BarcodeResult;

public class DecoratedBarcodeView extends FrameLayout {
    public interface TorchListener {
        void onTorchOn();

        void onTorchOff();
    }

    public final BarcodeView barcodeView;

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barcodeView = new BarcodeView(context);
        addView(barcodeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BarcodeView getBarcodeView() {
        return barcodeView;
    }

    /**
     * The listener is dropped and never called, unlike the library, which keeps it and tells it
     * when the torch turns on or off.
     */
    public void setTorchListener(TorchListener listener) {
    }

    public void a() {
        barcodeView.c();
    }

    public void b() {
        barcodeView.resume();
    }

    public class b_2 implements BarcodeCallback {
        private final BarcodeCallback delegate;

        public b_2(BarcodeCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void a(BarcodeResult result) {
            delegate.a(result);
        }

        @Override
        public void b(List<ResultPoint> resultPoints) {
            delegate.b(resultPoints);
        }
    }
}
