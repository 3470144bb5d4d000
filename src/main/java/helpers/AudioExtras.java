package helpers;

import android.content.Intent;

import com.elranex.android.table.VideosDownload;

public class AudioExtras {
    // Puts value under key and whether the download is audio under audioKey.
    public static void putAudioExtras(Intent intent, String key, String value, VideosDownload download, String audioKey) {
        intent.putExtra(key, value);
        intent.putExtra(audioKey, download.getIs_audio());
    }
}
