package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import maps.core.ProjectionDelegate;

/**
 * Entry point that hands out the other delegates. Each getter returns over the binder, so each can
 * throw RemoteException. Fragment delegates take the hosting fragment or activity wrapped as an
 * IObjectWrapper, not the object itself.
 */
public interface MapCreator extends IInterface {

    /**
     * Interface method for initializing
     * @param savedInstance The wrapped object to initialize with
     * @param version The version number
     */
    public void initialize(IObjectWrapper savedInstance, int version) throws RemoteException;

    /**
     * 
     * The interface for CameraUpdateFactory
     * @return the CameraUpdateFactoryDelegate from MapCreator
     */
    public CameraUpdateFactoryDelegate getCameraUpdateFactoryDelegate() throws RemoteException;

    /**
     * The ProjectionDelegate for Projection
     * @return ProjectionDelegate
     */
    public ProjectionDelegate getProjectionDelegate() throws RemoteException;

    /**
     * Constructs a new MapFragmentDelegate
     * @param fragmentWrapper the object to wrap
     * 
     * @return A MapFragmentDelegate
     */
    public MapFragmentDelegate newMapFragmentDelegate(IObjectWrapper fragmentWrapper) throws RemoteException;

    /**
     * Constructs a new StreetViewPanoramaFragmentDelegate
     * @param activity The object to wrap
     * 
     * @return A StreetViewPanoramaFragmentDelegate
     */
    public StreetViewPanoramaFragmentDelegate newStreetViewPanoramaFragmentDelegate(IObjectWrapper activity) throws RemoteException;
}
