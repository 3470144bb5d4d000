// Stands in for the barcode scanner's BarcodeCallback (minified: a barcodeResult, b possibleResultPoints).
package mg;

import com.google.zxing.ResultPoint;

import java.util.List;

public interface BarcodeCallback {
    void a(BarcodeResult result);

    void b(List<ResultPoint> resultPoints);
}
