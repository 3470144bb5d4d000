// Stands in for the barcode scanner's BarcodeResult (minified a: the decoded ZXing Result, b: the
// camera frame, which stays null as there is no camera here).
package mg;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.SourceData;

public class BarcodeResult {
    public final Result a;
    public SourceData b;

    public BarcodeResult(Result result) {
        a = result;
    }
}
