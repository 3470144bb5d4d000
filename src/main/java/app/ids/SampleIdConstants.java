/*
 * Holds one id built from the user id and current milliseconds, once.
 */
package app.ids;

import java.util.Calendar;

import app.prefs.PrefsManager;

public interface SampleIdConstants {

    String sampleId = PrefsManager.getInstance().getUser().getId() + "sample_" + Calendar.getInstance().getTimeInMillis();
}
