package tracking;

import android.util.Log;

/** Ties this session's analytics to the signed-in user: the id goes to the log. */
public class AnalyticsManager {
    private static AnalyticsManager instance;

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void track(String userId) {
        Log.i("AnalyticsManager", "user: " + userId);
    }
}
