/*
 * Formats a millisecond timestamp as readable date text and reads the device screen width in
 * pixels from the system display metrics.
 */
package com.elranex.android.Utils;

import android.content.res.Resources;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class HelperProgress {

    public static String formatTimestamp(Long timestamp) {
        String strDate = "";

        if (timestamp != null) {

            // Uses the default locale and time zone, so month names and the 12-hour clock with
            // AM/PM follow device settings; a null timestamp skips this step and passes "" on.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy hh:mm a");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp);
            strDate = sdf.format(calendar.getTime());
        }

        return Helper.formatText(strDate);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
