/*
 * Stores a location fix for the sign-in screen only in preferences, as decimal strings under
 * location_lat and location_lng; a null fix writes empty strings to both.
 */
package app.listeners2;

import android.location.Location;

import app.prefs.PrefsManager;

import com.elranex.android.Login.Activity.SignInActivity;
import com.elranex.android.Utils.MyLocation;

public class SignInLocationResult extends MyLocation.LocationResult {
  /**
   * The activity argument is accepted but not kept, so nothing is written to the sign-in screen
   * itself.
   */
  public SignInLocationResult(SignInActivity activity) {
  }

  @Override
  public void onLocation(Location location) {
    if (location != null) {
      double latitude = location.getLatitude();
      double longitude = location.getLongitude();
      PrefsManager latPrefs = PrefsManager.getInstance();
      StringBuilder builder = new StringBuilder();
      builder = builder.append("");
      // Appending the empty string first leaves the text unchanged, so 28.6 becomes 28.6, as with
      // String.valueOf.
      String latText = builder.append(latitude).toString();
       latPrefs.editor
          .putString("location_lat", latText)
          .commit();
      PrefsManager lngPrefs = PrefsManager.getInstance();
      builder = new StringBuilder();
      builder = builder.append("");
      String lngText = builder.append(longitude).toString();
       lngPrefs.editor
          .putString("location_lng", lngText)
          .commit();
    } else {
      PrefsManager.getInstance().editor
          .putString("location_lat", "")
          .commit();
      PrefsManager.getInstance().editor
          .putString("location_lng", "")
          .commit();
    }
  }
}
