package helpers;

import android.content.Intent;

import com.elranex.android.table.VideosDownload;

public class VideoExtras {
    // Puts the download's name, id and position under the three keys; returns its file name, the
    // value the offline player reads as "video".
    public static String putVideoExtras(VideosDownload download, Intent intent, String nameKey, String idKey, String positionKey) {
        intent.putExtra(nameKey, download.getVideo_name());
        intent.putExtra(idKey, download.getVideo_id());
        intent.putExtra(positionKey, download.getVideoCurrentPosition());
        return download.getVideo_history();
    }
}
