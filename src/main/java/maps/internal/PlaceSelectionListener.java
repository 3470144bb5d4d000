/*
 * Binder callback handed the selected place as a PlaceDelegate.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.PlaceDelegate;

public interface PlaceSelectionListener extends IInterface {

    void onPlaceSelected(PlaceDelegate placeDelegate) throws RemoteException;
}
