// Stands in for the barcode scanner's ScanContract: starts the capture screen and reads back its SCAN_RESULT.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import java.io.Serializable;
import java.util.Map;
import mg.OfflineItem;

public class ScanContract extends ActivityResultContract<ScanOptions, OfflineItem> {

    @Override
    public Intent createIntent(Context context, ScanOptions input) {
        Intent intent = new Intent(context, input.captureActivity != null ? input.captureActivity : CaptureActivity.class);
        intent.setAction("com.google.zxing.client.android.SCAN");
        for (Map.Entry<String, Object> extra : input.moreExtras.entrySet()) {
            intent.putExtra(extra.getKey(), (Serializable) extra.getValue());
        }
        return intent;
    }

    /**
     * Only SCAN_RESULT is read here; the library's result also carries the barcode format and
     * other scan details.
     */
    @Override
    public OfflineItem parseResult(int resultCode, Intent intent) {
        return new OfflineItem(resultCode == Activity.RESULT_OK && intent != null ? intent.getStringExtra(CaptureManager.SCAN_RESULT) : null);
    }
}
