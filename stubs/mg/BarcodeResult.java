// Stands in for the barcode scanner's BarcodeResult (minified a: the decoded ZXing Result).
package mg;

import com.google.zxing.Result;

public class BarcodeResult {
    public final Result a;

    public BarcodeResult(Result result) {
        a = result;
    }
}
