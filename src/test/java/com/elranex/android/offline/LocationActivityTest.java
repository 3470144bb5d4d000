/*
 * Checks how the location screen talks to vehicles_location.php, driving it with GPS fixes
 * injected through Robolectric's LocationManager shadow. setUp installs a reply carrying an
 * address, clears the recorded requests, stores the vehicle number and enables fine-location GPS.
 * Each test then sets user_type before building the activity, so the role decides which query goes
 * out: a driver posts update-location with its coordinates, a student posts get-location, and both
 * show the reply's address. The helper location stamps every fix with an offset from one base
 * time, and the fifteen-second throttle is measured against that offset.
 */
package com.elranex.android.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.TextView;

import com.elranex.android.R;
import com.google.android.gms.location.LocationResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {
    /**
     * Script name under OfflineServer.DIR; both the reply file and the posted bodies are looked up
     * by it.
     */
    private static final String SCRIPT = "vehicles_location.php";
    private final Application app = RuntimeEnvironment.getApplication();
    private LocationManager locationManager;
    // fixes are timed from the start of the test, as waiting for replies moves the clock on
    private final long start = SystemClock.elapsedRealtimeNanos();

    @Before
    public void setUp() throws Exception {
        // Registered before any activity is built, so the first request already finds this reply;
        // its address field is what the screen shows.
        OfflineServer.reply(SCRIPT, "{\"status\":true,\"message\":\"ok\",\"locationDetails\":"
                + "{\"address\":\"Bus stand, Jodhpur\",\"latitude\":\"26.28\",\"longitude\":\"73.02\"}}");
        AppServer.requests.clear();
        // Every expected body carries vehicles_no=RJ19PA1234, taken from this preference.
        AppUtils.savePreference(app, "vehicles_no", "RJ19PA1234");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Without the permission and an enabled GPS provider, simulateLocation would have no
        // listener to deliver fixes to.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void aDriverSendsEachFixAtMostEveryFifteenSeconds() {
        AppUtils.savePreference(app, "user_type", "Driver");
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();

        // First fix at offset 0 ms; the driver posts it straight away.
        feed(26.2389, 73.0243, 0);
        OfflineServer.await(() -> OfflineServer.sent(SCRIPT) != null);
        assertEquals("query=update-location&vehicles_no=RJ19PA1234&vlat=26.2389&vlong=73.0243", OfflineServer.sent(SCRIPT));
        OfflineServer.await(() -> shown(activity).length() > 0);
        assertEquals("Bus stand, Jodhpur", shown(activity));

        AppServer.requests.clear();
        // This fix is 5_000 ms after the first sent fix, under fifteen seconds, so nothing should
        // be posted.
        feed(26.25, 73.03, 5_000);
        // settle waits half a second, so a send that was going to happen would be recorded before
        // the null check.
        OfflineServer.settle();
        assertNull(OfflineServer.sent(SCRIPT));
        // At 15_000 ms the gap reaches fifteen seconds, so this fix is posted with its own
        // coordinates.
        feed(26.26, 73.04, 15_000);
        OfflineServer.await(() -> OfflineServer.sent(SCRIPT) != null);
        assertEquals("query=update-location&vehicles_no=RJ19PA1234&vlat=26.26&vlong=73.04", OfflineServer.sent(SCRIPT));
    }

    @Test
    public void aStudentSeesWhereTheVehicleIs() {
        AppUtils.savePreference(app, "user_type", "Student");
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();

        feed(26.2389, 73.0243, 0);
        OfflineServer.await(() -> shown(activity).length() > 0);
        // A student asks with get-location and only the vehicle number; no coordinates of its own
        // are sent.
        assertEquals("query=get-location&vehicles_no=RJ19PA1234", OfflineServer.sent(SCRIPT));
        assertEquals("Bus stand, Jodhpur", shown(activity));
    }

    @Test
    public void theUpdateLocationBroadcastHandsLaterFixesToTheOpenScreen() {
        AppUtils.savePreference(app, "user_type", "Driver");
        Robolectric.buildActivity(LocationActivity.class).setup().get();
        LocationResult result = new LocationResult();
        // The result carries one fix at offset 0 before the receiver runs.
        result.a_4.add(location(26.2, 73.0, 0));
        Intent intent = new Intent(MyLocationService.ACTION_PROCESS_UPDATE).putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", result);
        // The receiver is called directly with the broadcast intent, as the location service would
        // deliver it.
        new MyLocationService().onReceive(app, intent);

        // Sixty seconds after the first fix, well past the throttle, so this fix is sent.
        shadowOf(locationManager).simulateLocation(location(26.3, 73.1, 60_000));
        // the screen's own request and the one the receiver hands on through LocationActivity.getInstance()
        OfflineServer.await(() -> AppServer.requests.size() == 2);
        // Checked again after the wait, since await returns on timeout without failing.
        assertEquals(2, AppServer.requests.size());
        // Each recorded request reads as the script path, a space, then the form body; index 1 is
        // the later one.
        assertEquals(OfflineServer.DIR + SCRIPT + " query=update-location&vehicles_no=RJ19PA1234&vlat=26.3&vlong=73.1", AppServer.requests.get(1));
    }

    private void feed(double lat, double lng, long time) {
        shadowOf(locationManager).simulateLocation(location(lat, lng, time));
    }

    /**
     * Wall time and elapsed time move by the same offset: for time 15_000 the elapsed value is
     * start plus 15_000_000_000 ns.
     */
    private Location location(double lat, double lng, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(1_700_000_000_000L + time);
        location.setElapsedRealtimeNanos(start + time * 1_000_000L);
        return location;
    }

    private static String shown(LocationActivity activity) {
        // Empty until the reply's address has been set, which is why the tests wait on its length.
        return ((TextView) activity.findViewById(R.id.textView_location_name)).getText().toString();
    }
}
