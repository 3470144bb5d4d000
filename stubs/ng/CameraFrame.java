// Stands in for the barcode scanner library's preview callback (minified package ng): gets one
// camera preview frame.
package ng;

public interface CameraFrame {
    void onPreview(byte[] data);
}
