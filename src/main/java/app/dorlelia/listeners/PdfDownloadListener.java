/*
 * Handles WebView downloads by handing them to another app through a VIEW intent started from the
 * held activity. When the MIME type mentions PDF, in any letter case, the intent carries the page
 * URL given at construction. Otherwise it carries the download's own URL.
 */
package app.dorlelia.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.elranex.android.dorlelia.DorleLiaWebViewActivity;

import java.util.Objects;

import app.prefs.LoadingDialog;

public final class PdfDownloadListener implements DownloadListener {

    public final DorleLiaWebViewActivity activity;
    /**
     * Page URL fixed at construction; PDF downloads open this rather than the url argument of
     * onDownloadStart.
     */
    public final String url;

    @Override
    public final void onDownloadStart(String url, String useragent, String contentdisposition, String mimetype, long contentlength) {
        Activity host = activity;
        String pageUrl = this.url;
        LoadingDialog loadingDialog = DorleLiaWebViewActivity.loadingDialog;
        // Fails with NullPointerException before any intent is started if the listener was built
        // without an activity.
        Objects.requireNonNull(host);
        // PDFs open the stored page URL; any other download opens its own link.
        if (mimetype.toLowerCase().contains("PDF".toLowerCase())) {
            // For example, "application/pdf" lowercased contains "pdf", so it takes this branch,
            // while "image/png" falls through to the download link.
            Uri uri = Uri.parse(pageUrl);
            host.startActivity(new Intent("android.intent.action.VIEW", uri));
            return;
        }
        Uri originalLinkUri = Uri.parse(url);
        host.startActivity(new Intent("android.intent.action.VIEW", originalLinkUri));
    }

    public PdfDownloadListener(DorleLiaWebViewActivity dorleLiaWebViewActivity, String initialUrl) {
        this.activity = dorleLiaWebViewActivity;
        this.url = initialUrl;
    }
}
