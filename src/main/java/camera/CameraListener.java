/*
 * Marker interface with no methods; CameraController casts any listener it holds to
 * CameraFragment.
 */
package camera;

public interface CameraListener {
}
