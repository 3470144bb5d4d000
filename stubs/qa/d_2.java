// Stands in for the Maps SDK's OnMapReadyCallback.
package qa;

public interface d_2 {
    void onMapReady(b_2 googleMap);
}
