/*
 * Callback for passing a received HMS push RemoteMessage to a handler.
 */
package push.callback;

import com.huawei.hms.push.RemoteMessage;

import org.jetbrains.annotations.NotNull;

public interface RemoteMessageListener {
    public void onMessageReceived(@NotNull RemoteMessage message);
}
