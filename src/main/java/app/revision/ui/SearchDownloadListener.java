/*
 * Handles downloads started from the search screen's web view by handing the URL to the system as
 * a VIEW intent, so another app opens it instead of the web view.
 */
package app.revision.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.elranex.android.Webview.SearchRevisionVideosActivity;

public final class SearchDownloadListener implements DownloadListener {

    public final SearchRevisionVideosActivity activity;

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Activity activity = this.activity;
        int requestCode = SearchRevisionVideosActivity.REQUEST_CODE;
        // The MIME type is compared case-insensitively, so "application/PDF" and "application/pdf"
        // both match.
        if (mimetype.toLowerCase().contains("PDF".toLowerCase())) {
            Uri uri = Uri.parse(url);
            activity.startActivity(new Intent("android.intent.action.VIEW", uri));
        } else {
            Uri uri = Uri.parse(url);
            activity.startActivity(new Intent("android.intent.action.VIEW", uri));
        }
    }

    public SearchDownloadListener(SearchRevisionVideosActivity searchRevisionVideosActivity) {
        this.activity = searchRevisionVideosActivity;
    }
}
