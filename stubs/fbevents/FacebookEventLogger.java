// Stands in for Facebook's AppEventsLogger (renamed): app events go nowhere here.
package fbevents;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.h_2;

public class FacebookEventLogger {
    public final h_2 loggerImpl = new h_2();

    public static FacebookEventLogger newLogger(Context context) {
        return new FacebookEventLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        loggerImpl.d(eventName, parameters);
    }
}
