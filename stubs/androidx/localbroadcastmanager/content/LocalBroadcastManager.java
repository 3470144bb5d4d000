// Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager: keeps the in-process
// receivers.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;
    private final Map<BroadcastReceiver, IntentFilter> receivers = new LinkedHashMap<>();
    private Context context;

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) instance = new LocalBroadcastManager();
        if (instance.context == null) instance.context = context.getApplicationContext();
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }

    /** Hands the intent to every matching receiver on the main thread, as the real one does. */
    public boolean sendBroadcast(Intent intent) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<BroadcastReceiver, IntentFilter> copy;
            synchronized (this) {
                copy = new LinkedHashMap<>(receivers);
            }
            for (Map.Entry<BroadcastReceiver, IntentFilter> entry : copy.entrySet()) {
                // Only the action is compared; the real manager matches the whole filter.
                if (entry.getValue().matchAction(intent.getAction())) {
                    entry.getKey().onReceive(context, intent);
                }
            }
        });
        // Even with no matching receiver; the real method then returns false.
        return true;
    }
}
