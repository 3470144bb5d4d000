// Stands in for the barcode scanner's BarcodeView (minified). There is no camera here: the content
// the launching intent hands in (CaptureManager) is what gets "scanned", once decoding runs.
// Q is the decode mode (1 none), R_2 the callback, c() stops decoding, resume() resumes, e() toggles the torch (there is none).
package com.journeyapps.barcodescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import mg.BarcodeCallback;
import mg.BarcodeResult;

public class BarcodeView extends a_2 {
    static final int DECODE_NONE = 1;

    public int Q = DECODE_NONE;
    public BarcodeCallback R_2;
    String pendingContent;
    private DefaultDecoderFactory decoderFactory = new DefaultDecoderFactory(null);

    public BarcodeView(Context context) {
        super(context);
    }

    public void setDecoderFactory(DefaultDecoderFactory decoderFactory) {
        this.decoderFactory = decoderFactory;
    }

    public void c() {
        Q = DECODE_NONE;
    }

    public void e() {
    }

    public void resume() {
        if (Q == DECODE_NONE || R_2 == null || pendingContent == null) {
            return;
        }
        Result result = new Result(pendingContent, null, null, decoderFactory.format());
        pendingContent = null;
        post(() -> R_2.a(new BarcodeResult(result)));
    }
}
