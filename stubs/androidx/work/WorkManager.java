// Stand-in for androidx.work.WorkManager: one instance per application.
package androidx.work;

import android.content.Context;

public class WorkManager {
    private static WorkManager instance;

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) instance = new WorkManager();
        return instance;
    }
}
