package extras;

import android.content.Intent;

import com.elranex.android.table.VideosDownload;

public class TimeExtras {
    // Puts value under key and the download's time under timeKey; returns its course id.
    public static String putTimeExtras(Intent intent, String key, String value, VideosDownload download, String timeKey) {
        intent.putExtra(key, value);
        intent.putExtra(timeKey, download.getVideotime());
        return download.getCourse_id();
    }
}
