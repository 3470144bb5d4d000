package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

/**
 * Lifecycle bridge for a panorama fragment, with the same methods as MapFragmentDelegate. The
 * differences: onInflate takes StreetViewPanoramaOptions where the map takes GoogleMapOptions, and
 * getStreetViewPanoramaAsync delivers through StreetViewPanoramaCallback rather than
 * MapReadyCallback. Instances come from MapCreator.newStreetViewPanoramaFragmentDelegate, and
 * every call can throw RemoteException.
 */
public interface StreetViewPanoramaFragmentDelegate extends IInterface {

    /**
     * 
     * Delegate method for inflating the view
     * @param viewInflator The wrapped inflating object
     * @param streetViewPanoramaOptions The panorama options
     * @param savedInstanceState The saved state
     * @throws RemoteException
     */
    public void onInflate(IObjectWrapper viewInflator, StreetViewPanoramaOptions streetViewPanoramaOptions, Bundle savedInstanceState) throws RemoteException;

    /**
     * Delegate method for pausing the view
     * @throws RemoteException
     */
    void onPause() throws RemoteException;

    /**
     * Delegate method for resuming the view
     * @throws RemoteException
     */
    void onResume() throws RemoteException;

    /**
     * Delegate method for destroying the view
     * @throws RemoteException
     */
    void onDestroy() throws RemoteException;

    /**
     * Delegate method for lowering memory usage for the view
     * @throws RemoteException
     */
    void onLowMemory() throws RemoteException;

    /**
     * Delegate method for starting the view
     * @throws RemoteException
     */
    void onStart() throws RemoteException;

    /**
     * Delegate method for stopping the view
     * @throws RemoteException
     */
    void onStop() throws RemoteException;

    /**
     * Saves the state of the view
     * @param bundle The State to save
     * @throws RemoteException
     */
    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    /**
     * Delegate method for destroying the view
     * @throws RemoteException
     */
    void onDestroyView() throws RemoteException;

    /**
     *
     * @param savedInstanceState The saved state
     */
    void onCreate(Bundle savedInstanceState) throws RemoteException;

    /**
     * Delegate method for opening the view
     * @param savedInstanceState The object state to save
     */
    IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle savedInstanceState) throws RemoteException;

    /**
     * Gets the StreetViewPanorama
     * @param streetViewPanoramaCallback The callback when StreetviewPanorama is ready to use
     */
    void getStreetViewPanoramaAsync(StreetViewPanoramaCallback streetViewPanoramaCallback) throws RemoteException;
}
