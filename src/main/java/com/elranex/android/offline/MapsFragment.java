/*
 * Hosts a child SupportMapFragment inflated from fragment_maps. Once callback is handed to it, the
 * callback adds a titled marker at fixed coordinates and moves the camera there with moveCamera,
 * which does not animate.
 */
package com.elranex.android.offline;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import bd.a_2;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.elranex.android.R;

import java.util.Objects;

import qa.b_2;
import qa.d_2;

import sa.g_2;

public class MapsFragment extends Fragment {

    /**
     * A single d_2 instance held for the fragment's life and handed to the child fragment in
     * onViewCreated.
     */
    private d_2 callback = new d_2() {


        /**
         * Adds a marker near Sydney, Australia and moves the camera to it
         * once the map is ready to be used.
         */
        @Override
        public void onMapReady(b_2 googleMap) {
            LatLng sydney = new LatLng(-34, 151);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.J0(sydney);
            markerOptions.b = "Marker in Sydney";
            googleMap.a(markerOptions);
            IObjectWrapper cameraUpdate;
            try {
                cameraUpdate = a_2.x().newLatLng(sydney);
                // A null result becomes a NullPointerException with the message null reference,
                // which this try's RemoteException handler does not catch.
                Objects.requireNonNull(cameraUpdate, "null reference");
            } catch (RemoteException e) {
                throw new g_2(e);
            }
            try {
                // Each remote call has its own try, so a RemoteException from either one is
                // rethrown as g_2.
                googleMap.a.moveCamera(cameraUpdate);
            } catch (RemoteException e) {
                throw new g_2(e);
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_maps, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .H(R.id.map);
        // The lookup goes through the child fragment manager because the map fragment is nested in
        // this fragment's layout; if R.id.map is not found, callback is never passed and no marker
        // appears.
        if (mapFragment != null) {
            mapFragment.k(callback);
        }
    }
}
