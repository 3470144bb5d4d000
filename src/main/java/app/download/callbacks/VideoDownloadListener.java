/*
 * Receives a download action code together with its UrlObject, list position and VideosDownload
 * record.
 */
package app.download.callbacks;

import com.elranex.android.Model.UrlObject;
import com.elranex.android.table.VideosDownload;

public interface VideoDownloadListener {

    void onDownloadAction(int action, UrlObject urlObject, int position, VideosDownload videosDownload);
}
