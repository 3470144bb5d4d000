/*
 * Shows one vehicle's position and takes one of two paths based on the user_type preference. A
 * Driver's device sends its own fused-location fixes to the server under the vehicles_no
 * preference. Any other user fetches that vehicle's stored position from the server each time a
 * fix arrives. Startup runs a network check, then a permission check, then a GPS check, then
 * location updates. A successful response writes the address into textViewLocationName and moves
 * the marker, but the marker and camera are left alone until onMapReady has stored mGoogleMap.
 */
package com.elranex.android.offline;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.elranex.android.R;
import com.elranex.android.offline.mapdirection.TaskLoadedCallback;
import com.elranex.android.offline.model.LocationModel;
import com.elranex.android.offline.network.APIService;
import com.elranex.android.offline.network.RetrofitClient;

import com.google.android.gms.location.FusedLocationProviderClient;

import qa.b_2;

import retrofit2.Call;
import retrofit2.Response;

import sa.f_2;
import sa.g_2;

public class LocationActivity extends AppCompatActivity implements qa.d_2, TaskLoadedCallback {
    /**
     * Request code passed to requestPermissions in checkPermission; onRequestPermissionsResult
     * only accepts a grant when the code matches this 1.
     */
    private static final int REQUEST_LOCATION = 1;
    /**
     * Static, so every instance shares it; goMyLocationWithAnimation overwrites it with each
     * target it moves to.
     */
    public static LatLng latlng;
    /**
     * Set to 0 when updateLocation starts updates and to 1 on back or home; timerForApiCalling
     * reads it to choose between a repeating timer and a single call.
     */
    public static int timerCancelValue;
    private TextView textViewLatitude, textViewLongitude, textViewLocationName;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private MarkerOptions place1, place2;
    private CountDownTimer countDownTimer;
    /**
     * Assigned in onCreate and returned by getInstance; it is null until the first onCreate runs.
     */
    public static LocationActivity instance;
    public LocationCallback locationCallback;
    private LocationRequest locationRequest;
    private b_2 mGoogleMap;
    public static final int DEFAULT_ZOOM = 18;
    /**
     * Both start at 0.0. The location callback and onCameraIdle write them, and onMapReady reads
     * them for the first marker.
     */
    private double latitude;
    private double longitude;
    private sa.c_2 marker, marker2;
    private f_2 currentPolyline;
    private Toolbar toolbar;
    private ImageView imageViewLogout;
    /**
     * Set when the GPS dialog sends the user to system settings, so that the next onResume
     * re-checks GPS once and then clears it.
     */
    private boolean gpsSettingsOpened;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);

        if(AppUtils.getPreference(LocationActivity.this, "user_type").equals("Driver")) {

        }

        toolbar = findViewById(R.id.toolbar);

        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // draw the status bar background and change its color
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(b0.a_2.d_2.a(this, R.color.colorPrimaryDark));

        toolbar.setTitle("Driver Location");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        instance = this;
        textViewLatitude = findViewById(R.id.textView_latitude);
        textViewLongitude = findViewById(R.id.textView_longitude);
        textViewLocationName = findViewById(R.id.textView_location_name);
        imageViewLogout = findViewById(R.id.imageView_logout_locationActivity);

        // The logout image appears only when user_type is exactly Driver, because equals is
        // case-sensitive.
        if (AppUtils.getPreference(this, "user_type").equals("Driver")) {
            imageViewLogout.setVisibility(View.VISIBLE);
        } else {
            imageViewLogout.setVisibility(View.GONE);
        }

        imageViewLogout.setOnClickListener(v -> {
        });

        fusedLocationProviderClient = new FusedLocationProviderClient(this);
        SupportMapFragment mapFragment =  (SupportMapFragment) getSupportFragmentManager()
                .H(R.id.location_activity_map_fragment);
        mapFragment.k(this);

        // Runs last in onCreate, after the location client and the text views exist, because the
        // chain it starts can reach updateLocation and later write to textViewLocationName.
        firstMethod();

    }

    /**
     * First step of the startup chain. Without a network connection it only shows a snackbar, and
     * no location updates are requested; nothing in this class calls it again.
     */
    private void firstMethod() {

        if (AppUtils.isNetworkConnected(this)) {
            checkPermission();
        } else {
            AppUtils.showSnackBarWithoutAction(this, "No Internet Connection!");
        }

    }

    /**
     * Returns the most recently created LocationActivity, or null if onCreate has never run.
     */
    public static LocationActivity getInstance() {
        return instance;
    }

    /**
     * With mCancelable false, back and outside taps do not close the dialog. Yes sets
     * gpsSettingsOpened before opening location settings, so onResume re-runs checkGps on return.
     * No closes the dialog and immediately shows a fresh copy, so the prompt returns until Yes is
     * chosen.
     */
    private void buildAlertMessageNoGps() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        AlertController.AlertParams params = builder.P;
        params.mMessage = "Your GPS is disabled. Do you want to enable it?";
        params.mCancelable = false;
        params.mPositiveButtonText = "Yes";
        params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
            public void onClick(@SuppressWarnings("unused") final DialogInterface dialog,
                                @SuppressWarnings("unused") final int id) {
                gpsSettingsOpened = true;
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                dialog.cancel();
            }
        };
        params.mNegativeButtonText = "No";
        params.mNegativeButtonListener = new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                buildAlertMessageNoGps();
                dialog.cancel();
            }
        };
        final androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Driver path, which sends the vehicles_no preference and the coordinates as String.valueOf
     * text to update-location; for example 26.5 is sent as "26.5". Nothing is sent without a
     * network connection. On a true status the returned address is shown and the camera goes to
     * the coordinates that were sent, not to any coordinates the server returns.
     */
    private void apiCallingForDriver(double lati, double longi) {
        APIService api = RetrofitClient.getInstance().getApi();

        if (AppUtils.isNetworkConnected(this)) {
            Call<LocationModel> locationCall = api
                    .sendLatLong("update-location", AppUtils.getPreference(this, "vehicles_no"), String.valueOf(lati), String.valueOf(longi));

            locationCall.enqueue(new retrofit2.Callback<LocationModel>() {
                @Override
                public void onFailure(Call<LocationModel> call, Throwable t) {
                    // Log here is this package's Log class, not android.util.Log; while its LOG
                    // flag is false, none of these calls produce output.
                    Log.e("Location", "result: " + "Failed");
                }


                @Override
                public void onResponse(Call<LocationModel> call, Response<LocationModel> response) {


                    Log.e("Location", "onResponse: " + response.body());
                    // Retrofit gives a null body for non-2xx responses, so handling stops here
                    // before any status or address is read.
                    if (response.body() == null) {
                        return;
                    }
                    Log.e("Location", "status: " + response.body().getStatus());
                    Log.e("Location", "massage: " + response.body().getMassage());
                    Log.e("Location", "Location: " + String.valueOf(lati) + " " + String.valueOf(longi));

                    // A false status leaves the screen unchanged; only the message is logged.
                    if (response.body().getStatus()) {

                        LocationModel.LocationDetails locationDetails = response.body().getLocationDetails();


                        Log.e("Success", "result: " + response.body().getLocationDetails());
                        Log.e("Location", "ListSize: " + locationDetails);

                        textViewLocationName.setText(locationDetails.getAddress());

                        // Animates to the location that was sent.
                        goMyLocationWithAnimation(lati, longi);

                    } else {
                        Log.e("Location", "massage: " + response.body().getMassage().toString());
                    }

                }
            });
        }
    }

    /**
     * Viewer path, which fetches the stored position for the vehicles_no preference from
     * get-location, with no network check first. On a true status it shows the returned address
     * and moves to the server's coordinates rather than this device's.
     */
    private void apiCallingForStudent() {
        APIService api = RetrofitClient.getInstance().getApi();


        Call<LocationModel> locationCall = api
                .getLocation("get-location", AppUtils.getPreference(this, "vehicles_no"));

        locationCall.enqueue(new retrofit2.Callback<LocationModel>() {
            @Override
            public void onFailure(Call<LocationModel> call, Throwable t) {
                Log.e("Location", "result: " + "Failed");
            }


            @Override
            public void onResponse(Call<LocationModel> call, Response<LocationModel> response) {


                Log.e("Location", "onResponse: " + response.body());
                if (response.body() == null) {
                    return;
                }


                LocationModel.LocationDetails locationDetails = response.body().getLocationDetails();


                Log.e("Success", "result: " + response.body().getLocationDetails());
                Log.e("Location", "status: " + response.body().getStatus());
                Log.e("Location", "massage: " + response.body().getMassage());
                Log.e("Location", "VehiclesNumber: " + AppUtils.getPreference(LocationActivity.this, "vehicles_no"));

                if (response.body().getStatus()) {
                    Log.e("Location", "driver_latitude: " + response.body().getLocationDetails().getLatitude());
                    Log.e("Location", "driver_longitude: " + response.body().getLocationDetails().getLongitude());

                    Log.e("Location", "ListSize: " + locationDetails);

                    textViewLocationName.setText(locationDetails.getAddress());

                    goMyLocationWithAnimation(Double.valueOf(locationDetails.getLatitude()), Double.valueOf(locationDetails.getLongitude()));

                } else {
                    Log.e("Location", "massage: " + response.body().getMassage().toString());
                }

            }
        });
    }

    /**
     * Only the home item is handled here. It marks the timer state as cancelled and stops updates,
     * then goes through onBackPressed, which repeats both steps.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        timerCancelValue = 1;
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        onBackPressed();
        return true;
    }

    /**
     * Places the first marker through showMarker1 and applies a camera update for the point at
     * DEFAULT_ZOOM 18. It dereferences mGoogleMap, so it may only run after onMapReady has stored
     * it.
     */
    private void gotoLocation(double lat, double lng) {
        LatLng ll = new LatLng(lat, lng);
        qa.a_2 update = bd.a_2.p(ll, DEFAULT_ZOOM);
        showMarker1(ll);
        mGoogleMap.d(update);
        mGoogleMap.e(1);
    }

    /**
     * Rebuilds locationRequest and locationCallback on every updateLocation call, replacing the
     * previous objects.
     */
    private void buildLocationRequest() {

        locationRequest = new LocationRequest();
        LocationRequest request = new LocationRequest();
        request.x = true;
        locationRequest = request;
        // High-accuracy priority asks the fused provider for the most precise fixes it can give.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // update interval
        LocationRequest.K0(15000L);
        locationRequest.b = 15000L;
        if (!locationRequest.d) {
            // When d is false, this stores 15000 / 6.0 = 2500.0, cast to 2500. The next lines then
            // set d to true and c to 15000, so c always ends at 15000 whichever branch ran.
            locationRequest.c = (long) (15000L / 6.0);
        }

        // fastest update interval
        LocationRequest.K0(15000L);
        locationRequest.d = true;
        locationRequest.c = 15000L;

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {

                Log.e("Location", "onLocationResult()");
                // Every Location in the result updates latitude and longitude and makes its own
                // API call, so a result holding three fixes sends three requests. For non-Driver
                // users the fix coordinates are not sent; each fix just causes another
                // get-location fetch.
                for (Location location : locationResult.a_4) {
                    Log.e("Location", "Location: " + location.getLatitude() + " " + location.getLongitude());
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    if (AppUtils.getPreference(LocationActivity.this, "user_type").equals("Driver")) {
                        apiCallingForDriver(location.getLatitude(), location.getLongitude());
                    } else {
                        apiCallingForStudent();
                    }
                }
            }
        };

    }


    /**
     * Builds a broadcast PendingIntent aimed at MyLocationService with the UPDATE_LOCATION action.
     * Because of request code 0 and FLAG_UPDATE_CURRENT, repeated calls return the same
     * PendingIntent with its extras replaced.
     */
    private PendingIntent getPendingIntent() {
        Intent intent = new Intent(this, MyLocationService.class);
        intent.setAction("com.utkarsh.offline.UPDATE_LOCATION");
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Only the GPS provider is checked, so a device with only network location enabled still gets
     * the prompt.
     */
    @SuppressLint("MissingPermission")
    private void checkGps() {

        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else {
            updateLocation();
        }

    }

    /**
     * Asks only when neither fine nor coarse location is granted, and then requests fine location
     * alone. Holding coarse alone is enough to go straight to checkGps. The answer arrives in
     * onRequestPermissionsResult under REQUEST_LOCATION.
     */
    private void checkPermission() {
        if (b0.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && b0.a_2.a(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            androidx.core.app.ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_LOCATION);
        } else {
            checkGps();
        }
    }

    /**
     * Every caller runs on the main thread, so Looper.myLooper() delivers fixes there and the
     * callback can safely update views.
     */
    private void updateLocation() {
        timerCancelValue = 0;
        buildLocationRequest();

        // no location updates without a location permission
        if (b0.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED
                && b0.a_2.a(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    @Override
    public void onBackPressed() {
        // Stops updates before finishing. The null check covers leaving before
        // buildLocationRequest ever ran, for example with no network or with GPS off.
        timerCancelValue = 1;

        if (locationCallback != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        super.onBackPressed();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Consumes the flag once. On return from settings, checkGps shows the dialog again if GPS
        // is still off, or starts updates if it is now on.
        if (gpsSettingsOpened) {
            gpsSettingsOpened = false;
            checkGps();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the callback stops fixes, and therefore API calls, from being delivered after
        // the activity is destroyed.
        if (locationCallback != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    /**
     * Stores the object passed in as mGoogleMap, then places the first marker at latitude and
     * longitude, which are still 0.0 unless a fix arrived first. goMyLocationWithAnimation and
     * onTaskDone rely on the assignment made here.
     */
    @Override
    public void onMapReady(b_2 googleMap) {
        mGoogleMap = googleMap;

        mGoogleMap.e(4);
        gotoLocation(latitude, longitude);
        mGoogleMap.f(new b_2.b_3() {

            // store the latlng at the center of the map
            @Override
            public void onCameraIdle() {
                // Overwrites values the location callback stored.
                latitude = mGoogleMap.c().a.latitude;
                longitude = mGoogleMap.c().a.longitude;
            }
        });

    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // grantResults[0] is the fine-location answer, because checkPermission requests only that
        // permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If request is cancelled, the result arrays are empty.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] ==
                PackageManager.PERMISSION_GRANTED) {

            checkGps();

        } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // A denial calls checkPermission, which asks again while the system still allows
            // the request to be shown.
            checkPermission();
        }
    }

    /**
     * Does nothing until mGoogleMap is set, so earlier API responses only update the address text.
     * Once it is set, marker is set too, because onMapReady creates marker through gotoLocation
     * right after storing mGoogleMap. The camera goes through two updates: the one built from 3
     * first, then the one built from latlng and DEFAULT_ZOOM.
     */
    private void goMyLocationWithAnimation(double lat, double lng) {

        if (mGoogleMap != null) {

            latlng = new LatLng(lat, lng);
            marker.a(latlng);

            // zoom out first
            qa.a_2 zoom = bd.a_2.t(3);
            try {
                mGoogleMap.a.animateCamera((IObjectWrapper) zoom.a);
            } catch (RemoteException e) {
                // g_2 must be unchecked, since this method declares no throws, so a
                // RemoteException propagates to the caller instead of being skipped.
                throw new g_2(e);
            }
            // animate camera
            qa.a_2 update = bd.a_2.p(latlng, DEFAULT_ZOOM);

            // Both callback methods are empty, so nothing follows when the animation finishes or
            // is cancelled.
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
     * Creates a marker with the default icon at hue 0.0 (BitmapDescriptorFactory.HUE_RED) and
     * keeps it in marker, replacing the earlier reference; goMyLocationWithAnimation later moves
     * this marker.
     */
    private void showMarker1(LatLng latLng) {
        place1 = new MarkerOptions();
        place1.J0(latLng);
        place1.d = BitmapDescriptorFactory.defaultMarker(0.0F);
        marker = mGoogleMap.a(place1);
        marker.b();
    }

    /**
     * Same steps as showMarker1, but the result is kept in place2 and marker2.
     */
    private void showMarker2(LatLng latLng) {
        place2 = new MarkerOptions();
        place2.J0(latLng);
        place2.d = BitmapDescriptorFactory.defaultMarker(0.0F);


        marker2 = mGoogleMap.a(place2);

        marker2.b();
    }

    /**
     * Replaces the polyline kept in currentPolyline: the old one's remove runs first, then the
     * options from values[0] are added. values[0] must be a PolylineOptions; an empty array or
     * another type throws. mGoogleMap must already be set.
     */
    @Override
    public void onTaskDone(Object... values) {
        if (currentPolyline != null) {
            try {
                currentPolyline.a.remove();
            } catch (RemoteException e) {
                throw new g_2(e);
            }
        }
        PolylineOptions options = (PolylineOptions) values[0];
        try {
            currentPolyline = new f_2(mGoogleMap.a.addPolyline(options));
        } catch (RemoteException e) {
            throw new g_2(e);
        }
    }

    /**
     * With timerCancelValue at 0, it starts a 100,000,000 ms CountDownTimer ticking every 15,000
     * ms, which is roughly 6,667 ticks over about 27.8 hours. Each tick sends the same coordinates
     * captured here, because the parameters shadow the fields, so later fixes do not change them.
     * Otherwise it makes one call at once.
     */
    private void timerForApiCalling(double latitude, double longitude) {
        if (timerCancelValue == 0) {
            countDownTimer = new CountDownTimer(100000000L, 15000L) {
                @SuppressLint("MissingPermission")
                @Override
                public void onTick(long millisUntilFinished) {

                    if (AppUtils.getPreference(LocationActivity.this, "user_type").equals("Driver")) {
                        apiCallingForDriver(latitude, longitude);
                    } else {
                        apiCallingForStudent();
                    }

                }

                @Override
                public void onFinish() {

                }
            }.start();

        } else {
            if (AppUtils.getPreference(LocationActivity.this, "user_type").equals("Driver")) {
                apiCallingForDriver(latitude, longitude);
            } else {
                apiCallingForStudent();
            }
        }
    }

    /**
     * Makes one API call for the current user type; for non-Driver users the arguments are ignored
     * and the stored vehicle position is fetched instead.
     */
    public void updateLatLong(double latitude, double longitude) {

        if (AppUtils.getPreference(LocationActivity.this, "user_type").equals("Driver")) {
            apiCallingForDriver(latitude, longitude);
        } else {
            apiCallingForStudent();
        }
    }
}
