// Stands in for the barcode scanner's DefaultDecoderFactory: the formats a scan may report.
package com.journeyapps.barcodescanner;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;

public class DefaultDecoderFactory {
    private final Collection<BarcodeFormat> decodeFormats;

    public DefaultDecoderFactory(Collection<BarcodeFormat> decodeFormats) {
        this.decodeFormats = decodeFormats;
    }

    BarcodeFormat format() {
        return decodeFormats == null || decodeFormats.isEmpty() ? BarcodeFormat.QR_CODE : decodeFormats.iterator().next();
    }
}
