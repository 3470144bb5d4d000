/*
 * As a Runnable the load can be run later. loadData is told the data is base64, so encodedData
 * must already be encoded.
 */
package app.prefs;

import android.webkit.WebView;

/** Loads base64-encoded HTML into a web view. */
public class LoadDataTask implements Runnable {
    public final WebView webView;
    public final String encodedData;

    public LoadDataTask(WebView webView, String encodedData) {
        this.webView = webView;
        this.encodedData = encodedData;
    }

    @Override
    public void run() {
        webView.loadData(encodedData, "text/html", "base64");
    }
}
