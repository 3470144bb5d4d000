// Stands in for the barcode scanner's CameraPreview (minified a_2), the view BarcodeView builds on.
// a(preview) is rotationChanged: it reopens an open camera when the display has turned; there is no
// camera here, so there is nothing to reopen. c is its rotation callback (this$0 the preview).
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.widget.FrameLayout;

public class a_2 extends FrameLayout {
    public a_2(Context context) {
        super(context);
    }

    public static void a(a_2 preview) {
    }

    public static class c {
        public a_2 this$0;
    }
}
