/*
 * Shows a stored position with a marker that follows the camera. When onMapReady runs, one marker
 * is placed at the static latitude and longitude. A camera-move listener keeps the marker at the
 * current camera LatLng, and the static coordinates are overwritten whenever the camera settles.
 * Because those fields are static, the last settled point can be read by other classes and becomes
 * the starting point for the next MapsActivity in the same process.
 */
package com.elranex.android.offline;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.elranex.android.R;

import com.google.android.gms.location.FusedLocationProviderClient;

import qa.a_2;
import qa.b_2;

import sa.g_2;

public class MapsActivity extends AppCompatActivity implements qa.d_2 {

    /**
     * Static start coordinates that onCameraIdle overwrites; they last for the life of the
     * process, not of this activity.
     */
    public static double latitude = 26.2389;
    public static LatLng latlng;
    public static double longitude = 73.0243;
    public static String userAddress = "";
    public static String userArea = "";
    public static String userCity = "";
    public static String userCountry = "";
    public static String userDistrict = "";
    public static String userPostalCode = "";
    public static String userState = "";
    public static String userSubLocality = "";

    private b_2 mGoogleMap;
    private FusedLocationProviderClient mLocationClient;
    public int PERMISSION_ID = 44;

    private sa.c_2 marker;
    private double showMapLat = 26.2389, showMapLng = 73.0243;
    public static final int DEFAULT_ZOOM = 17;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        // initialize fused location provider client
        mLocationClient = new FusedLocationProviderClient(this);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .H(R.id.maps_activity_map_fragment);
        mapFragment.k(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // you pressed the back button.

        if (item.getItemId() == android.R.id.home) {
            // Up navigation only finishes, because no location updates are requested in this
            // class.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapReady(b_2 googleMap) {
        this.mGoogleMap = googleMap;

        mGoogleMap.e(4);

        gotoLocation(latitude, longitude);

        b_2.c_2 cameraMoveListener = new b_2.c_2() {
            @Override
            public void onCameraMove() {
                // Moves marker to the same camera LatLng that onCameraIdle reads, so the marker
                // tracks the camera while it moves; marker is non-null because gotoLocation ran
                // above.
                marker.a(mGoogleMap.c().a);
            }
        };
        try {
            mGoogleMap.a.setOnCameraMoveListener(new qa.g_2(cameraMoveListener));
        } catch (RemoteException e) {
            // A RemoteException is rethrown wrapped in g_2, which must be unchecked because
            // onMapReady declares no throws.
            throw new g_2(e);
        }

        mGoogleMap.f(new b_2.b_3() {

            // store the latlng at the center of the map
            @Override
            public void onCameraIdle() {
                latitude = mGoogleMap.c().a.latitude;
                longitude = mGoogleMap.c().a.longitude;
            }
        });

    }

    /**
     * marker goes to the static latlng while the camera target is built from latitude and
     * longitude, so the marker and the camera end up apart whenever the two differ.
     */
    private void goMyLocationWithAnimation() {

        if (mGoogleMap != null) {
            marker.a(latlng);

            // zoom out first
            a_2 zoom = bd.a_2.t(3);
            try {
                mGoogleMap.a.animateCamera((IObjectWrapper) zoom.a);
            } catch (RemoteException e) {
                throw new g_2(e);
            }
            // animate camera
            a_2 update = bd.a_2.p(new LatLng(latitude, longitude), DEFAULT_ZOOM);

            mGoogleMap.b(update, 500, new b_2.a_2() {
                @Override
                public void onFinish() {
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Must run after mGoogleMap is assigned, since it dereferences it and assigns marker, which
     * the camera-move listener needs.
     */
    private void gotoLocation(double lat, double lng) {
        LatLng ll = new LatLng(lat, lng);
        a_2 update = bd.a_2.p(ll, DEFAULT_ZOOM);
        showMarker(ll);
        mGoogleMap.d(update);
        mGoogleMap.e(1);
    }

    private void showMarker(LatLng latLng) {
        MarkerOptions myMarker = new MarkerOptions();
        myMarker.J0(latLng);
        myMarker.d = BitmapDescriptorFactory.defaultMarker(0.0F);
        marker = mGoogleMap.a(myMarker);

        marker.b();
    }

}
