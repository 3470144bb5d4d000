package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

/**
 * Lifecycle bridge for a map fragment. The proxy sends each method under its own transaction code,
 * so methods cannot stand in for one another. onSaveInstanceState may refill the bundle it was
 * given with state returned by the remote side, so that bundle must not be null. getMapAsync
 * returns at once, and the map arrives later through MapReadyCallback.
 */
public interface MapFragmentDelegate extends IInterface {

    /**
     * Override this function to pause the MapView
     */
    void onPause() throws RemoteException;

    /**
     * Override this to resume the MapView
     */
    void onResume() throws RemoteException;

    /**
     * Override this to destroy the map view
     */
    void onDestroy() throws RemoteException;

    /**
     * Notifies the delegate that memory is low
     */
    void onLowMemory() throws RemoteException;

    /** Interface method for starting the map view
    */
    void onStart() throws RemoteException;

     /** Interface method to tell the mapView to stop
    */
    void onStop() throws RemoteException;

    /** Saves the instance state into the given bundle.
    * @param savedInstanceState The Bundle to use
    */
    void onSaveInstanceState(Bundle savedInstanceState) throws RemoteException;

    /**
     * Delegate function for inflating the mapFragment
     */
    void onInflate(IObjectWrapper activity,GoogleMapOptions googleMapOptions, Bundle savedInstanceState) throws RemoteException;

    /**
     * Notify delegate when the MapView is destroyed
     * @throws RemoteException
     */
    void onDestroyView() throws RemoteException;

    /**
     * 
     * Notifies the Delegate of mapFragment being created
     * @param savedInstanceState The saved state
     */
    void onCreate(Bundle savedInstanceState) throws RemoteException;

    /**
     * 
     * Delegate function responsible for creating the view for the MapView
     */
    IObjectWrapper onCreateView(IObjectWrapper layoutInflater, IObjectWrapper viewGroup, Bundle savedInstanceState) throws RemoteException;

    /**
     * Requests the map asynchronously
     * @param callback Notified when the map is ready
     */
    void getMapAsync(MapReadyCallback callback) throws RemoteException;
}
