// Stands in for the barcode scanner's SourceData, one camera frame (minified: a the image data,
// b the image format, c the rotation). There is no camera here, so no frame is ever made.
package com.journeyapps.barcodescanner;

public class SourceData {
    public RawImageData a;
    public int b;
    public int c;
}
