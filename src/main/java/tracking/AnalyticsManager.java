package tracking;

import android.util.Log;

/** Ties this session's analytics to the signed-in user. */
public class AnalyticsManager {
    private static AnalyticsManager instance;

    public String userId = "";

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void track(String userId) {
        this.userId = userId;
        Log.i("AnalyticsManager", "user: " + userId);
    }
}
