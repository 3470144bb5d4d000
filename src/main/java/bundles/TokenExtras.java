package bundles;

import android.content.Intent;

import com.elranex.android.table.VideosDownload;

public class TokenExtras {
    // Puts value under key and the download's token under tokenKey; returns its thumbnail URL.
    public static String putTokenExtras(Intent intent, String key, String value, VideosDownload download, String tokenKey) {
        intent.putExtra(key, value);
        intent.putExtra(tokenKey, download.getVideo_token());
        return download.getThumbnail_url();
    }
}
