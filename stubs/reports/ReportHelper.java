// Stands in for an analytics library's report helper (renamed): no analytics data leaves the app
// here, so a tracked event is dropped.
package reports;

import android.content.Context;

import bd.TrackingEvents;

public class ReportHelper {
    public void track(Context context, TrackingEvents event) {
    }
}
