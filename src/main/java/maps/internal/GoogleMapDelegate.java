package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import maps.internal.MarkerDelegate;
import maps.core.PolylineDelegate;

/**
 * Binder interface for a map. Every method crosses a process boundary, so any call can fail with
 * RemoteException.
 */
public interface GoogleMapDelegate extends IInterface {

    /**
     * Returns a delegate for the new marker, built from the binder in the reply.
     */
    MarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException;

    /**
     * Takes a wrapper produced by CameraUpdateFactoryDelegate, not a raw camera position.
     */
    void moveCamera(IObjectWrapper updateFactory) throws RemoteException;
    PolylineDelegate addPolyline(PolylineOptions polylineOptions) throws RemoteException;

    /**
     * The int is passed through unchanged; the proxy does no range check.
     */
    void setMapType(int mapType) throws RemoteException;

    /** 
    * @param updateFactory The camera update
    */
    void animateCamera(IObjectWrapper updateFactory) throws RemoteException;

    /** 
    * Get the current camera position
    * @return The camera position
    */
    
    CameraPosition getCameraPosition() throws RemoteException;

    /**
     * Setter for the listener of MyLocation button clicks
     * @param myLocationButtonClickListener The listener to register
     */
    void setOnMyLocationButtonClickListener(MyLocationButtonClickListener myLocationButtonClickListener) throws RemoteException;

    /**
    * Setter for the listener of MyLocation clicks
    * @param myLocationClickListener The listener to register
    */
    void setOnMyLocationClickListener(MyLocationClickListener myLocationClickListener) throws RemoteException;

    /** 
     * @param updateFactory The camera update
     * @param callback The callback for the animation
     */
    void animateCameraWithCallback(IObjectWrapper updateFactory,int durationMilliseconds, CancelableCallback callback) throws RemoteException;

    void setOnCameraMoveListener(CameraMoveListener cameraMoveListener) throws RemoteException;

    void setOnCameraIdleListener(CameraIdleListener cameraIdleListener) throws RemoteException;

}
