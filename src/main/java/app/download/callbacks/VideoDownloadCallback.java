/*
 * Callback that reports a download status code and a message for one VideosDownload record.
 */
package app.download.callbacks;

import com.elranex.android.table.VideosDownload;

public interface VideoDownloadCallback {

    void onDownloadStatus(int status, VideosDownload videosDownload, String message);

}
