// Stands in for the barcode scanner's RawImageData (minified: d the frame bytes, b() the height,
// c() the width).
package com.journeyapps.barcodescanner;

public class RawImageData {
    public byte[] d;
    private int width;
    private int height;

    public int b() {
        return height;
    }

    public int c() {
        return width;
    }
}
