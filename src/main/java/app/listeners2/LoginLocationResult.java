/*
 * Records a location fix for the OTP login screen: coordinates go onto the activity and into
 * preferences as decimal strings under location_lat and location_lng.
 */
package app.listeners2;

import android.location.Location;

import app.prefs.PrefsManager;

import com.elranex.android.Login.Activity.LoginWithOtp;
import com.elranex.android.Utils.MyLocation;

public class LoginLocationResult extends MyLocation.LocationResult {
  public final LoginWithOtp activity;

  public LoginLocationResult(LoginWithOtp activity) {
    this.activity = activity;
  }

  @Override
  public void onLocation(Location location) {
    if (location != null) {
      activity.latitude = location.getLatitude();
      activity.longitude = location.getLongitude();
      PrefsManager.getInstance().editor.putString("location_lat", activity.latitude + "")
          .commit();
      PrefsManager.getInstance().editor.putString("location_lng", activity.longitude + "")
          .commit();
    } else {
      // A null fix clears both preference values to empty strings but leaves the activity's
      // previous coordinates unchanged.
      PrefsManager.getInstance().editor.putString("location_lat", "")
          .commit();
      PrefsManager.getInstance().editor.putString("location_lng", "")
          .commit();
    }
  }
}
